/*
 * Carries a coded reply with a message, a log id and a ResultError payload, and its text form
 * joins decoded labels with the field values.
 */
package trade.intelligence.scanning.matrix.scan.data

import feature.host.main.app.setup.StringDecoder

data class TranslateResult(
    var code: Int,
    var msg: String,
    var logId: String,
    var data: ResultError
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        // The data field prints through ResultError's own toString, so that text is nested inside
        // this one.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + logId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data + ")"
    }
}
