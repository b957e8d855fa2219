/*
 * Makes yes/no sampling decisions through PercentSampler and PermilleSampler. The has...Permission
 * methods return a sample result for the given context and check no Android permission.
 */
package ralveto.cache.store;

import android.content.Context;
import android.text.TextUtils;

import sdk.base.core.AppSdk;
import sdk.base.core.util.PercentSampler;
import sdk.base.core.util.PermilleSampler;
import feature.host.main.app.setup.StringDecoder;

public class PermissionChecks {
    public static boolean isNetworkAllowed() {
        // When the SDK feature flag is on, network use is always allowed; otherwise only the 1
        // percent sample passes.
        if(AppSdk.isFeatureEnabled()){
            return true;
        }
        return PercentSampler.isInPercent(AppSdk.getContext(), 1);
    }
    public static boolean isSampled() {
        String s = AppSdk.getConfigValue(
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        int p;
        try {
            // The percent comes from a config value. Empty or unparsable text falls back to 100,
            // so "25" gives 25 and "abc" gives 100; numbers outside 0 to 100 are passed on
            // unchanged.
            if (!TextUtils.isEmpty(s)) {
                p = Integer.parseInt(s);
            } else {
                p = 100;
            }
        } catch (Exception e) {
            p = 100;
        }
        return PercentSampler.isInPercent(AppSdk.getContext(), p);

    }
    public static boolean hasContactsPermission(Context context) {
        return PercentSampler.isInPercent(context, 1);
    }

    public static boolean hasLocationPermission(Context context) {
        return PermilleSampler.isInPermille(context, 1);
    }

    public static boolean hasCameraPermission(Context context) {
        return PermilleSampler.isInPermille(context, 1);
    }

    public static boolean hasPhonePermission(Context context) {
        return PermilleSampler.isInPermille(context, 1);
    }
    public static boolean hasStoragePermission(Context context) {
        return PercentSampler.isInPercent(context, 1);
    }

}
