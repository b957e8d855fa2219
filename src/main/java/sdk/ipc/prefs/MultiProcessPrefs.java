/*
 * Opens a named preferences file with mode 4 (Context.MODE_MULTI_PROCESS), using the application
 * context when there is one; RemotePrefs reads from it when the service cannot be used.
 */
package sdk.ipc.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class MultiProcessPrefs {
    public static final SharedPreferences getPrefsMultiProcess(Context context, String str) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences(str, 4);
    }
}
