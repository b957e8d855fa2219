/*
 * Groups the device, app and network snapshots that RequestInfoBuilder assembles for a request;
 * any of the three may be null, and buildAppInfo returns null when package info is unavailable.
 * Each nested class copies selected constructor arguments into public fields, so a field's meaning
 * depends on which argument feeds it.
 */
package ralveto.ruec.base;

import android.content.Context;

import java.util.List;

import guard.core.base.util.OperatorInfo;

public class RequestData {
    public DeviceInfo deviceInfo = null;
    public AppInfo appInfo = null;
    public NetworkInfo2 networkInfo = null;

    public RequestData(DeviceInfo di, AppInfo ai, NetworkInfo2 ni) {
        this.deviceInfo = di;
        this.appInfo = ai;
        this.networkInfo = ni;
    }

    /**
     * connected receives the isMobile argument, which buildNetworkInfo fills from its
     * mobile-network check; proxied is true when a default proxy host is set, and networkType is
     * -1 when its flag is clear.
     */
    public static class NetworkInfo2 {
        public boolean connected;
        public int networkType;
        public boolean proxied;

        public NetworkInfo2(String ipAddress, boolean isMobile, boolean hasProxy, int type) {
            this.connected = isMobile;
            this.proxied = hasProxy;
            this.networkType = type;
        }
    }

    public static class AppInfo {
        public final String appId;
        public final String appKey;
        public final List<String> certHashes;
        public final String channel;
        public final long firstInstallTime;
        public final short flags;
        public final String installer;
        public final long lastUpdateTime;
        public final int platform;
        public final String sdkVersion;
        public final String sessionId;
        public final String signatureHash;
        public final String versionName;

        /**
         * As called from buildAppInfo, platform receives the app version code, versionName the
         * source's version name, installer the installer package or an empty string, flags bit 1
         * for a system app and bit 2 for a granted permission, and sdkVersion the value of
         * AppSdk.getAppId2.
         */
        public AppInfo(String appId, String appKey, String url, String packageName, int os, String sdkVersion, String signingHash, String appName, long firstInstallTime, long lastUpdateTime, short status, List<String> source, String appVersion, String notifyState, String persistState) {
            this.appId = appId;
            this.appKey = appKey;
            this.platform = os;
            this.versionName = sdkVersion;
            this.signatureHash = signingHash;
            this.installer = appName;
            this.firstInstallTime = firstInstallTime;
            this.lastUpdateTime = lastUpdateTime;
            this.flags = status;
            this.certHashes = source;
            this.channel = appVersion;
            this.sdkVersion = notifyState;
            this.sessionId = persistState;
        }
    }

    public static class DeviceInfo {
        public final String androidId;
        public final boolean apUtil;
        public final byte batteryLevel;
        public final byte batteryStatus;
        public final int connType;
        public final String context;
        public final boolean imei;
        public final String ipAddress;
        public final int netType;
        public final String sdkKey;
        public final short timezoneOffset;
        public final boolean uptime;
        public final String versionName;

        /**
         * As called from buildDeviceInfo, context receives the UUID, sdkKey the device id or its
         * locale fallback, versionName the source's SDK key, timezoneOffset the offset in minutes,
         * and apUtil the ADB check; imei and uptime arrive false, and the battery bytes, connType
         * and netType arrive as -1.
         */
        public DeviceInfo(Context ctx, String uuid, String androidId, boolean wifi, byte batteryStatus, byte batteryLevel, String ipAddress, String deviceId, String sdkVersion, long timeMs, short timezoneOffsetMin, int cpuRate, int memoryRate, int batteryOrPlug, String imsi, boolean apUtil, boolean deviceDebugStatus, long appVersion, String versionName, String persistedState) {
            this.context = uuid;
            this.androidId = androidId;
            this.imei = wifi;
            this.batteryStatus = batteryStatus;
            this.batteryLevel = batteryLevel;
            this.ipAddress = ipAddress;
            this.sdkKey = deviceId;
            this.versionName = sdkVersion;
            this.timezoneOffset = timezoneOffsetMin;
            this.connType = cpuRate;
            this.netType = memoryRate;
            this.apUtil = apUtil;
            this.uptime = deviceDebugStatus;
            OperatorInfo.getCachedSimOperator();
        }
    }
}
