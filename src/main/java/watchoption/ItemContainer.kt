package watchoption

/**
 * A list of items that may have more to load.
 */
interface ItemContainer<out T> {
    val items: List<T>

    val itemCount: Int
        get() = items.size

    fun isEmpty(): Boolean = items.isEmpty()

    fun hasMore(): Boolean
}
