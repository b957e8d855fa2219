/*
 * Sets up CloudConfigs.reader when the app initializes. It first fetches with a decoded argument.
 * If a CollectorProvider is registered, it then hands the reader that provider's map callback and
 * fallback value callback. It finally calls init with an AbstractCloudConfig. Without a registered
 * provider, only the fetch and init run.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;
import app.modules.base.device.DeviceInfoService;
import ixvilor.Tseeens.ast.crash.CollectorProvider;
import feature.host.main.app.setup.StringDecoder;

import java.util.List;

import sdk.cloud.config.CloudConfigs;

import org.cloud.library.AbstractCloudConfig;

public final class ConfigInitializer extends AbstractInitializer {
    /**
     * Single shared instance; the class keeps no state of its own between calls.
     */
    public static final ConfigInitializer INSTANCE = new ConfigInitializer();

    @Override
    public void onInitialize(final Application app) {
        CloudConfigs.reader.fetch(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Looked up once per call under the registry lock, so a provider registered after this
        // point is not used by this run.
        CollectorProvider provider = CollectorProvider.INSTANCE.current();
        if (provider != null) {
            CloudConfigs.MapCallback mapCallback = provider.getConfigCallback(app);
            // Each callback is optional: a null from the provider skips that request rather than
            // passing null to the reader.
            if (mapCallback != null) {
                CloudConfigs.reader.requestMaps(mapCallback);
            }
            CloudConfigs.ValueCallback2 fallback = provider.getFallback(app);
            if (fallback != null) {
                CloudConfigs.reader.fetchValues(fallback);
            }
        }
        // The anonymous config captures app, and each string method asks DeviceInfoService.LOCATOR
        // for the device token at call time, placing it between two decoded strings; nothing is
        // cached.
        CloudConfigs.reader.init(new AbstractCloudConfig() {
            @Override
            public String Ta() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoService.LOCATOR.get().getDeviceToken(app) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String ocn() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoService.LOCATOR.get().getDeviceToken(app) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public List<String> cTstekk() {
                return null;
            }

            @Override
            public String ast() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoService.LOCATOR.get().getDeviceToken(app) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String Tseeens() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoService.LOCATOR.get().getDeviceToken(app) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }
}
