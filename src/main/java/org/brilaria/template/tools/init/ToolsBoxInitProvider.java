/*
 * Sets up MMKV key-value storage when the provider is created and puts the opened MMKV instance
 * into the static KvStore.instance field for other code to read. The query, insert, delete, update
 * and getType methods do no work and return null or -1.
 */
package org.brilaria.template.tools.init;

import support.KvStore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import feature.host.main.app.setup.StringDecoder;

public final class ToolsBoxInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        //获取context
        Context context = this.getContext();

        // MMKV.initialize has to run before mmkvWithID can open an instance, so the order of these
        // two calls matters.
        MMKV.initialize(context);
        MMKV mmkv = MMKV.mmkvWithID(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        KvStore.instance = mmkv;

        // Returning true reports to the platform that the provider was created successfully.
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortArg) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return -1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] strings) {
        return -1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
