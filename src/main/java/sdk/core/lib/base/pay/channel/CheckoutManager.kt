package sdk.core.lib.base.pay.channel

import android.content.Context
import paysdk.core.lib.base.module.payment.SimpleCallback
import sdk.checkout.web.api.model.PayOrder

/**
 * Web checkout channel (pay channel 43). Stand-in for the hosted checkout: no checkout server is reached
 * here, so every order answers unpaid (the listener gets onError, the callback onFailure).
 */
object CheckoutManager {
    @Volatile
    private var listener: PayListener? = null

    @JvmStatic
    fun setListener(listener: PayListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun submitOrder(context: Context, order: PayOrder, callback: SimpleCallback?) {
        listener?.onError()
        callback?.onFailure()
    }
}
