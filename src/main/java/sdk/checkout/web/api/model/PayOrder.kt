package sdk.checkout.web.api.model

/** Order handed to the web checkout: merchant app id, two merchant labels and the backend order string. */
data class PayOrder(
    val appId: String,
    val merchantId: String,
    val merchantName: String,
    val order: String,
)
