package common.lib.base.core.data.auth

import android.app.Activity
import app.core.feature.main.account.state.AccountState
import paysdk.core.lib.base.module.payment.SettingsStore

/**
 * The login side of the payment service: the entitlement (AccountState) and the paid-until time (SettingsStore).
 * One-tap login (JVerification) is not available here, so there is nothing to preload.
 */
class SdkLogin private constructor() {
    fun isLoginAllowed(): Boolean = AccountState.instance.isLoginAllowed()

    fun preloadAuth(activity: Activity) = Unit

    /** More than ten years of entitlement left counts as lifetime. */
    fun isPermanent(): Boolean = SettingsStore.INSTANCE.savedTime - System.currentTimeMillis() > 315360000000L

    companion object {
        @JvmField
        val instance = SdkLogin()
    }
}
