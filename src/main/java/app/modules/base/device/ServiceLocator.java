/*
 * Static shortcut returning the registered DeviceInfoService, throwing if none is registered.
 */
package app.modules.base.device;

public final class ServiceLocator {

    public static DeviceInfoService getDeviceInfoService() {
        return DeviceInfoService.LOCATOR.get();
    }
}
