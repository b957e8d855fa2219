/*
 * Serializable holder of a url, a ResultType and an optional Class; only resultAct may be omitted.
 */
package trade.intelligence.scanning.matrix.scan.camera

import androidx.annotation.Keep
import java.io.Serializable
import trade.intelligence.scanning.matrix.base.scan.ResultType

@Keep
data class ResultPage(

    var resultAct: Class<*>? = null,
    var url: String,
    var type: ResultType,
): Serializable
