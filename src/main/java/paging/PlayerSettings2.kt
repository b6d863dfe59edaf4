package paging

/**
 * One page of a list that the server hands out in pages.
 */
interface PlayerSettings2<T> {
    fun size(): Int

    fun hasMore(): Boolean

    fun items(): List<T>
}
