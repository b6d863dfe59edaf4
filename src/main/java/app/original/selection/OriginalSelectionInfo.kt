package app.original.selection

import watchoption.Pageable

interface OriginalSelectionInfo<T : PromoItemBase> : Selection<T>, Pageable<T> {

    override val items: List<T>
        get() = SelectionDefaults.getItems(this)

    override val itemCount: Int
        get() = SelectionDefaults.getSize(this)

    fun hasNextPage(): Boolean = hasMore()

    override fun isFullyLoaded(): Boolean = !hasMore()

    /**
     * These are static bodies that implementing classes call from their own overrides. Each one
     * only forwards the selection to Pageable.PagingDefaults or Selection.SelectionUtil.
     */
    object SelectionDefaults {
        @JvmStatic
        fun <T : PromoItemBase> hasMore(selection: OriginalSelectionInfo<T>): Boolean =
            Pageable.PagingDefaults.hasMore(selection)

        @JvmStatic
        fun <T : PromoItemBase> getItems(selection: OriginalSelectionInfo<T>): List<T> =
            Selection.SelectionUtil.getDataOrEmpty(selection)

        @JvmStatic
        fun <T : PromoItemBase> getSize(selection: OriginalSelectionInfo<T>): Int =
            Pageable.PagingDefaults.getItemCount(selection)

        @JvmStatic
        fun <T : PromoItemBase> hasData(selection: OriginalSelectionInfo<T>): Boolean =
            Selection.SelectionUtil.isAvailable(selection)
    }
}
