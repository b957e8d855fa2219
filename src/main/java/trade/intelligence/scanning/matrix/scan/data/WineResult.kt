/*
 * Wraps a log id, a result count and one Wine. The result field holds a single object, and
 * result_num is a separate Int.
 */
package trade.intelligence.scanning.matrix.scan.data

import feature.host.main.app.setup.StringDecoder

data class WineResult(
    var log_id: Long,
    var result_num: Int,
    var result: Wine,
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        // The result field prints through Wine's own toString.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + log_id +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result_num +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ")"
    }
}
