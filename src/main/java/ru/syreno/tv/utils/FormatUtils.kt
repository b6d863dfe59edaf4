/*
 * Builds lazily cached Joda-Time formatters in the Russian locale and uses them to format clock
 * times and durations; formatOneDecimal works without them.
 */
package ru.syreno.tv.utils

import android.content.Context
import app.utils2.formatTimestamp
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import profile.userName
import ru.syreno.zeasn.tv.R
import user.UserProfile2
import java.util.Locale
import java.util.concurrent.TimeUnit

fun createFormatter(pattern: String, forceUtc: Boolean): DateTimeFormatter {
    // ru locale is required for 'MMMM' word formatting
    return DateTimeFormat.forPattern(pattern).withLocale(Locale("ru")).let { if (forceUtc) it.withZoneUTC() else it }
}

/**
 * UTC keeps a zone offset out of the hours when a duration is formatted as if it were a time since
 * the epoch.
 */
private val TIME_H_MM_SS_FORMAT: DateTimeFormatter by lazy { createFormatter("H:mm:ss", true) }
private val TIME_MM_SS_FORMAT: DateTimeFormatter by lazy { createFormatter("mm:ss", true) }

val DAY_FORMAT: DateTimeFormatter by lazy { createFormatter("dd", false) }
val MONTH_FORMAT: DateTimeFormatter by lazy { createFormatter("MMMM", false) }
val DAY_MONTH_FORMAT: DateTimeFormatter by lazy { createFormatter("dd MMMM", false) }

/**
 * Uses the default zone, unlike the duration formats, so the result is wall-clock time.
 */
private val LOCAL_TIME_HH_MM_FORMAT: DateTimeFormatter by lazy { createFormatter("HH:mm", false) }

fun formatLocalTime(timestamp: Long): String = LOCAL_TIME_HH_MM_FORMAT.formatTimestamp(timestamp)

fun formatOneDecimal(float: Float): String {
    // Truncates rather than rounds: 3.47 gives 34, printed as "3.4".
    val int = (float * 10).toInt()
    return "${int / 10}.${int % 10}"
}

/**
 * Format duration (in millis) as 'H:mm:ss' or 'mm:ss'.
 */
fun formatDuration(duration: Long): String {
    // Hours appear only from one full hour on, so 3_599_000 ms prints as "59:59" and 3_600_000 ms
    // as "1:00:00".
    return if (TimeUnit.MILLISECONDS.toHours(duration) > 0) {
        TIME_H_MM_SS_FORMAT.formatTimestamp(duration)
    } else {
        TIME_MM_SS_FORMAT.formatTimestamp(duration)
    }
}
