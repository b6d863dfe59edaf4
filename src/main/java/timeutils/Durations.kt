@file:JvmName("Durations")

package timeutils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Milliseconds as seconds, with the fraction kept: 1500 gives 1.5.
 */
fun Long.toSeconds(): Float = this / 1000f

/**
 * Date and time in ISO 8601 with milliseconds and the zone offset, e.g.
 * "2021-03-04T05:06:07.089+03:00".
 */
val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
