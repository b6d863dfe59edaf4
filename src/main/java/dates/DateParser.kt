package dates

import app.utils.ThreadSafeDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses the API's ISO 8601 date-times, such as 2021-03-01T12:30:00+03:00 or 2021-03-01T09:30:00Z.
 * Text in another form throws java.text.ParseException.
 */
class DateParser {
    fun parse(value: String): Date = Companion.parse(value)

    companion object {
        private val format = ThreadSafeDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

        fun parse(value: String): Date = format.formatHolder.get()!!.parse(value)!!
    }
}
