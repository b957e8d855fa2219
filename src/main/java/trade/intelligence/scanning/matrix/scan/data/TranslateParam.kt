/*
 * Bundles five string inputs for a translation call. Every field defaults to an empty string, so
 * an instance can be built with no arguments and filled in later through its mutable properties.
 */
package trade.intelligence.scanning.matrix.scan.data

import feature.host.main.app.setup.StringDecoder

data class TranslateParam(
    var input: String = "",
    var sourceLanguage: String = "",
    var targetLanguage: String = "",
    var packageName: String = "",
    var appId: String = ""
) {
    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        // Fields are appended in declaration order, each one after its own decoded label.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + input +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceLanguage +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetLanguage +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + packageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appId + ")"
    }
}
