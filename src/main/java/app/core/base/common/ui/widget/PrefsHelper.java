/*
 * Reads and writes single values in one private SharedPreferences file, whose name is fixed once
 * in the static initializer. The runtime type of the default or value chooses the typed getter or
 * putter, so a key must be read with the same type it was written with. Writes go through
 * PrefsEditorCompat, which calls an editor method found by reflection when one exists and falls
 * back to commit otherwise.
 */
package app.core.base.common.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;

import feature.host.main.app.setup.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrefsHelper {
    public static final String filename;

    // only the preferences file name is kept
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        filename = StringDecoder.decode(new byte[]{}, new byte[]{});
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

    /**
     * Returns the stored value boxed as the default's type, or the default itself when the key is
     * absent; for example, a default of 150 uses getInt and returns an Integer. A default of any
     * other type, including null, returns null. A key stored under a different type makes the
     * typed getter throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(filename,Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key,(String)defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key,(Integer)defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key,(Boolean)defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key,(Float)defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key,(Long)defaultObject);
        } else {
            return null;
        }
    }
    /**
     * Anything that is not a String, Integer, Boolean, Float or Long is stored as its toString()
     * text, and a null object throws NullPointerException in that last branch.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor =context.getSharedPreferences(filename,
                Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        PrefsEditorCompat.apply(editor);
    }

    /**
     * Looks up one public no-argument Editor method by reflection once, when the class loads, and
     * caches it in applyMethod.
     */
    public static class PrefsEditorCompat {
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                // If the lookup fails with NoSuchMethodException, applyMethod stays null and every
                // save goes through commit instead.
                return SharedPreferences.Editor.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        /**
         * Invokes the cached method on the editor and returns. When there is no method, or the
         * reflective call throws, it falls through to commit, which writes synchronously, so the
         * edits are still written.
         */
        public static void apply(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor, new Object[0]);
                    return;
                } catch (IllegalArgumentException e) {

                } catch (IllegalAccessException e2) {

                } catch (InvocationTargetException e3) {

                }
            }
            editor.commit();
        }
    }
}
