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

    /** True when no ready SIM card is in the device (one-tap carrier login needs one). */
    public static boolean isSimAbsent() {
        Context context = AppSdk.getContext();
        if (context == null) {
            return true;
        }
        android.telephony.TelephonyManager tm =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getSimState() != android.telephony.TelephonyManager.SIM_STATE_READY;
    }
}
