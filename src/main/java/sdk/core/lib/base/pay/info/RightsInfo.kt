package sdk.core.lib.base.pay.info

import androidx.annotation.Keep

/** Rights (entitlement) answer of the billing backend: type 1 = VIP, 2 = not VIP; expireTime in ms. */
@Keep
data class RightsInfo(
    val type: Int = 0,
    val expireTime: Long = 0L,
)
