package org.n.account.equity.impl

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.n.account.equity.model.RedeemCodeBean
import org.n.account.equity.request.DataException
import sdk.account.base.data.cache.CacheKey
import java.util.concurrent.TimeUnit

/**
 * The account server's equity calls: the equity check and the redeem code. Each posts the JSON its parameter builder
 * fills to the account server (system property `account.server.url`) and reads the answer with its parser; with no
 * server set, or on an HTTP error, a call fails with [DataException].
 */
object EquityManager {
    const val SERVER_PROPERTY = "account.server.url"

    private val client by lazy { OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build() }

    @JvmStatic
    @Throws(DataException::class)
    fun checkEquity(): CacheKey? =
        EquityManagerCheckEquityResult2(post("equity/check", JSONObject().also(EquityManagerCheckEquityResult1)))

    @JvmStatic
    @Throws(DataException::class)
    fun redeemCode(code: String): RedeemCodeBean? =
        EquityManagerRedeemCodeResult2(post("equity/redeem", JSONObject().also(EquityManagerRedeemCodeResult1(code))))

    private fun post(path: String, body: JSONObject): JSONObject {
        val server = System.getProperty(SERVER_PROPERTY, "").trimEnd('/')
        if (server.isEmpty()) throw DataException(-996, "offline: no account server ($SERVER_PROPERTY)")
        val request = Request.Builder().url("$server/$path")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw DataException(-993, response.code.toString())
                return JSONObject(response.body?.string() ?: "{}")
            }
        } catch (e: java.io.IOException) {
            throw DataException(-998, e.message ?: "")
        } catch (e: org.json.JSONException) {
            throw DataException(-998, e.message ?: "")
        }
    }
}
