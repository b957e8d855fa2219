/*
 * Supplies app identity values and typed settings lookups, each lookup taking a default value.
 */
package ralveto.secrcoau;

public interface SettingsStore {
    String getChannel();

    String getUserAgent();

    String getStringValue(String key, String defaultValue);

    long getLong(String key, long defaultValue);

    int getInt(String key, int defaultValue);

    int getVersionCode();

    String getAppKey();
}
