package sdk.core.lib.base.account

import android.content.Context
import app.core.feature.main.account.state.AccountState
import org.greenrobot.eventbus.EventBus
import trade.intelligence.scanning.matrix.base.event.VipStateChangeEvent

/**
 * Current user of the account SDK. The VIP flag written here is the app-wide entitlement state
 * (AccountState, read by CallManager.isReady()); it is set only from the server rights answer.
 */
class UserCenter private constructor() {

    /** Goods panel preference: default to the first non-trial goods. */
    fun preferPaidGoods(): Boolean = true

    fun setVip(context: Context, vip: Boolean) {
        AccountState.instance.setVip(vip)
        EventBus.getDefault().post(VipStateChangeEvent(vip))
    }

    object locator {
        private val user = UserCenter()

        @JvmStatic
        fun current(): UserCenter = user
    }
}
