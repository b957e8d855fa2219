package storage

import android.content.ContentValues

/** One stored split: whose it is, its parameters, its version stamp and its value. */
class Split(
    val userId: String,
    val params: String,
    val stamp: String?,
    val value: String?
) {
    fun toContentValues(): ContentValues = ContentValues().apply {
        put("user_id", userId)
        put("params", KeyCodec.encode(params))
        put("stamp", stamp)
        put("value", encodeValue(value))
    }

    companion object {
        @JvmStatic
        fun encodeValue(value: String?): ByteArray = (value ?: "").toByteArray(Charsets.UTF_8)

        @JvmStatic
        fun decodeValue(blob: ByteArray?): String = if (blob == null) "" else String(blob, Charsets.UTF_8)
    }
}
