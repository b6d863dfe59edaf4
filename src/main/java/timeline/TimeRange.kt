package timeline

/**
 * A span of playback time from start up to, not including, end.
 */
data class TimeRange(val start: Long, val end: Long) {
    operator fun contains(time: Long): Boolean = time >= start && time < end
}
