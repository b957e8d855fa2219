package trade.intelligence.scanning.matrix.scan.data

import feature.host.main.app.setup.StringDecoder

data class SignResultEntity(
    val log_id: Long?,
    val result: ReSignResultSection?
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + log_id +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ")"
    }
}
