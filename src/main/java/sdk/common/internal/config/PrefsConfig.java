package sdk.common.internal.config;

/** The names of the preference file shared across processes and of its key. */
public final class PrefsConfig {
    private PrefsConfig() {
    }

    public static String prefsName() {
        return "remote_prefs";
    }

    public static String prefsKey() {
        return "remote_prefs_key";
    }
}
