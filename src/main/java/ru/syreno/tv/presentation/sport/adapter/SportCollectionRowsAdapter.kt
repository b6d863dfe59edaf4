/*
 * Adapter for the vertical list of sport collection rows. It also acts as layout policy, measure,
 * spacing and scale provider. getViewType sorts each item into a promo page, caption row or
 * collection row. That choice drives holder creation and item width. Promo pages get a
 * SportPromoPageViewHolder wired to the tracker, page index and listeners given to the
 * constructor; other types go to the base DecoratedPresenterAdapter. Sizes are read lazily from
 * dimension resources through the constructor's context.
 */
package ru.syreno.tv.presentation.sport.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.presentation.adapter.DecoratedPresenterAdapter
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.tv.rows.ItemLayoutPolicy
import app.tv.rows.ItemMeasure
import app.tv.rows.ItemScaleProvider
import app.tv.rows.RowViewHolder
import app.tv.rows.SpacingProvider
import app.sport3.AdapterHolder
import app.sport3.EmptySlot
import app.sport3.LogoSlot
import app.sport3.CompetitionSlot as SportCItemSlot
import time.Clock

import ru.syreno.data.model.sport.SportItem
import ru.syreno.tv.hd.evgen.HorizontalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.presenter.FallbackItemProvider
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter
import ru.syreno.tv.presentation.sport.view.snippet.SportPromoPageViewHolder
import ru.syreno.zeasn.tv.R

class SportCollectionRowsAdapter(
    context: Context,
    itemProvider: FallbackItemProvider<SnippetPresenter<AdapterHolder>>,
    recycledViewPool: RecyclerView.RecycledViewPool?,
    private val withCaptions: Boolean,
    private val snippetsTracker: HorizontalGridSnippetsTracker<AdapterHolder>,
    private val pageIndexProvider: () -> Int,
    private val itemClickListener: (page: LogoSlot, slot: SportItem.SportItemWithCover, view: View?, offered: Boolean) -> Unit,
    private val itemActionListener: (page: LogoSlot, slot: SportItem.SportItemWithCover) -> Unit,
    private val contentProvider: () -> Clock
) : DecoratedPresenterAdapter<AdapterHolder>(itemProvider, null, recycledViewPool, 0), ItemLayoutPolicy, ItemMeasure, SpacingProvider, ItemScaleProvider {
    private val rowOffset: Int by lazy {
        context.getDimensionPixelSize(R.dimen.sport_grid_row_offset)
    }

    private val rowBottomPadding: Int by lazy {
        context.getDimensionPixelSize(R.dimen.sport_collections_grid_bottom_padding)
    }

    private val competitionRowBottomPadding: Int by lazy {
        context.getDimensionPixelSize(R.dimen.sport_collections_grid_competition_bottom_padding)
    }

    private val rowSpacing: Int by lazy {
        context.getDimensionPixelSize(R.dimen.sport_grid_row_spacing)
    }

    /**
     * One fraction fills both ends of the range; a fraction of 0.8 gives (0.8, 0.8).
     */
    private val rowFade: Pair<Float, Float> by lazy {
        context.getFraction(R.fraction.sport_collection_grid_row_fade)
            .let { it to it }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder<AdapterHolder> {
        // Only promo pages get a custom holder here.
        return if (viewType == ViewType.PROMO_PAGE.id) {
            SportPromoPageViewHolder(parent, snippetsTracker, pageIndexProvider, itemClickListener, itemActionListener, contentProvider)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    // With captions enabled the first row is always rendered as a caption
    override fun getViewType(item: AdapterHolder, position: Int): Int =
        when {
            // LogoSlot is checked first, so a logo at position 0 is a promo page even when
            // captions are on.
            item is LogoSlot -> ViewType.PROMO_PAGE
            // With captions on, a non-logo item at position 0 is a caption; an EmptySlot is a
            // caption at any position.
            item !is EmptySlot && (!withCaptions || position != 0) -> ViewType.COLLECTION_ROW
            else -> ViewType.CAPTION_ROW
        }.id

    /**
     * Every position gets the same range.
     */
    override fun getScaleRange(position: Int): Pair<Float, Float> = rowFade

    /**
     * Only collection rows get the row offset; captions and promo pages get 0.
     */
    override fun getItemWidth(position: Int): Int =
        if (getViewType(visibleItems[position], position) == ViewType.COLLECTION_ROW.id) {
            rowOffset
        } else 0

    override fun getSpacing(position: Int): Int = rowSpacing

    /**
     * With items [Logo, A, B], A is false because it follows a logo, B is true, and position 0 is
     * always false.
     */
    override fun isEdgeItem(position: Int): Boolean =
        visibleItems[position] !is LogoSlot && position > 0 && visibleItems[position - 1] !is LogoSlot

    /**
     * Competition slots use their own bottom padding; every other item uses the common one.
     */
    override fun getItemOffset(position: Int): Int {
        return if (visibleItems[position] is SportCItemSlot) {
            competitionRowBottomPadding
        } else {
            rowBottomPadding
        }
    }

    /**
     * getViewType returns these ids and onCreateViewHolder compares against them, so ids must stay
     * distinct.
     */
    enum class ViewType(val id: Int) {
        PROMO_PAGE(1),
        CAPTION_ROW(2),
        COLLECTION_ROW(3);
    }
}
