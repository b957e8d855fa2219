package sdk.core.lib.base.pay.channel

/** Result listener of the web checkout channel. */
interface PayListener {
    fun onResult(msg: String?)
    fun onError()
}
