/*
 * Forwards each changed key from CloudBootstrap state listeners to an AppSdk.MessageListener.
 */
package sdk.config.core.bootstrap

import sdk.base.core.AppSdk
import sdk.cloud.config.CloudConfigs

class ForwardingStateListener(
    private val delegate: AppSdk.MessageListener?
) : CloudConfigs.ValueCallback2 {
    override fun onValue(key: String) {
        // A null delegate throws NullPointerException here.
        delegate!!.onMessage(key)
    }
}
