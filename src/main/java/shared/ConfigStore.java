package shared;

import java.util.Map;
import java.util.WeakHashMap;

import sdk.config.core.bootstrap.BaseSwitchConfig;

/** The switch value each fetch of a cloud switch module ended with (-1 when the fetch failed). */
public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();

    private static final Map<BaseSwitchConfig.BaseConfigTag, Integer> VALUES = new WeakHashMap<>();

    private ConfigStore() {
    }

    public static void save(BaseSwitchConfig.BaseConfigTag tag, int value) {
        synchronized (VALUES) {
            VALUES.put(tag, value);
        }
    }
}
