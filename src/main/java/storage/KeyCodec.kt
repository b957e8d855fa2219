package storage

import android.util.Base64

/** Encodes the parameters of a split into the key column (URL-safe Base64 of the UTF-8 text). */
object KeyCodec {
    @JvmStatic
    fun encode(text: String?): String =
        Base64.encodeToString((text ?: "").toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
}
