package utils

/** The value held within [min, max]: below min gives min, above max gives max. */
fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
