/*
 * Gathers the purchasable goods that belong to one entitlement under its id and name.
 */
package trade.intelligence.scanning.matrix.payment.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Because VipGoods is Parcelable, the nested goods list is parceled along with the group.
 */
@Keep
@Parcelize
data class VipGoodsGroup(
    val equityId: String,       //权益id
    val equityName: String,     //权益名称
    val goods: List<VipGoods>
) : Parcelable
