package sdk.features.stats.records;

import feature.host.main.app.setup.StringDecoder;

import java.util.List;

import sdk.base.core.AppSdk;
import sdk.core.app.storage.SettingsStore;
import sdk.core.device.DeviceIdCollector;

public class RecordLoader {

    // Returns the device ids only while the stored value is above zero, else null.
    public static List<String> load() {
        if (SettingsStore.getLong(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0L) > 0) {
            return DeviceIdCollector.getDeviceIds(AppSdk.getContext());
        }
        return null;
    }
}
