package ralveto.ruec.eatksne;

import android.content.Context;

import java.net.InetAddress;

import sdk.core.common.appinfo.IdStore;

/** The device's identity as the requests report it. */
public final class DeviceIdentity {
    private DeviceIdentity() {
    }

    /** The device's own persisted key. */
    public static String getUuid(Context context) {
        return IdStore.getDeviceKey();
    }

    /** The address as text, without an IPv6 scope. */
    public static String formatAddress(InetAddress address) {
        String text = address.getHostAddress();
        int scope = text == null ? -1 : text.indexOf('%');
        return scope < 0 ? text : text.substring(0, scope);
    }
}
