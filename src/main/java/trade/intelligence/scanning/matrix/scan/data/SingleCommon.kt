/*
 * Holds a scored, named entry plus a nested ResultInfo, with a text form built from decoded labels
 * joined to field values.
 */
package trade.intelligence.scanning.matrix.scan.data

import feature.host.main.app.setup.StringDecoder

data class SingleCommon(
    var score: Float,
    var name: String,
    var baike_info: ResultInfo
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        // Appending baike_info embeds ResultInfo's own toString output, and the single closing
        // parenthesis comes last.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + score +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baike_info + ")"
    }
}
