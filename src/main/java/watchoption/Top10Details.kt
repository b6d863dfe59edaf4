package watchoption

import com.google.gson.annotations.SerializedName as b_2

/**
 * The place of an item in one chart; position is null when the item is not in it.
 */
data class Top10Details(
    @b_2("position")
    val position: Int? = null,
    @b_2("visible")
    val isVisible: Boolean = false,
) : ChartPosition {
    val isIncluded: Boolean
        get() = position != null

    val place: Int?
        get() = position

    // The place is one of the first 250 of this chart.
    fun isTop250(): Boolean = position?.let { it in 1..250 } ?: false

    override fun isInChart(): Boolean = isIncluded
}
