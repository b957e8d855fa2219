/*
 * Reads a long from cloud config under a key fixed at class load, passing 24 as the default value
 * to the reader.
 */
package app.core.base.main.feature.dialog;

import feature.host.main.app.setup.StringDecoder;

import sdk.cloud.config.CloudConfigs;

public final class DurationConfig {
    public static final DurationConfig INSTANCE = new DurationConfig();
    public static final String key;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public final long getDuration() {
        return CloudConfigs.reader.getLong(key, 24L);
    }
}
