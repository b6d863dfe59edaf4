package util

import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Rounds to the given number of decimal places, for example 0.467.roundTo(1) gives 0.5.
 */
fun Double.roundTo(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    return (this * factor).roundToLong() / factor
}
