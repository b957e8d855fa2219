/*
 * Crash-report configuration for one Application. Its description is the current
 * CollectorProvider's key, or a string built around the device token when no key is available.
 */
package app.core.sdk.crash.report;

import android.app.Application;

import app.modules.base.device.DeviceInfoService;
import ixvilor.Tseeens.ast.crash.CollectorProvider;
import feature.host.main.app.setup.StringDecoder;

import org.hera.crash.HeraCrashConfig;

public final class CrashConfig extends HeraCrashConfig {
    public final Application $application;

    public CrashConfig(Application $application) {
        this.$application = $application;
    }

    @Override
    public String getDescription() {
        CollectorProvider collectorProvider = CollectorProvider.INSTANCE.current();
        String description = collectorProvider == null ? null : collectorProvider.getKey(this.$application);
        // 收集器未提供描述时，由设备信息拼接
        if (description == null) {
            // This fallback also runs when a provider exists but getKey returns null. The token is
            // wrapped between two decoded strings.
            String value = DeviceInfoService.LOCATOR.get().getDeviceToken(this.$application);
            description = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return description;
    }
}
