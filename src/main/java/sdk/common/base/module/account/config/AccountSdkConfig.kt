package sdk.common.base.module.account.config

import org.json.JSONObject

/** Settings of the account SDK: the supplier of the device information sent with account requests. */
object AccountSdkConfig {
    @JvmStatic
    var jsonSupplier: (() -> JSONObject)? = null
        private set

    @JvmStatic
    fun setJsonSupplier(supplier: () -> JSONObject) {
        jsonSupplier = supplier
    }
}
