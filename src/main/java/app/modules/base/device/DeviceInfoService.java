package app.modules.base.device;

import android.content.Context;

import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.locator.core.registry.ServiceRegistry;

public interface DeviceInfoService {

    final class DeviceInfoServiceHelper {

        public static String getDeviceInfoFrom(DeviceInfoService service, Context context) {
            Intrinsics.checkNotNullParameter(service, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return service.getDeviceToken(context);
        }
    }

    final class DeviceInfoServiceLocator {

        public static final DeviceInfoServiceLocator INSTANCE = new DeviceInfoServiceLocator();

        public final DeviceInfoService get() {
            Lock lock = ServiceRegistry.Store.lock();
            lock.lock();
            DeviceInfoService deviceInfoService;
            try {
                Object service = ServiceRegistry.Store.services().get(DeviceInfoService.class);
                if (!(service instanceof DeviceInfoService)) {
                    service = null;
                }
                deviceInfoService = (DeviceInfoService) service;
            } finally {
                lock.unlock();
            }
            if (deviceInfoService == null) {
                String name = DeviceInfoService.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }
            return deviceInfoService;
        }
    }

    DeviceInfoServiceLocator LOCATOR = DeviceInfoServiceLocator.INSTANCE;

    int getVersionCode(Context context);

    String getManufacturer(Context context);

    int getScreenDensity(Context context);

    String getDeviceToken(Context context);

    String getAndroidId(Context context);

    String getImei(Context context);

    String getNetworkType(Context context);

    int getSdkVersion(Context context);

    int getPlatformCode(Context context);

    String getBrand(Context context);

    String getOsVersion();

    String getLocale(Context context);
}
