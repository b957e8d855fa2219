package trade.intelligence.scanning.matrix.payment.api

import app.core.feature.main.account.model.VipStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import sdk.core.lib.base.pay.info.RightsInfo
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The billing backend: goods, the try-cycle pay date, orders, refunds and the user's VIP rights. Every call is a JSON
 * POST to the backend at the address of the system property [SERVER_PROPERTY]; with no backend set, a call fails as
 * offline (IOException) and the caller's own error path runs.
 */
object VipRepo {
    const val SERVER_PROPERTY = "payment.server"

    @JvmField
    val instance: VipRepo = this

    private val gson = Gson()
    private val client by lazy { OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build() }

    fun fetchGoodsGroups(): List<VipGoodsGroup> = getGoodsList()

    fun getGoodsList(): List<VipGoodsGroup> =
        gson.fromJson(post("goods", JSONObject()).optJSONArray("groups")?.toString() ?: "[]",
            object : TypeToken<List<VipGoodsGroup>>() {}.type)

    fun fetchTryCyclePayDate(): TryCyclePayDate? =
        post("payDate", JSONObject()).optJSONObject("payDate")?.let { gson.fromJson(it.toString(), TryCyclePayDate::class.java) }

    fun queryVipStatus(): VipStatus? =
        post("status", JSONObject()).optJSONObject("status")?.let { VipStatus(it.optInt("type"), it.optLong("expireTime")) }

    fun queryRights(): RightsInfo? =
        post("rights", JSONObject()).optJSONObject("rights")?.let { gson.fromJson(it.toString(), RightsInfo::class.java) }

    /** Creates an order and gives its payment payload, or null when the backend refused it. */
    fun createOrder(goodsId: String, payChannel: String, isCycle: Boolean, cycleGoodsId: String?): String? =
        post("order", JSONObject().put("goodsId", goodsId).put("payChannel", payChannel).put("cycle", isCycle)
            .put("cycleGoodsId", cycleGoodsId ?: "")).optString("order").takeIf { it.isNotEmpty() }

    fun getOrders(page: Int, size: Int): OrderPage? =
        post("orders", JSONObject().put("page", page).put("size", size)).optJSONArray("orders")?.let {
            OrderPage(gson.fromJson(it.toString(), object : TypeToken<List<VipOrder>>() {}.type))
        }

    fun refund(order: VipOrder, userName: String, phone: String, appName: String, reason: Int, suggest: String): RefundResult? =
        post("refund", JSONObject().put("orderId", order.orderId).put("userName", userName).put("phone", phone)
            .put("appName", appName).put("reason", reason).put("suggest", suggest))
            .takeIf { it.has("refunded") }?.let { RefundResult(it.optBoolean("refunded")) }

    private fun post(action: String, body: JSONObject): JSONObject {
        val server = System.getProperty(SERVER_PROPERTY)?.trimEnd('/')
            ?: throw IOException("offline: no billing backend ($SERVER_PROPERTY)")
        val request = Request.Builder().url("$server/$action")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("billing backend answered ${response.code}")
            return JSONObject(response.body?.string() ?: "{}")
        }
    }

    /** One page of the user's orders. */
    data class OrderPage(val items: List<VipOrder>)

    /** Whether a refund request was accepted. */
    data class RefundResult(val isFlag: Boolean)
}
