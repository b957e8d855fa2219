package guard.core.base.util;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.core.config.ConfigRegistry;
import sdk.base.core.AppSdk;

/** Checks of the environment the app runs in. */
public final class EnvironmentChecks {
    private EnvironmentChecks() {
    }

    /** True when the app's signing certificate can't be read (a tampered or half-installed package). */
    public static boolean hasSuspiciousCertificate() {
        if (ConfigRegistry.getLegacyContext() == null) {
            return false;
        }
        Context context = AppSdk.getContext();
        return context != null && TextUtils.isEmpty(AppPackageInfo.getSignatureHash(context));
    }
}
