/*
 * Holds a trial-period deduction record (deduction time, trial window start and end, signing
 * status, server time and signature), parcelable so it can pass between Android components.
 */
package trade.intelligence.scanning.matrix.payment.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class TryCyclePayDate(
    /**扣款时间**/
    val deductTime: Long,
    /**体验期时间段S**/
    val startDeductTime: Long,
    /**体验期时间段E**/
    val endDeductTime: Long,
    /**签约状态**/
    val signStatus: Int,
    /**服务器时间**/
    val timestamp: Long,
    /**签名**/
    val signature: String
) : Parcelable
