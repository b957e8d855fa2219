/*
 * Partial AppInfo whose app id and key return null, whose encoded key is recomputed from EMPTY_KEY
 * on each call and whose device check defers to DeviceInfo. Subclasses must still supply isEnabled
 * and whatever DeviceIdProvider requires.
 */
package sdk.core.tag;

import guard.core.base.util.DeviceInfo;
import guard.core.base.util.NibbleCodec;

public abstract class AppInfoImpl implements AppInfo {
    public static final byte[] EMPTY_KEY = new byte[]{};

    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getEncodedKey() {
        return NibbleCodec.toSwappedString(EMPTY_KEY);
    }

    @Override
    public boolean isDeviceSupported() {
        return DeviceInfo.isSupported();
    }
}
