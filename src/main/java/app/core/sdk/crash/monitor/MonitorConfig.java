/*
 * Answers region, device id, session id and collector key for the SDK's ReceiverController, bound
 * to one Application. Region and key come from the current CollectorProvider when one exists and
 * returns non-null; otherwise the superclass default is used. Device id and session id both put a
 * decoded prefix before the device token. Each getter reads the provider again on every call.
 */
package app.core.sdk.crash.monitor;

import android.app.Application;

import app.modules.base.device.DeviceInfoService;
import ixvilor.Tseeens.ast.crash.CollectorProvider;
import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import sdk.core.provider.ReceiverController;

public final class MonitorConfig extends ReceiverController {
    public final Application $application;

    public MonitorConfig(Application $application) {
        this.$application = $application;
    }

    @Override
    public String getRegion() {
        CollectorProvider collectorProvider = CollectorProvider.INSTANCE.current();
        // The provider's version string serves as the region. For example, with no provider,
        // version stays null and super.getRegion() is returned.
        String version = collectorProvider == null ? null : collectorProvider.getVersion(this.$application);
        // 未提供时使用父类默认值
        return version == null ? super.getRegion() : version;
    }

    @Override
    public String getDeviceId() {
        String str = DeviceInfoService.LOCATOR.get().getDeviceToken(this.$application);
        // stringPlus turns a null token into the text "null" rather than failing; getSessionId
        // below builds its value the same way.
        return Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    @Override
    public String getSessionId() {
        String str = DeviceInfoService.LOCATOR.get().getDeviceToken(this.$application);
        return Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    @Override
    public String getCollectorKey() {
        CollectorProvider collectorProvider = CollectorProvider.INSTANCE.current();
        String key = collectorProvider == null ? null : collectorProvider.getKey(this.$application);
        // A provider that returns a null key falls back to the superclass key, just as a missing
        // provider does.
        return key == null ? super.getCollectorKey() : key;
    }
}
