/*
 * App identity, key and on/off checks, handed to TagCore.init and read back by the upload task.
 */
package sdk.core.tag;

import sdk.core.common.appinfo.DeviceIdProvider;

public interface AppInfo extends DeviceIdProvider {
    String getAppId();

    String getAppKey();

    String getEncodedKey();

    boolean isDeviceSupported();

    boolean isEnabled();
}
