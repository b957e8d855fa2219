/*
 * Creates the report cache for a throwable, backed by a new timestamped directory and a stamped
 * file from FileCache.
 */
package app.crash.handler;

import android.content.Context;

import hera.store.HeraCache;

public class ReportFactory {

    public static HeraCache create(Context context, Throwable throwable) {
        return new HeraCache(FileCache.createTimestampDir(context), FileCache.createStampedFile(context), throwable);
    }
}
