/*
 * Keeps a sampling on/off flag, plus a counter and timestamps, in PrefsHelper storage. The flag is
 * cached in static fields: isEnabled loads it from the default store once, and setEnabled updates
 * the cache but persists the value only when the SDK feature flag is on.
 */
package ralveto.cache.store;

import sdk.base.core.AppSdk;
import feature.host.main.app.setup.StringDecoder;

/**
 * Retrieves and stores the sampling state.
 */

public class SamplingState {
    public static boolean enabled = true;
    /**
     * Stays false until the first isEnabled or setEnabled call; after that, isEnabled returns the
     * cached value without reading preferences.
     */
    public static boolean loaded = false;
    public static synchronized boolean isEnabled() {
        if(!loaded) {
            // Defaults to true when nothing has been stored yet.
            enabled = PrefsHelper.getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}),true);
            loaded = true;
        }
        return enabled;
    }

    public static synchronized void setEnabled(boolean e) {
        if(AppSdk.isFeatureEnabled()) {
            PrefsHelper.saveBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}),e);
        }
        // The cache is updated even when nothing is persisted, so the new value then holds only
        // for this process.
        enabled = e ;
        loaded = true;
    }

    public static int getCounter() {
        return PrefsHelper.getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}),0);
    }

    public static void setStartTime(long startTime) {
        PrefsHelper.saveLongNow(StringDecoder.decode(new byte[]{},
                new byte[]{}),startTime);
    }
    public static long getTimestamp(){
        long timeStamp = PrefsHelper.getLongPref(StringDecoder.decode(new byte[]{},
                new byte[]{}),0);

        return timeStamp;
    }
    public static void setEndTime(long stopTime) {
        PrefsHelper.saveLongNow(StringDecoder.decode(new byte[]{},
                new byte[]{}),stopTime);
    }

    public static long getLongValue() {
        return PrefsHelper.getLongPref(StringDecoder.decode(new byte[]{},
                new byte[]{}),0);
    }

    public static void setCount(int count) {
        PrefsHelper.saveInt(StringDecoder.decode(new byte[]{},
                new byte[]{}),count);
    }

}
