package app.base.core.lib.common.net

import sdk.base.core.AppSdk

/** The network layer's settings: debug logging follows the SDK's debug flag. */
object AppConfig {
    @JvmStatic
    val isDebug: Boolean
        get() = AppSdk.isDebugEnabled()
}
