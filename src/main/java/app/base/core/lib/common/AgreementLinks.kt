package app.base.core.lib.common

/**
 * Web address of the VIP service agreement shown by the purchase pages. The pages are served from this
 * machine; [webBase] is the one setting to change.
 */
object AgreementLinks {
    @JvmStatic
    var webBase: String = "http://127.0.0.1:8080/"

    @JvmStatic
    fun getAgreementUrl(): String = webBase + "vip/agreement.html"
}
