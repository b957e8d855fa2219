/*
 * Builds pattern-based date formats and applies them.
 */
package common.time.format.date

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats dates with a pattern. */
object DateFormatter {
    /**
     * Creates a new formatter in the default locale at the time of the call; an invalid pattern
     * throws IllegalArgumentException.
     */
    @JvmStatic
    fun pattern(pattern: String): DateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    @JvmStatic
    fun format(date: Date, format: DateFormat): String = format.format(date)
}
