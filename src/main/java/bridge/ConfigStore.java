package bridge;

import android.os.Bundle;

/** Holds the parameters the config requests are sent with (set once the bootstrap has started). */
public final class ConfigStore {
    private static final Bundle params = new Bundle();

    private ConfigStore() {
    }

    /** Puts the given parameters; with {@code replace} the earlier ones are dropped first. */
    public static void putBundle(Bundle bundle, boolean replace) {
        synchronized (params) {
            if (replace) {
                params.clear();
            }
            if (bundle != null) {
                params.putAll(bundle);
            }
        }
    }

    public static Bundle getBundle() {
        synchronized (params) {
            return new Bundle(params);
        }
    }
}
