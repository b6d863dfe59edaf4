package duration

import org.joda.time.format.DateTimeFormatter

/**
 * A duration in milliseconds printed with the formatter, which must work in UTC to show elapsed
 * time.
 */
fun toHumanDuration(formatter: DateTimeFormatter, durationMs: Long): String = formatter.print(durationMs)
