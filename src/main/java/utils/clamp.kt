package utils

/**
 * value kept within min..max.
 */
fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

/** The value held within [min, max]: below min gives min, above max gives max. */
fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
