package platform.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the account key and name that the account SDK keeps in the app's preferences (null until it stored them). */
public final class PrefsReader {
    private static final String KEY = "prefs_key";
    private static final String NAME = "prefs_name";

    private PrefsReader() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getPrefsKey(Context context) {
        return prefs(context).getString(KEY, null);
    }

    public static String getPrefsName(Context context) {
        return prefs(context).getString(NAME, null);
    }
}
