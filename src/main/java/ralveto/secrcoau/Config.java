/*
 * Declares process-wide entries as public static fields whose keys are decoded once, during class
 * initialization, in source order. Each getter calls ServiceProvider.instance() on every read, so
 * a value follows whatever settings store is present at that moment. The same clamping applies
 * whether the value comes from the store or from the default.
 */
package ralveto.secrcoau;

import feature.host.main.app.setup.StringDecoder;
import services.core.registry.ServiceProvider;

import java.util.concurrent.TimeUnit;

/**
 * Configuration entries with default values.
 *
 * Each entry has a key and a default value; numeric entries also have a
 * min and max. When the service provider offers a settings store, the value
 * is read from it, otherwise the default is used. Numeric values are
 * clamped to their range.
 */
public class Config {

    // =========================================================================
    // Configuration Entry Types
    // =========================================================================

    /**
     * Numeric configuration with range validation.
     * Values are clamped to [min, max] range.
     */
    public static class IntConfig {
        /**
         * This key is looked up in the settings store. A DefaultConfigProvider returns the default
         * for any key.
         */
        public final String key;
        public final int minValue;
        public final int maxValue;
        public final int defaultValue;

        /**
         * The arguments are stored as given, with no check that min is at most max or that the
         * default lies in range.
         */
        public IntConfig(String key, int minValue, int maxValue, int defaultValue) {
            this.key = key;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
        }

        /**
         * Take retryCount, with range 0 to 100 and default 20. A stored 150 returns 100, a stored
         * -5 returns 0, and with no provider or store the result is 20.
         */
        public int getValue() {
            ServiceProvider provider = ServiceProvider.instance();
            SettingsStore settings = (provider != null) ? provider.getSettings() : null;

            int value = (settings != null) ? settings.getInt(key, defaultValue) : defaultValue;

            if (value > maxValue) {
                return maxValue;
            }
            if (value < minValue) {
                return minValue;
            }
            return value;
        }
    }

    /**
     * Time-based configuration, clamped to [min, max] range.
     * Converts the value to seconds or milliseconds.
     */
    public static class TimeConfig {
        public final String key;
        public final long minValue;
        public final long maxValue;
        public final long defaultValue;
        /**
         * Min, max, default and the stored value all share this unit, so the store is read in this
         * unit, not in milliseconds.
         */
        public final TimeUnit unit;

        public TimeConfig(String key, long minValue, long maxValue, long defaultValue, TimeUnit unit) {
            this.key = key;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        /**
         * The value is clamped in the entry's own unit before any conversion, and the method is
         * final, so getSeconds and getMillis always see the same clamping.
         */
        public final long getValue() {
            ServiceProvider provider = ServiceProvider.instance();
            SettingsStore settings = (provider != null) ? provider.getSettings() : null;

            long value = (settings != null) ? settings.getLong(key, defaultValue) : defaultValue;

            if (value > maxValue) {
                return maxValue;
            }
            if (value < minValue) {
                return minValue;
            }
            return value;
        }

        public long getSeconds() {
            // pollInterval at its default of 10 minutes gives 600 seconds, and longCacheTtl at 3
            // hours gives 10800.
            return unit.toSeconds(getValue());
        }

        public long getMillis() {
            // probeTimeout at its default of 5 seconds gives 5000 ms.
            return unit.toMillis(getValue());
        }
    }

    /**
     * Boolean configuration (feature flags).
     */
    public static class BooleanConfig {
        public final String key;
        public final boolean defaultValue;

        public BooleanConfig(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean isEnabled() {
            ServiceProvider provider = ServiceProvider.instance();
            SettingsStore settings = (provider != null) ? provider.getSettings() : null;

            // Without a store, the default is returned directly.
            if (settings == null) {
                return defaultValue;
            }
            // Flags are stored as ints, where 0 means off and any other value means on, so a
            // default of true is passed as 1. Unlike the numeric entries, there is no range.
            return settings.getInt(key, defaultValue ? 1 : 0) != 0;
        }
    }

    // Decoded values in these blocks are not stored.
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit unit = TimeUnit.MINUTES;
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Up to 336 hours, which is 14 days, with a default of 3 hours.
     */
    public static TimeConfig longCacheTtl = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 1L, 336L, 3L, TimeUnit.HOURS
    );

    /**
     * From 1 to 48 hours, with a default of 1 hour, which is 3600 seconds.
     */
    public static TimeConfig shortCacheTtl = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 1L, 48L, 1L, TimeUnit.HOURS
    );

    /**
     * From 10 to 1440 minutes, so at most one day, with a default of 10.
     */
    public static TimeConfig pollInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 10L, 1440L, 10L, TimeUnit.MINUTES
    );

    /**
     * retryInterval, refreshInterval, heartbeatInterval, logInterval and jobInterval all use 30 to
     * 1440 minutes with a default of 30.
     */
    public static TimeConfig retryInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 30L, TimeUnit.MINUTES
    );

    /**
     * This is the only time entry whose minimum is 0, so getMillis can return 0. The default is 3
     * minutes, or 180000 ms.
     */
    public static TimeConfig minimalInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 0L, 20L, 3L, TimeUnit.MINUTES
    );

    public static TimeConfig refreshInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 30L, TimeUnit.MINUTES
    );

    /**
     * backoffInterval and backoffDelay share the same range of 60 to 1440 minutes and the same
     * default of 120 minutes, which is 2 hours.
     */
    public static TimeConfig backoffInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 60L, 1440L, 120L, TimeUnit.MINUTES
    );

    public static TimeConfig backoffDelay = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 60L, 1440L, 120L, TimeUnit.MINUTES
    );

    public static TimeConfig probeTimeout = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 1L, 60L, 5L, TimeUnit.SECONDS
    );

    /**
     * From 30 to 1440 minutes, with a default of 120.
     */
    public static TimeConfig idleInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 120L, TimeUnit.MINUTES
    );

    /**
     * The ceiling is twice idleInterval's: 2880 minutes, or 48 hours. Both entries default to 120
     * minutes.
     */
    public static TimeConfig maxIdleInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 2880L, 120L, TimeUnit.MINUTES
    );

    public static TimeConfig heartbeatInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 30L, TimeUnit.MINUTES
    );

    /**
     * prefetchInterval, cleanupInterval, sessionInterval and uploadInterval all use 30 to 1440
     * minutes with a default of 60.
     */
    public static TimeConfig prefetchInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 60L, TimeUnit.MINUTES
    );

    public static TimeConfig cleanupInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 60L, TimeUnit.MINUTES
    );

    /**
     * A plain count from 0 to 100. A stored value outside that range is clamped, not rejected.
     */
    public static IntConfig retryCount = new IntConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 100, 20
    );

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit unit = TimeUnit.MINUTES;
    }

    public static TimeConfig sessionInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 60L, TimeUnit.MINUTES
    );

    public static TimeConfig uploadInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 60L, TimeUnit.MINUTES
    );

    public static TimeConfig logInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 30L, TimeUnit.MINUTES
    );

    /**
     * cacheInterval and snapshotInterval both allow 1 to 168 hours, one week at most, with a
     * default of 24 hours.
     */
    public static TimeConfig cacheInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 1L, 168L, 24L, TimeUnit.HOURS
    );

    /**
     * The default of 168 hours is one week, and the 720-hour ceiling is 30 days.
     */
    public static TimeConfig monthlyInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 1L, 720L, 168L, TimeUnit.HOURS
    );

    /**
     * The default equals the minimum of 5 seconds, and the ceiling is 3600 seconds, which is one
     * hour.
     */
    public static TimeConfig pingTimeout = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 5L, 3600L, 5L, TimeUnit.SECONDS
    );

    /**
     * Measured in minutes, with a default of 3 and a maximum of 60, so getMillis returns 180000 by
     * default.
     */
    public static TimeConfig shortTimeout = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 1L, 60L, 3L, TimeUnit.MINUTES
    );

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit unit = TimeUnit.MINUTES;
    }

    public static TimeConfig jobInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 30L, 1440L, 30L, TimeUnit.MINUTES
    );

    /**
     * From 1 to 168 hours, with a default of 3, which is 10800 seconds.
     */
    public static TimeConfig reportInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 1L, 168L, 3L, TimeUnit.HOURS
    );

    public static TimeConfig snapshotInterval = new TimeConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 1L, 168L, 24L, TimeUnit.HOURS
    );

    /**
     * A count from 100 to 1000000, with a default of 10000.
     */
    public static IntConfig queueLimit = new IntConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}), 100, 1000000, 10000
    );

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        TimeUnit unit = TimeUnit.MINUTES;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // =========================================================================
    // Feature Flags
    // =========================================================================

    public static BooleanConfig enableFeature1 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    /**
     * enableFeature1 through enableFeature13 all default to true, so with no store every flag
     * reads as enabled. A store turns one off only by holding 0 under its key.
     */
    public static BooleanConfig enableFeature2 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature3 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static BooleanConfig enableFeature4 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature5 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature6 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature7 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature8 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature9 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature10 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature11 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature12 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    public static BooleanConfig enableFeature13 = new BooleanConfig(
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        true  // Enabled by default
    );

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
