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

    override fun isInChart(): Boolean = isIncluded
}
