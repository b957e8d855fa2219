// Stand-in for the install-referrer SDK's origin registry (vendor.referrer.api.OriginRegistry): keeps the origin
// (install source) the app registers under a name, in the app's preferences.
package vendor.referrer.api;

import android.app.Application;
import android.content.Context;

public final class OriginRegistry {
    static final String PREFS = "referrer_origins";

    private OriginRegistry() {
    }

    public static void register(Application application, String name, String origin) {
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(name == null ? "" : name, origin).apply();
    }

    public static String get(Context context, String name) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(name == null ? "" : name, null);
    }
}
