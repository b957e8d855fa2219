/*
 * Static helpers that turn a RequestInfoSource plus live system state into the parts of
 * RequestData. Bits of the source's Flags gate most optional values, and a value whose bit is
 * clear stays null, false or -1 so the request still builds. buildRequestInfo gathers the device,
 * app and network parts in that order. The network part prefers the local address the source
 * recorded on its last connection. Several system lookups catch their failures and keep the
 * default.
 */
package ralveto.ruec.eatksne;

import androidx.core.os.LocaleListCompat;

import feature.host.main.app.setup.StringDecoder;
import sdk.net.Flags;
import ralveto.ruec.base.RequestData;
import ralveto.ruec.base.RequestInfoSource;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import sdk.base.core.AppSdk;
import guard.core.base.util.ActivityLauncher;
import guard.core.base.util.AppPackageInfo;
import sdk.core.base.support.net.util.HashUtil;
import sdk.common.core.device.DeveloperSettings;
import guard.core.base.util.DeviceStateStore;
import guard.core.base.util.DeviceInfo;
import sdk.base.core.net.NetworkUtils;

public class RequestInfoBuilder {

    /**
     * Without a recorded local address, the active network's type name stands in, read only when
     * the permission check returns 0; that string matters only on the pre-21 branch of
     * isOnMobileNetwork.
     */
    public static RequestData.NetworkInfo2 buildNetworkInfo(Context ctx, RequestInfoSource src, Properties f) {
        Flags fl = src.getFlags();
        String localIp = src.getLocalIp();
        if (localIp == null) {
            try {
                ConnectivityManager cmgr = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
                if (androidx.core.content.ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[0], new byte[0])) == 0) {
                    NetworkInfo ni = cmgr.getActiveNetworkInfo();
                    if (ni != null) {
                        localIp = ni.getTypeName();
                    }
                }
            } catch (Exception e) {
            }
        }
        // && short-circuits, so the connectivity query runs only when flag 4 is set.
        boolean mobile = fl.isSet(4) && isOnMobileNetwork(ctx, localIp);
        boolean authenticated = false;
        if (fl.isSet(8)) {
            String proxyHost = Proxy.getDefaultHost();
            // Only a non-empty system default proxy host counts, so an unset proxy gives false.
            authenticated = !TextUtils.isEmpty(proxyHost);
        }
        int networkType = -1;
        if (fl.isSet(16)) {
            networkType = src.getLocalIpType();
            // 0 means the source recorded no address type, so the current network type is queried
            // instead; with flag 16 clear the result is -1.
            if (networkType == 0) {
                networkType = NetworkUtils.getNetworkType(ctx);
            }
        }
        return new RequestData.NetworkInfo2(null, mobile, authenticated, networkType);
    }

    /**
     * Returns null when the package's PackageInfo cannot be read, before the flag-gated values are
     * gathered; otherwise the fields come from the source, the PackageManager or the flags.
     */
    public static RequestData.AppInfo buildAppInfo(Context ctx, RequestInfoSource src, Properties f) {
        Flags fl = src.getFlags();
        String appId = src.getAppId(ctx);
        String baseUrl = src.getAppKey(ctx);
        String signingCert = src.getUrl();
        String pkg = ctx.getPackageName();
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(pkg, 0);
        } catch (Exception e) {
        }
        if (pi == null) {
            return null;
        }
        int versionCode = pi.versionCode;
        String versionName = src.getVersionName();
        String signatureHash = null;
        if (fl.isSet(512)) {
            // The signature bytes are hex-encoded only when flag 512 is set; otherwise
            // signatureHash stays null.
            signatureHash = HashUtil.toHex(src.getSignatureBytes());
        }
        // An unsafe environment reports an empty installer instead of querying the PackageManager,
        // which can itself return null.
        String installer = DeviceStateStore.isUnsafeEnvironment() ? "" : pm.getInstallerPackageName(pkg);
        short appFlags = 0;
        // With flag 2048, bit 1 marks a system app and bit 2 a granted permission; a system app
        // with the permission yields 1 | 2 = 3.
        if (fl.isSet(2048)) {
            boolean isSystemApp = (pi.applicationInfo.flags & 1) != 0;
            if (isSystemApp) {
                appFlags = (short) (0 | 1);
            }
            int granted = androidx.core.content.ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[0], new byte[0]));
            if (granted == 0) {
                appFlags = (short) (appFlags | 2);
            }
        }
        List<String> uuid = src.getCertHashes(ctx);
        String newVersion = src.getChannel(ctx);
        String persistedState = AppSdk.getAppId2();
        String requestedAt = src.getSessionId();
        return new RequestData.AppInfo(appId, baseUrl, signingCert, pkg, AppPackageInfo.getVersionCode(ctx), versionName, signatureHash, installer, pi.firstInstallTime, pi.lastUpdateTime, appFlags, uuid, newVersion, persistedState, requestedAt);
    }

    public static RequestData buildRequestInfo(Context ctx, RequestInfoSource src) {
        RequestData.DeviceInfo di = buildDeviceInfo(ctx, src, null);
        RequestData.AppInfo ai = buildAppInfo(ctx, src, null);
        RequestData.NetworkInfo2 ni = buildNetworkInfo(ctx, src, null);
        return new RequestData(di, ai, ni);
    }

    /**
     * Identity values need flag 2 for the UUID and flag 131072 for the Android ID; the timestamp
     * and time-zone offset are always taken.
     */
    public static RequestData.DeviceInfo buildDeviceInfo(Context ctx, RequestInfoSource src, Properties f) {
        Flags fl = src.getFlags();
        String uuid = null;
        if (fl.isSet(2)) {
            uuid = DeviceIdentity.getUuid(ctx);
        }
        String androidId = null;
        if (fl.isSet(131072)) {
            androidId = DeviceInfo.getAndroidId(ctx);
        }
        ctx.registerReceiver(null, new IntentFilter(StringDecoder.decode(new byte[0], new byte[0])));
        String imei = src.getDeviceId();
        // An empty device id falls back to the default locale's first entry, e.g. en_US.
        if (TextUtils.isEmpty(imei)) {
            imei = LocaleListCompat.getDefault().get(0).toString();
        }
        String newVersion = src.getSdkKey();
        long timeMs = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        TimeZone timezone = cal.getTimeZone();
        int offset = timezone.getOffset(cal.getTimeInMillis());
        // Milliseconds are cut to whole minutes, e.g. an offset of 19,800,000 ms gives 330, which
        // fits easily in a short.
        short timezoneOffsetMin = (short) ((offset / 1000) / 60);
        int batteryOrPlug = Build.VERSION.SDK_INT;
        String sdkVersion = null;
        if (fl.isSet(8192)) {
            sdkVersion = Build.VERSION.RELEASE;
        }
        // ADB is checked only when flag 262144 is set.
        boolean appState = fl.isSet(262144) && DeveloperSettings.isAdbEnabled(ctx);
        // Flag 64 adds time since boot in milliseconds, sleep included; -1 otherwise.
        long appVersion = fl.isSet(64) ? SystemClock.elapsedRealtime() : -1L;
        String persistedState = StringDecoder.decode(new byte[0], new byte[0]);
        PackageManager pm = ctx.getPackageManager();
        // Flags 128 and 256 each look up the version name of a package; if the flag is clear or
        // the lookup throws, the value decoded just before remains.
        if (fl.isSet(128)) {
            try {
                String requestedAt = StringDecoder.decode(new byte[0], new byte[0]);
                persistedState = pm.getPackageInfo(requestedAt, 0).versionName;
            } catch (Throwable th2) {
            }
        }
        String requestedAt2 = StringDecoder.decode(new byte[0], new byte[0]);
        if (fl.isSet(256)) {
            try {
                String persistedState2 = StringDecoder.decode(new byte[0], new byte[0]);
                PackageInfo pkgInfo = pm.getPackageInfo(persistedState2, 0);
                requestedAt2 = pkgInfo.versionName;
            } catch (Throwable th3) {
            }
        }
        return new RequestData.DeviceInfo(ctx, uuid, androidId, false, (byte) -1, (byte) -1, null, imei, newVersion, timeMs, timezoneOffsetMin, -1, -1, batteryOrPlug, sdkVersion, appState, false, appVersion, persistedState, requestedAt2);
    }

    /**
     * On API 23 and later, only the active network's capabilities are checked for transport 4. On
     * API 21 and 22, every connected network is checked and each overwrites the result, so the
     * last one in the array decides. Earlier releases test the type-name prefix.
     */
    public static boolean isOnMobileNetwork(Context ctx, String activeType) {
        boolean any = false;
        ConnectivityManager cm = (ConnectivityManager) ActivityLauncher.getSystemServiceByName(ctx, StringDecoder.decode(new byte[0], new byte[0]));
        if (Build.VERSION.SDK_INT >= 23) {
            Network active = cm.getActiveNetwork();
            if (active != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(active);
                if (caps != null) {
                    any = caps.hasTransport(4);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            Network[] networks = cm.getAllNetworks();
            if (networks != null) {
                for (Network net : networks) {
                    NetworkInfo inf = cm.getNetworkInfo(net);
                    if (inf != null && inf.isConnected()) {
                        NetworkCapabilities caps2 = cm.getNetworkCapabilities(net);
                        if (caps2 != null) {
                            any = caps2.hasTransport(4);
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(activeType)) {
            any = activeType.startsWith(StringDecoder.decode(new byte[0], new byte[0]));
        }
        return any;
    }
}
