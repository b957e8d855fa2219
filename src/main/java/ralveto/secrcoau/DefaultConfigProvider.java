/*
 * A SettingsStore that holds nothing. Lookups return the caller's default, the identity getters
 * return null and the version code is 0. With it as the store, every Config entry yields its own
 * default after clamping.
 */
package ralveto.secrcoau;

public class DefaultConfigProvider implements SettingsStore {

    @Override
    public int getVersionCode() {
        return 0;
    }

    // With no remote settings every value is its default; hosts override what they have.

    public String getHost() {
        return null;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public String getStringValue(String key, String defaultValue) {
        // This delegates to getString, so a subclass that overrides only getString changes both
        // methods.
        return getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getUserAgent() {
        return null;
    }

    @Override
    public String getAppKey() {
        return null;
    }
}
