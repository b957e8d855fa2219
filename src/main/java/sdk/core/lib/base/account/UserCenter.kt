package sdk.core.lib.base.account

import android.content.Context
import app.main.core.module.feature.auth.AuthManager
import org.greenrobot.eventbus.EventBus
import trade.intelligence.scanning.matrix.base.event.VipStateChangeEvent

/**
 * Current user of the account SDK. The VIP flag written here is the app-wide entitlement state
 * (AuthManager, read by CallManager.isReady()); it is set only from the server rights answer.
 */
class UserCenter private constructor() {

    /** Goods panel preference: default to the first non-trial goods. */
    fun preferPaidGoods(): Boolean = true

    fun setVip(context: Context, vip: Boolean) {
        AuthManager.instance.setLoginEnabled(vip)
        EventBus.getDefault().post(VipStateChangeEvent(vip))
    }

    object locator {
        private val user = UserCenter()

        @JvmStatic
        fun current(): UserCenter = user
    }
}
