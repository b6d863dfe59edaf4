package app.utils

import kotlin.math.roundToLong

/**
 * Rounds value to the nearest multiple of precision, for example roundTo(12.345f, .1f) gives 12.3f.
 */
fun roundTo(value: Float, precision: Float): Float = (value / precision).roundToLong() * precision
