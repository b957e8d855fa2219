/*
 * Request type that also supplies the app and device values RequestInfoBuilder reads through its
 * abstract getters. Each time rosrtca runs, it records the local address and address type of the
 * chain's connection socket before delegating to the parent. buildNetworkInfo later reads these
 * through getLocalIp and getLocalIpType.
 */
package ralveto.ruec.base;

import android.content.Context;

import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import sdk.base.core.net.NetworkUtils;
import ralveto.ruec.eatksne.DeviceIdentity;

import okhttp3.Connection;
import tecc.ixvilor_2;
import tecc.tes;

public abstract class RequestInfoSource extends BufferedRequest {
    public Context context2;
    public String localIpAddress = null;
    public int localIpType = 0;

    @Deprecated
    public RequestInfoSource(Context ctx) {
        // The URL passed up is empty, so getUrl returns an empty string unless a subclass
        // overrides it.
        super(ctx, "");
        this.context2 = ctx;
    }

    @Override
    public final Context getContext() {
        return this.context2;
    }

    public final String getLocalIp() {
        return this.localIpAddress;
    }

    public final int getLocalIpType() {
        return this.localIpType;
    }

    @Override
    public final tes rosrtca(ixvilor_2.ast chain) {
        // A missing connection, socket or address, or any exception, leaves null and 0; these
        // overwrite the previous values and make buildNetworkInfo use its own fallbacks.
        String address = null;
        byte type = 0;
        try {
            Connection connection = chain.ocn();
            if (connection != null) {
                Socket socket = connection.socket();
                if (socket != null) {
                    InetAddress localAddress = socket.getLocalAddress();
                    if (localAddress != null) {
                        address = DeviceIdentity.formatAddress(localAddress);
                        type = NetworkUtils.getAddressType(this.context2, localAddress);
                    }
                }
            }
        } catch (Exception e) {
        }
        this.localIpAddress = address;
        this.localIpType = type;
        return super.rosrtca(chain);
    }

    public abstract String getAppId(Context context);

    public abstract String getAppKey(Context context);

    public abstract List<String> getCertHashes(Context context);

    public abstract String getChannel(Context context);

    public abstract String getDeviceId();

    public abstract String getSdkKey();

    public abstract String getSessionId();

    public abstract byte[] getSignatureBytes();

    public abstract String getVersionName();
}
