package guard.core.base.util;

import android.content.Context;

/** Looks up a system service by name; null when the context or the service is not there. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static Object getSystemServiceByName(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }
}
