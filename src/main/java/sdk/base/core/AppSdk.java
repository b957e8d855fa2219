/*
 * Static facade over two holders kept by ConfigRegistry: the legacy context, which is the
 * DeviceInfo singleton, and an optional bridge. Call init or attach first, since both store that
 * singleton as the legacy context. The getters that read the legacy context dereference it without
 * a null check and throw NullPointerException if neither has run. Calls that go through the bridge
 * do nothing without one, or fall back to defaults or to asset files.
 */
package sdk.base.core;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import sdk.core.common.appinfo.DeviceInfo;
import app.core.data.strings.StringTable;
import app.sdk.core.config.ConfigRegistry;
import app.sdk.core.config.LegacyConfig;
import sdk.base.core.util.IoUtils;

public class AppSdk {

    /**
     * Callback that receives only a name; it is handed to the bridge by addListener.
     */
    public interface MessageListener {
        void onMessage(String name);
    }

    /**
     * Callback that receives a name with a string map; it is handed to the bridge by
     * addMapListener.
     */
    public interface ResultListener {
        void onResult(String name, Map<String, String> value);
    }

    public static long getInstallTime() {
        return ConfigRegistry.getLegacyContext().getInstallTime();
    }

    public static long getLaunchTime() {
        return ConfigRegistry.getLegacyContext().getFirstInstallTime();
    }

    /**
     * When no bridge exists the listener is dropped and not kept here, so registering before a
     * bridge is set has no effect.
     */
    public static void addListener(MessageListener listener, String... topics) {
        ConfigRegistry.Bridge bridge = ConfigRegistry.getBridge();
        if (bridge != null) {
            bridge.register(listener, topics);
        }
    }

    /**
     * Goes through bridge.dispatch rather than register; without a bridge the call does nothing.
     */
    public static void addMapListener(ResultListener listener, String... topics) {
        ConfigRegistry.Bridge bridge = ConfigRegistry.getBridge();
        if (bridge != null) {
            bridge.dispatch(listener, topics);
        }
    }

    public static void init(Application application, int versionCode, String appKey, boolean debug, String channel, int flags, int mode) {
        // The singleton is stored in the registry before it is initialised, so isInitialized stays
        // false until its application is non-null.
        ConfigRegistry.setLegacyContext(DeviceInfo.getInstance());
        DeviceInfo.getInstance().init(application, versionCode, appKey, debug, channel, flags, mode);
    }

    /**
     * Returns false instead of throwing when neither init nor attach has run; after attach alone
     * it depends on whether the context reports an application.
     */
    public static boolean isInitialized() {
        return ConfigRegistry.getLegacyContext() != null && ConfigRegistry.getLegacyContext().getApplication() != null;
    }

    // Always null
    public static LegacyConfig getLegacyConfig() {
        return null;
    }

    public static void registerCallback(ConfigRegistry.Callback callback) {
        ConfigRegistry.addCallback(callback);
    }

    public static String getChannel() {
        return ConfigRegistry.getLegacyContext().getChannelName();
    }

    public static long getUptime() {
        return ConfigRegistry.getLegacyContext().getLastUpdateTime();
    }

    public static String getSessionId() {
        return ConfigRegistry.getLegacyContext().getHardwareId();
    }

    public static String getConfigValue(String key, String defaultValue) {
        ConfigRegistry.Bridge bridge = ConfigRegistry.getBridge();
        // Without a bridge there is no other source here, so the default is returned.
        return (bridge == null) ? defaultValue : bridge.getSetting(key, defaultValue);
    }

    // Without a bridge the value is read from a properties file in the assets
    public static String getConfigValue(String fileName, String key, String defaultValue) {
        ConfigRegistry.Bridge bridge = ConfigRegistry.getBridge();
        // A bridge takes precedence; the asset fallback below needs getContext, so init or attach
        // must have run.
        if (bridge != null) {
            return bridge.getSettingWithDefault(fileName, key, defaultValue);
        }
        InputStream is = null;
        String result;
        // Starting from the default means a missing file, an IOException or an absent key all
        // yield defaultValue. For example, if the key is not in the file, getProperty returns
        // defaultValue.
        result = defaultValue;
        try {
            AssetManager am = getContext().getAssets();
            is = am.open(fileName);
            Properties props = new Properties();
            props.load(is);
            result = props.getProperty(key, defaultValue);
        } catch (IOException e) {
            // ignored
        } finally {
            // Runs in finally so the stream is closed even when load fails part way.
            IoUtils.closeQuietly(is);
        }
        return result;
    }

    public static void sendEvent(String name, int currency, Bundle params) {
        // Taken from ConfigRegistry.getLegacyConfig, not from this class's getLegacyConfig; if
        // none is registered the event is dropped.
        ConfigRegistry.EventListener listener = ConfigRegistry.getLegacyConfig();
        if (listener == null) {
            return;
        }
        listener.onEvent(name, currency, params);
    }

    public static void attach(Context context) {
        // Unlike init, this only loads package info from the given context and passes no
        // application settings.
        ConfigRegistry.setLegacyContext(DeviceInfo.getInstance());
        DeviceInfo.getInstance().loadPackageInfo(context);
    }

    public static String getDeviceId() {
        return ConfigRegistry.getLegacyContext().getDeviceKey();
    }

    public static String getRegion() {
        return ConfigRegistry.getLegacyContext().getBuildTag();
    }

    public static int getVersionCode() {
        return ConfigRegistry.getLegacyContext().getVersionCode();
    }

    public static String getSdkName() {
        return ConfigRegistry.getLegacyContext().getVersionName();
    }

    public static String getOrigin() {
        return ConfigRegistry.getLegacyContext().getModel();
    }

    public static Application getApplication() {
        return ConfigRegistry.getLegacyContext().getApplication();
    }

    public static String getPackageName() {
        // Throws if the legacy context holds no context.
        return ConfigRegistry.getLegacyContext().getContext().getPackageName();
    }

    public static Context getContext() {
        return ConfigRegistry.getLegacyContext().getContext();
    }

    public static long getSessionStart() {
        return ConfigRegistry.getLegacyContext().getUpdateTime();
    }

    public static boolean isOnline() {
        return ConfigRegistry.getLegacyContext().checkInstallRecord();
    }

    public static boolean isDebugEnabled() {
        return ConfigRegistry.getLegacyContext().isDebug();
    }

    public static boolean isLookupEnabled() {
        return StringTable.isEnabled();
    }

    public static boolean isFeatureEnabled() {
        return ConfigRegistry.getLegacyContext().isMainProcess();
    }

    public static List<String> getPackageNames() {
        return ConfigRegistry.getLegacyContext().getPackageNames();
    }

    public static boolean isRemoteEnabled() {
        return ConfigRegistry.getLegacyContext().isRooted();
    }

    public static String getAppId2() {
        return ConfigRegistry.getLegacyContext().getAppId();
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null from myLooper and is reported as not the main
        // thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
