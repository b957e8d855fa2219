/*
 * Forwards CloudBootstrap map updates, key and values unchanged, to an AppSdk.ResultListener.
 */
package sdk.config.core.bootstrap

import sdk.base.core.AppSdk
import sdk.cloud.config.CloudConfigs

class ForwardingAstListener(
    private val delegate: AppSdk.ResultListener?
) : CloudConfigs.MapCallback {
    override fun onMap(key: String, values: Map<String, String>) {
        // A null delegate throws NullPointerException here.
        delegate!!.onResult(key, values)
    }
}
