/*
 * Fills a request parameter object in place with two fixed entries and then the app id taken from
 * AccountManager's callback.
 */
package org.n.account.equity.impl

import feature.host.main.app.setup.StringDecoder
import ralveto.account.AccountManager
import org.json.JSONException
import org.json.JSONObject

internal object EquityManagerCheckEquityResult1 : (JSONObject) -> Unit {
    override fun invoke(params: JSONObject) {
        try {
            params.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ""
            )
            params.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 1
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            // A JSONException on either fixed entry stops here, so the app id is never added; a
            // failure on the app id put below is only printed.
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
