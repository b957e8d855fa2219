package trade.intelligence.scanning.matrix.scan.data

import feature.host.main.app.setup.StringDecoder

data class ResultInfo(
    var description: String
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + description + ")"
    }
}
