/*
 * Implements DeviceInfoService with fixed answers. Most string getters return a string resource
 * resolved through the Context or text produced by StringDecoder. The int getters return a
 * constant, a resource id or a resolved color. getImei delegates to the interface's helper,
 * passing this instance along with the context. The class holds no state, so every call recomputes
 * its answer.
 */
package feature.host.main.app.setup.config;

import android.content.Context;

import com.jalvirio.scanaccts.R;

import compat.core.content.ResourceUtil;
import app.modules.base.device.DeviceInfoService;
import feature.host.main.app.setup.StringDecoder;

public final class ThemeResources implements DeviceInfoService {
    public static final ThemeResources INSTANCE = new ThemeResources();

    @Override
    public String getImei(Context context) {
        return DeviceInfoService.DeviceInfoServiceHelper.getDeviceInfoFrom(this, context);
    }

    @Override
    public int getPlatformCode(Context context) {
        return 11;
    }

    @Override
    public int getSdkVersion(Context context) {
        // Returns the launcher icon mipmap id, not a number read from the system.
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getAppNameRes(Context context) {
        return me.jessyan.autosize.R.string.app_name;
    }

    @Override
    public String getModel(Context context) {
        return context.getString(R.string.d5);
    }

    @Override
    public String getBrand(Context context) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getManufacturer(Context context) {
        return context.getString(R.string.cf);
    }

    @Override
    public String getDeviceToken(Context context) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike the other getters, it takes no Context and can be called without one.
     */
    @Override
    public String getSignature() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getLocale(Context context) {
        return context.getString(R.string.b4);
    }

    @Override
    public int getVersionCode(Context context) {
        // Returns a color int resolved from a color resource through ResourceUtil, not a number
        // read from the package.
        return ResourceUtil.getColor(context, R.color.h4);
    }

    @Override
    public String getOsName(Context context) {
         return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
