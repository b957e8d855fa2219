package common.messages.util

/** Checks and formats the text of service errors. */
object Messages {
    @JvmStatic
    fun validate(value: String?, name: String) {
        requireNotNull(value) { "$name is null" }
    }

    @JvmStatic
    fun format(value: String, message: String): String = if (message.isEmpty()) value else "$value: $message"
}
