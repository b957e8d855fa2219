/*
 * Startup task that reads device details from DeviceInfoService and hands them to AppSdk.init
 * together with the application.
 */
package app.launch.tasks.crash.sdk;

import android.app.Application;

import app.core.sdk.base.init.AbstractInitializer;
import app.modules.base.device.DeviceInfoService;

import sdk.base.core.AppSdk;

/**
 * 初始化SDK相关组件
 */
public final class StartupInitializer extends AbstractInitializer {
    
    public static final StartupInitializer INSTANCE = new StartupInitializer();
    
    @Override
    public void onInitialize(Application application) {
        // The platform code is fetched before the other values and passed as the second argument.
        int platform = DeviceInfoService.LOCATOR.get().getPlatformCode(application);
        DeviceInfoService deviceInfo = DeviceInfoService.LOCATOR.get();
        // The third argument joins the device token and the brand with a dot, so token "abc" and
        // brand "x" give "abc.x". The fourth argument is always false.
        AppSdk.init(
                application,
                platform,
                deviceInfo.getDeviceToken(application) + "." + deviceInfo.getBrand(application),
                false,
                DeviceInfoService.LOCATOR.get().getManufacturer(application),
                DeviceInfoService.LOCATOR.get().getVersionCode(application),
                DeviceInfoService.LOCATOR.get().getSdkVersion(application));
    }
}
