package watchoption

import ru.syreno.data.model.selections.PagingMeta

/**
 * One page of items with the server's paging values. The next page starts after the last index
 * that pagingMeta gives, or after the items when there is no pagingMeta.
 */
interface Pageable<T> : ItemContainer<T> {
    val pagingMeta: PagingMeta?

    override val itemCount: Int
        get() = PagingDefaults.getItemCount(this)

    override fun isEmpty(): Boolean = PagingDefaults.isEmpty(this)

    override fun hasMore(): Boolean = PagingDefaults.hasMore(this)

    val offset: Int
        get() = PagingDefaults.getOffset(this)

    object PagingDefaults {
        @JvmStatic
        fun getItemCount(pageable: Pageable<*>): Int = pageable.items.size

        @JvmStatic
        fun isEmpty(pageable: Pageable<*>): Boolean = pageable.items.isEmpty()

        @JvmStatic
        fun hasMore(pageable: Pageable<*>): Boolean = pageable.pagingMeta?.hasMore ?: false

        @JvmStatic
        fun getOffset(pageable: Pageable<*>): Int = pageable.pagingMeta?.let { it.to + 1 } ?: pageable.items.size
    }
}
