package trade.intelligence.scanning.matrix.scan.data

import feature.host.main.app.setup.StringDecoder

data class Wine(
    var wineNameCn: String,
    var countryCn: String
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wineNameCn +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countryCn + ")"
    }
}
