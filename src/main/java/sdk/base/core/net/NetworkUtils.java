/*
 * Reports network types from ConnectivityManager. getNetworkType looks only at the active network,
 * while getAddressType searches every network for the one whose link addresses include a given
 * address. Both return the NetworkInfo type constant, with different fallbacks: -1 for offline and
 * 0 for not found.
 */
package sdk.base.core.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

import java.net.InetAddress;

/** The type of the active network (ConnectivityManager.TYPE_*), -1 when offline. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not yet connected counts as offline and gives -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /** The type of the network that owns the local address (ConnectivityManager.TYPE_*), 0 when none is known. */
    @SuppressWarnings("deprecation")
    public static byte getAddressType(Context context, InetAddress address) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || address == null) {
            return 0;
        }
        for (Network network : cm.getAllNetworks()) {
            LinkProperties link = cm.getLinkProperties(network);
            NetworkInfo info = cm.getNetworkInfo(network);
            // A network whose properties or info come back null is skipped rather than ending the
            // search.
            if (link == null || info == null) {
                continue;
            }
            for (LinkAddress linkAddress : link.getLinkAddresses()) {
                if (address.equals(linkAddress.getAddress())) {
                    // The first network listing the address wins, and its int type is narrowed to
                    // byte.
                    return (byte) info.getType();
                }
            }
        }
        return 0;
    }
}
