package sdk.config.core.bootstrap

import android.net.ConnectivityManager
import android.net.Network

import cloud.CloudEvent

/**
 * A custom implementation of [ConnectivityManager.NetworkCallback] that listens for network
 * availability changes and dispatches a [CloudEvent.NETWORK_CHANGED] event to
 * notify the application of network changes.
 */
class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

    /**
     * Called when a network becomes available. This method dispatches a
     * [CloudEvent.NETWORK_CHANGED] event using the [CloudBootstrap.dispatchEvent]
     * method.
     *
     * @param network The network that became available.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        CloudBootstrap.dispatchEvent(CloudEvent.NETWORK_CHANGED)
    }
}
