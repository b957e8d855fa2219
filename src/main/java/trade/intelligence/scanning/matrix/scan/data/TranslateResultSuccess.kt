/*
 * Has the same four-field reply shape as TranslateResult, except that data is a plain String
 * rather than a ResultError.
 */
package trade.intelligence.scanning.matrix.scan.data

import feature.host.main.app.setup.StringDecoder

data class TranslateResultSuccess(
    var code: Int,
    var msg: String,
    var logId: String,
    var data: String
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        // Unlike TranslateResult, data is appended here as raw text, so no nested toString runs.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + logId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data + ")"
    }
}
