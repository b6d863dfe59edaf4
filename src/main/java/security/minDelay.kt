package security

/**
 * The shorter of two delays.
 */
fun Long.minDelay(other: Long): Long = if (this < other) this else other
