/*
 * Builds a TimeRange from the given start and end, passing both through unchanged.
 */
package utils

import timeline.TimeRange

fun createRange(start: Long, end: Long): TimeRange = TimeRange(start, end)
