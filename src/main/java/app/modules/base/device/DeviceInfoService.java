/*
 * Declares the device and app information service, where each value is read through a Context. A
 * few values have default implementations built directly on Android framework calls, and the rest
 * must come from the registered implementation. Callers obtain that implementation through
 * LOCATOR.get(), which looks it up in the shared ServiceRegistry under its lock and throws
 * ServiceNotFoundException if none is registered.
 */
package app.modules.base.device;

import android.content.Context;

import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.internal.Intrinsics;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.locator.core.registry.ServiceRegistry;

public interface DeviceInfoService {

    final class DeviceInfoServiceHelper {

        /**
         * Null-checks both arguments and then delegates to getDeviceToken, so the result is
         * whatever the implementation returns for that context.
         */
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
                // Missing and wrongly typed entries both end up as null here.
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

    /**
     * Returns the screen density in dots per inch, for example 480 on an xxhdpi display.
     */
    default int getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    String getDeviceToken(Context context);

    /**
     * Reads the ANDROID_ID value from the system secure settings through the context's content
     * resolver.
     */
    default String getAndroidId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    String getImei(Context context);

    // the policy page's version line (slice V)
    default String getVersionName(Context context) {
        // Any failure, such as the package not being found, yields an empty string instead of an
        // exception.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns an empty string when the connectivity service or an active network is unavailable,
     * otherwise the network type name such as WIFI or MOBILE.
     */
    default String getNetworkType(Context context) {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    int getSdkVersion(Context context);

    int getPlatformCode(Context context);

    String getBrand(Context context);

    default String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    String getLocale(Context context);

    int getAppNameRes(Context context);

    String getModel(Context context);

    String getSignature();

    String getOsName(Context context);

    /** The application context, for callers that have none at hand. */
    default Context getContext() {
        return sdk.base.core.AppSdk.getContext();
    }
}
