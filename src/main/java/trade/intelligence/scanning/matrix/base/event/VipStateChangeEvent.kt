/*
 * Event carrying a single paid flag; toString builds a decoded prefix, then the flag, then a
 * closing parenthesis.
 */
package trade.intelligence.scanning.matrix.base.event

import androidx.annotation.Keep
import feature.host.main.app.setup.StringDecoder

@Keep
data class VipStateChangeEvent(val isPaid: Boolean) {
    override fun toString(): String = buildString {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(isPaid)
        append(")")
    }
}
