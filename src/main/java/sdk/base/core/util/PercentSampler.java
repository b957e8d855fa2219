package sdk.base.core.util;

import android.content.Context;

/** Per-install sampling in percent, on the same fixed bucket as {@link PermilleSampler}. */
public final class PercentSampler {
    private PercentSampler() {
    }

    public static boolean isInPercent(Context context, int percent) {
        return PermilleSampler.bucket(context) < percent * 10;
    }
}
