package trade.intelligence.scanning.matrix.payment.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**商品面板的样式信息**/
@Parcelize
@Keep
data class GoodsExtra(
    /**期限在区间的位置**/
    val position: String,
    /**商品角标文案**/
    val tag: String?,
    /**商品底部文案**/
    val bottom: String?,
    /**固定期限单价**/
    val unitPrice: String?,
    /**固定期限新版单价**/
    val newUnitPrice: String?,
    /**固定期限原价**/
    val underLine: String?,
    /**区间期限左边的价格**/
    val leftPrice: String?,
    /**区间期限右边的价格**/
    val rightPrice: String?,
    /**单位后缀**/
    val unitSuffix: String?,
    /**List项是否默认隐藏**/
    val isHidden: String?,
    /**包售类型**/
    val payMode: String?,
    /**作为Title的期限id**/
    val bindGoodsId: String?,
    /**周单价**/
    val everyPrice: String?,
    /**原价描述**/
    val oriPriceDesc: String?,
    /**副标题描述**/
    val minorTitle: String,
    /**价格后缀描述**/
    val detainment: String?,
    /**主标题描述**/
    val primaryRetain: String?
) : Parcelable
