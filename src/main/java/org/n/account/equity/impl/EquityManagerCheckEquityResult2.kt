/*
 * Turns a response into a CacheKey by reading an int interval, a string key and one nested object
 * from it; an int read from that nested object becomes the TimedCacheKey inside the result.
 */
package org.n.account.equity.impl

import feature.host.main.app.setup.StringDecoder
import sdk.account.base.data.cache.CacheKey
import sdk.account.base.data.cache.TimedCacheKey
import org.json.JSONObject

internal object EquityManagerCheckEquityResult2 : (Any) -> CacheKey? {
    override fun invoke(response: Any): CacheKey? {
        if (response is JSONObject) {
            // optInt falls back to 0 when the key is absent or not numeric, so a missing interval
            // does not stop a CacheKey from being built.
            val intervalInSeconds = response.optInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            val cacheKey = response.optString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // The safe cast yields null when the value is missing or not a JSONObject, and that
            // alone makes the function return null for a JSONObject response.
            val opt = response.opt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) as? JSONObject
            if (opt != null) {
                val timedCacheKey = TimedCacheKey(
                    0, opt.optInt(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    ), "", 0L
                )
                return CacheKey(intervalInSeconds, timedCacheKey, "", cacheKey)
            }
        }
        return null
    }
}
