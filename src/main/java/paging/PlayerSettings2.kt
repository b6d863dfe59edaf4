package paging

import watchoption.ItemContainer

/**
 * One page of a list that the server hands out in pages.
 */
interface PlayerSettings2<T> : ItemContainer<T> {
    fun size(): Int

    override fun hasMore(): Boolean

    fun items(): List<T>
}
