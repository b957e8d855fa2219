/*
 * Describes one purchasable membership product, with its prices, entitlement length, labels and
 * images, as an immutable value that Android components can pass to each other as a parcel.
 */
package trade.intelligence.scanning.matrix.payment.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VipGoods(
    val equityId: String,       //权益id
    val goodsId: String,        //商品id
    val goodsName: String,      //商品名称
    val price: String,
    val oriPrice: String,       //商品原价
    val disPrice: String,       //优惠价
    val days: Int,              //权益天数
    val isTrial: Int = 0,       //是否需要进行试用
    val flags: List<String>,    //权益标签
    val images: List<String>,   //图标信息
    val extra: GoodsExtra?,
    val unitSuffix: String? = "",
    val everyPrice: String?,//折合每天金额
    val tag: String?,//标签
    val equityDurationType: Int//权益时长类型
) : Parcelable
