package sdk.config.core.bootstrap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cloud.CloudEvent

/**
 * BroadcastReceiver that listens for network change broadcasts and dispatches
 * a [CloudEvent.NETWORK_CHANGED] event when one arrives.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    /**
     * Called when a broadcast is received. It checks if the
     * intent action matches the network change action defined in
     * [CloudBootstrap.getNetworkAction()] and dispatches a
     * [CloudEvent.NETWORK_CHANGED] event if true.
     *
     * @param context The context in which the receiver is running.
     * @param intent The intent that carries the network change action.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        if (TextUtils.equals(CloudBootstrap.getNetworkAction(), action)) {
            CloudBootstrap.dispatchEvent(CloudEvent.NETWORK_CHANGED)
        }
    }
}
