package gk

object CapacityUtils {

    /** Rounds half up to the nearest int, as pixel sizes are rounded. */
    @JvmStatic
    fun toIntRounded(value: Float): Int = Math.round(value)
}
