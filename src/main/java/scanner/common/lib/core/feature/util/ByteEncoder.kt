package scanner.common.lib.core.feature.util

import android.util.Base64

/** Encodes bytes as one line of base64, as the recognition requests carry the picture. */
object ByteEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
