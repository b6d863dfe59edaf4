package app.content.model

/**
 * Implementations expose an int number alongside a title, the content id and availability and
 * selection flags.
 */
interface NumberedItem {
    val title: String?

    val contentId: String

    fun isAvailable(): Boolean

    fun isSelected(): Boolean

    val number: Int
}
