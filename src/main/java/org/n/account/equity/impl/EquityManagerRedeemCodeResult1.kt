/*
 * Fills a request parameter object in place with the redeem code given at construction, a fixed
 * value 1, and then the app id from AccountManager's callback.
 */
package org.n.account.equity.impl

import feature.host.main.app.setup.StringDecoder
import ralveto.account.AccountManager
import org.json.JSONException
import org.json.JSONObject

internal class EquityManagerRedeemCodeResult1(private val code: String) : (JSONObject) -> Unit {
    override fun invoke(params: JSONObject) {
        try {
            params.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), this.code
            )
            params.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 1
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            // If putting the code or the 1 throws JSONException, the app id is never added; a
            // failure on the app id put is only printed.
            return
        }
        try {
            params.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), AccountManager.getCallback().appId
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
