package sdk.core.lib.base.pay.net

import org.json.JSONObject

/** Common parameters put into every billing request; the supplier is set by the payment page. */
object CommonParams {
    @Volatile
    private var supplier: (() -> JSONObject)? = null

    @JvmStatic
    fun setJsonSupplier(supplier: () -> JSONObject) {
        this.supplier = supplier
    }

    @JvmStatic
    fun get(): JSONObject = supplier?.invoke() ?: JSONObject()
}
