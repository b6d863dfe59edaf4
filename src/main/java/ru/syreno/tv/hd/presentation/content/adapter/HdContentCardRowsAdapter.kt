/*
 * Adapter for the content card's vertical list. It sorts each row item into one of three view
 * types: skeleton rows become content, placeholder rows become header, and anything else is an
 * ordinary row. It builds content and header holders from the supplied view factories and leaves
 * ordinary rows to the base presenter adapter. For the layout, it answers the ItemMeasure,
 * ItemLayoutPolicy and ItemScaleProvider queries from that same view type, using dimensions read
 * lazily from the Context.
 */
package ru.syreno.tv.hd.presentation.content.adapter

import app.presentation.adapter.DecoratedPresenterAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.tv.rowholder.DetailsRowHolder
import app.tv.rowholder.HdRowItem
import app.tv.rowholder.HdRowPresenterSelector
import app.tv.rowholder.HeightAdjustingRowHolder
import app.tv.rowholder.PlaceholderRowModel
import app.tv.rowholder.SkeletonRowModel
import app.tv.rows.ItemLayoutPolicy
import app.tv.rows.ItemMeasure
import app.tv.rows.ItemScaleProvider
import app.tv.rows.RowItem
import app.tv.rows.RowViewHolder
import ru.syreno.zeasn.tv.R

/**
 * spanCount is passed on uncalled to HeightAdjustingRowHolder, so the holder gets the function
 * rather than a number fixed at construction.
 */
class HdContentCardRowsAdapter(
    context: Context,
    private val contentViewFactory: () -> View,
    private val headerViewFactory: () -> View,
    private val spanCount: () -> Int,
) : DecoratedPresenterAdapter<HdRowItem>(HdRowPresenterSelector()), ItemMeasure, ItemLayoutPolicy,
    ItemScaleProvider {

    /**
     * These resource lookups run on first access, so the Context is only used once a layout query
     * needs the value.
     */
    private val paddingBottom by lazy {
        context.getDimensionPixelSize(R.dimen.hd_content_card_padding_bottom)
    }
    private val detailsPageTopOffset by lazy {
        context.getDimensionPixelSize(R.dimen.hd_content_card_details_page_top_offset)
    }
    private val headerPageFade by lazy {
        context.getFraction(R.fraction.hd_content_card_header_page_fade)
    }
    private val detailsPageFade by lazy {
        context.getFraction(R.fraction.hd_content_card_details_page_fade)
    }
    private val selectionRowFade by lazy {
        context.getFraction(R.fraction.hd_content_card_selection_row_fade)
    }

    /**
     * The position is ignored; the view type depends only on the item's class.
     */
    override fun itemViewType(item: HdRowItem, position: Int): Int = viewTypeOf(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder<HdRowItem> =
        when (viewType) {
            // The factory is called once per created holder, so each holder gets its own view.
            VIEW_TYPE_CONTENT ->
                HeightAdjustingRowHolder(contentViewFactory(), spanCount) as RowViewHolder<HdRowItem>

            VIEW_TYPE_HEADER ->
                DetailsRowHolder(headerViewFactory()) as RowViewHolder<HdRowItem>

            else -> super.onCreateViewHolder(parent, viewType)
        }

    /**
     * Any item that is neither a skeleton nor a placeholder falls to VIEW_TYPE_ROW. For that type,
     * onCreateViewHolder hands holder creation to the superclass.
     */
    fun viewTypeOf(item: HdRowItem): Int =
        when (item) {
            is SkeletonRowModel -> VIEW_TYPE_CONTENT
            is PlaceholderRowModel -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ROW
        }

    // Fade applied to the rows directly before and after the given position.
    override fun getScaleRange(position: Int): Pair<Float, Float> {
        // Position 0 has no row before it, so takeIf yields null and fadeBefore falls back to 1f.
        // Otherwise the fade depends on the previous row's view type.
        val fadeBefore = (position - 1)
            .takeIf { it >= 0 }
            ?.let(::getItemViewType)
            ?.let {
                when (it) {
                    VIEW_TYPE_CONTENT -> headerPageFade
                    VIEW_TYPE_HEADER -> detailsPageFade
                    VIEW_TYPE_ROW -> selectionRowFade
                    else -> 1f
                }
            } ?: 1f

        // The upper bound is itemCount, so the last position gets 1f after it. For example,
        // position 0 followed by a placeholder gives the pair 1f to detailsPageFade.
        val fadeAfter = (position + 1)
            .takeIf { it < itemCount }
            ?.let(::getItemViewType)
            ?.let {
                when (it) {
                    VIEW_TYPE_CONTENT -> headerPageFade
                    VIEW_TYPE_HEADER -> detailsPageFade
                    VIEW_TYPE_ROW -> selectionRowFade
                    else -> 1f
                }
            } ?: 1f

        return fadeBefore to fadeAfter
    }

    /**
     * Only header rows report a width, the details page top offset. The position indexes
     * visibleItems, so it must lie within that list.
     */
    override fun getItemWidth(position: Int): Int =
        when (itemViewType(visibleItems[position], position)) {
            VIEW_TYPE_HEADER -> detailsPageTopOffset
            else -> 0
        }

    /**
     * Only ordinary rows count as edge items; content and header rows never do.
     */
    override fun isEdgeItem(position: Int): Boolean {
        val positionViewType = itemViewType(visibleItems[position], position)

        return when (positionViewType) {
            VIEW_TYPE_ROW -> true
            else -> false
        }
    }

    /**
     * Only ordinary rows get the bottom padding as their offset; all others get 0.
     */
    override fun getItemOffset(position: Int): Int {
        val positionViewType = itemViewType(visibleItems[position], position)

        return when (positionViewType) {
            VIEW_TYPE_ROW -> paddingBottom
            else -> 0
        }
    }

    /**
     * The three values are distinct, and viewTypeOf, onCreateViewHolder and every layout query
     * compare against these constants.
     */
    private companion object {
        private const val VIEW_TYPE_ROW = 3
        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_CONTENT = 1
    }
}
