/*
 * Wraps two SharedPreferences stores obtained through CachedPreferences with the AppSdk context:
 * one named PREFS_NAME, and a default store named by a StringDecoder result. Each read or write
 * method is bound to one store, so a value must be read back through a method that uses the store
 * it was written to. Writes go through an editor and apply(), which updates memory at once and
 * persists in the background.
 */
package ralveto.cache.store;

import android.content.SharedPreferences;

import sdk.base.core.AppSdk;
import sdk.core.common.prefs.CachedPreferences;
import feature.host.main.app.setup.StringDecoder;

public class PrefsHelper {
    /**
     * Fixed once, when the class initializes: the id from AppIdHelper followed by a decoded
     * suffix.
     */
    public final static String PREFS_NAME = AppIdHelper.getAppId()
            + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putLong(key,value);
        editor.apply();
    }

    /**
     * Reads the PREFS_NAME store, which is the store saveInt writes to.
     */
    public static int getInt(String key,int defValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getInt(key, defValue);
    }

    /**
     * Reads the default store, which matches saveBoolean rather than saveBooleanNow.
     */
    public static boolean getBoolean(String key,boolean defValue) {
        SharedPreferences prefs = getDefaultPrefs();
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Only stages the value; the caller owns the editor and must apply or commit it.
     */
    public static void putIntTo(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key,value);
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key,value);
        editor.apply();
    }


    public static SharedPreferences getPrefs() {
        return CachedPreferences.getPreferences(AppSdk.getContext(), PREFS_NAME);
    }
    public static SharedPreferences getDefaultPrefs() {
        return CachedPreferences.getPreferences(AppSdk.getContext(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    public static SharedPreferences.Editor getEditor() {
        return CachedPreferences.getPreferences(AppSdk.getContext(), PREFS_NAME).edit();
    }

    public static SharedPreferences.Editor getDefaultEditor() {
        return CachedPreferences.getPreferences(AppSdk.getContext(), StringDecoder.decode(new byte[]{},new byte[]{})).edit();
    }

    /**
     * Writes to the PREFS_NAME store, where getLongPref reads, not to the default store that
     * saveLong uses.
     */
    public static void saveLongNow(String key, long stopTime) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, stopTime);
        editor.apply();
    }
    public static void saveBooleanNow(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public static void saveInt(String key, int count) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, count);
        editor.apply();
    }

    public static boolean getBooleanPref(String key,boolean defValue){
        SharedPreferences prefs=getPrefs();
        return prefs.getBoolean(key,defValue);
    }
    public static long getLongPref(String key, long defValue){
        SharedPreferences prefs=getPrefs();
        return prefs.getLong(key,defValue);
    }
    /**
     * Reads the default store, the counterpart of saveLong.
     */
    public static long getLong2(String key, long defValue){
        SharedPreferences prefs=getDefaultPrefs();
        return prefs.getLong(key,defValue);
    }
}
