package shared;

import android.content.Context;

import sdk.cloud.config.CloudConfigs;

/** How long cached remote values stay fresh: the cloud config's value, or the caller's default. */
public final class CacheTimes {
    public static final CacheTimes DEFAULT = new CacheTimes();

    private CacheTimes() {
    }

    public static long getDuration(Context context, String key, long defaultMs) {
        return CloudConfigs.reader.getLong(key, defaultMs);
    }
}
