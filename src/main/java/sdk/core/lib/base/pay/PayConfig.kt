package sdk.core.lib.base.pay

/**
 * Merchant settings of the web checkout (app id and the two merchant labels). The real values are not in
 * this checkout; they are set here in one place and stay empty until a merchant is configured.
 */
object PayConfig {
    @JvmStatic
    var merchantAppId: String = ""

    @JvmStatic
    var eleventhLabel: String = ""

    @JvmStatic
    var ninthLabel: String = ""

    @JvmStatic
    fun appId(): String = merchantAppId
}
