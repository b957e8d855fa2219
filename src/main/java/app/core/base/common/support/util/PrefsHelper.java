/*
 * Reads and writes single typed values in one SharedPreferences file whose name is decoded when
 * the class loads. get() chooses the typed getter from the runtime type of the default value, and
 * put() chooses the typed setter from the value itself before handing the editor to EditorSaver.
 * EditorSaver resolves a no-argument editor method by a decoded name once and calls it on each
 * save, using commit() when the lookup failed or the call threw.
 */
package app.core.base.common.support.util;

import android.content.Context;
import android.content.SharedPreferences;

import feature.host.main.app.setup.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsHelper {

    /**
     * Every get and put opens the preferences file by this name in mode 0, the private mode.
     */
    public static final String PREFS_NAME;

    static {
        // The decode calls run in order at class load; only the second result is kept.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        // The default decides the type read: a default of 0 reads an int, 0L a long. A null
        // default or another type such as Double returns null without reading the key. If the key
        // holds a different type, the SharedPreferences getter throws ClassCastException, which is
        // not caught here.
        if (defValue instanceof String) return settings.getString(key, (String) defValue);
        if (defValue instanceof Integer) return settings.getInt(key, (Integer) defValue);
        if (defValue instanceof Boolean) return settings.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Float) return settings.getFloat(key, (Float) defValue);
        if (defValue instanceof Long) return settings.getLong(key, (Long) defValue);
        return null;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        // Other types fall through to toString(), so a Double 1.5 is stored as the string "1.5"
        // and must be read back with a String default; a null value throws NullPointerException at
        // toString().
        if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value.toString());
        EditorSaver.save(editor);
    }

    // Saves through a reflectively looked-up editor method, falling back to commit()
    public static class EditorSaver {
        /**
         * Resolved once, when EditorSaver is initialized, and reused for every save.
         */
        public static final Method saveMethod = findSaveMethod();

        public static Method findSaveMethod() {
            try {
                // getMethod finds only public methods with no parameters; if none matches, null is
                // returned and every save uses commit().
                return SharedPreferences.Editor.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        public static void save(SharedPreferences.Editor editor) {
            try {
                if (saveMethod != null) {
                    // The invoked method's return value is ignored; if invoke throws one of the
                    // three caught exceptions, control falls through to commit().
                    saveMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            // commit() writes synchronously and its boolean result is discarded.
            editor.commit();
        }
    }

}
