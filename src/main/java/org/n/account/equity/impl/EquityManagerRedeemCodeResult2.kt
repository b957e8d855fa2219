/*
 * Maps a response to a RedeemCodeBean by reading an int, a string and an untyped value from it;
 * any response that is not a JSONObject gives null.
 */
package org.n.account.equity.impl

import feature.host.main.app.setup.StringDecoder
import org.json.JSONObject
import org.n.account.equity.model.RedeemCodeBean

internal object EquityManagerRedeemCodeResult2 : (Any) -> RedeemCodeBean? {
    override fun invoke(response: Any): RedeemCodeBean? {
        if (response is JSONObject) {
            val optInt = response.optInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            val optString = response.optString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // opt returns the value without a type check, or null when the key is absent, and that
            // value goes into the bean unchanged.
            val opt = response.opt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            return RedeemCodeBean(
                optInt,
                opt,
                appID = optString
            )
        }
        return null
    }
}
