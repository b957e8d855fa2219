/*
 * Reports whether the app is debuggable by testing FLAG_DEBUGGABLE, returning false whenever the
 * SDK has no legacy context or app context to read.
 */
package sdk.core.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.sdk.core.config.ConfigRegistry;
import sdk.base.core.AppSdk;

/** Whether the app runs as a debuggable build. */
public final class DebugFlagChecker {
    private DebugFlagChecker() {
    }

    public static boolean isDebugFlagSet() {
        if (ConfigRegistry.getLegacyContext() == null) {
            return false;
        }
        Context context = AppSdk.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
