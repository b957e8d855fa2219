/*
 * Supplies build, channel and secret values to the stats base class. Each getter wraps the device
 * token between two decoded strings. The token is looked up through DeviceInfoService with the
 * global app context. The three getters have the same shape and keep no cache, so the token lookup
 * runs again on every call.
 */
package app.core.sdk.crash.analytics;

import app.modules.base.device.DeviceInfoService;
import feature.host.main.app.setup.StringDecoder;

import sdk.stats.core.BaseStats;

import vendor.core.app.context.AppContext;

public final class UserInfoProvider extends BaseStats {

    @Override
    public String getBuild() {
        // The global AppContext is used because this class holds no Application of its own.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoService.LOCATOR.get().getDeviceToken(AppContext.get())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoService.LOCATOR.get().getDeviceToken(AppContext.get())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoService.LOCATOR.get().getDeviceToken(AppContext.get())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
