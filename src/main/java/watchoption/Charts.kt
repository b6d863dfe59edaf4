package watchoption

import com.google.gson.annotations.SerializedName as b_2

/**
 * The charts an item stands in. They show when any of them is visible.
 */
data class Charts(
    @b_2("top10")
    val top10: Top10Details? = null,
    @b_2("top250")
    val top250: Top10Details? = null,
    @b_2("secondaryChart")
    val secondaryChart: Top10Details? = null,
) {
    val isEnabled: Boolean
        get() = listOfNotNull(top10, top250, secondaryChart).any { it.isVisible }
}
