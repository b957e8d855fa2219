/*
 * Event holding one integer position; its toString appends a decoded prefix, the position, then a
 * closing parenthesis.
 */
package trade.intelligence.scanning.matrix.base.event

import androidx.annotation.Keep
import feature.host.main.app.setup.StringDecoder

@Keep
data class FunctionJumpEvent(val position: Int) {
    override fun toString(): String = buildString {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(position)
        append(")")
    }
}
