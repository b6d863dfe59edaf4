/*
 * Shows one sport promo page as a row item: a cover image under a fixed gradient fade, plus a dock
 * filled by one of five presenters picked by the runtime type of the page's sport item. bind
 * stores the page, applies it and puts a listener in the page's listener map, so later content
 * changes apply the page again. unbind removes that listener, unbinds the active presenter and
 * clears the cover. Presenters are built lazily, once per holder, and share the dock and the focus
 * and click callbacks.
 */
package ru.syreno.tv.presentation.sport.view.snippet

import app.sport3.AdapterHolder
import app.sport3.LogoSlot as SportPromoPage
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.android.res.Tuple4
import app.android.res.getDimensionPixelSize as dimenSize
import sport.snippet.GradientBackgrounds
import app.tv.rows.RowItem
import app.tv.rows.RowViewHolder
import ru.syreno.data.model.sport.SportItem
import ru.syreno.tv.hd.evgen.HorizontalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.ValueProvider
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.resetImage
import ru.syreno.zeasn.tv.R
import time.Clock

class SportPromoPageViewHolder(
    parent: ViewGroup,
    private val snippetsTracker: HorizontalGridSnippetsTracker<AdapterHolder>,
    private val getParentHeight: () -> Int,
    private val onItemFocused: (SportPromoPage, SportItem.SportItemWithCover, view: View, focused: Boolean) -> Unit,
    private val onItemClicked: (SportPromoPage, SportItem.SportItemWithCover) -> Unit,
    private val timeProvider: () -> Clock
) : RowViewHolder<AdapterHolder>(
        parent.inflateLayout(R.layout.snippet_sport_promo_content),
        false
    ),
    ValueProvider<Any> {

    companion object {

        const val INITIAL_INDEX = 0
    }

    private fun handleFocused(page: SportPromoPage,
                              item: SportItem.SportItemWithCover,
                              view: View,
                              focused: Boolean) {
        // Kept so that a presenter built lazily after this point starts from the current focus
        // state.
        this.focused = focused
        onItemFocused(page, item, view, focused)
    }

    private val cover: ImageView = itemView.findViewById(R.id.cover)

    init {
        // Set once per holder; unbind never clears it, so recycled holders keep the fade.
        itemView.findViewById<ImageView>(R.id.fade).setImageDrawable(GradientBackgrounds.background)
    }

    private val promoDock: ViewGroup = itemView.findViewById(R.id.promoDock)

    /**
     * Null after unbind or when no presenter matched the item's type; provide returns it.
     */
    private var currentItem: SportItem.SportItemWithCover? = null

    // promo

    private var currentPresenter: SportPromoPresenter<*>? = null

    private var currentRow: SportPromoPage? = null

    // row callbacks

    private var focused = false

    private val announcePresenter by lazy {
        // The focused Boolean is copied when the presenter is first used, so each presenter starts
        // from the focus state current at that moment.
        SportPromoPresenter.AnnouncePresenter(promoDock, focused, ::handleFocused, onItemClicked)
    }

    private val livePresenter by lazy {
        SportPromoPresenter.Live(promoDock, focused, ::handleFocused, onItemClicked)
    }

    private val recordPresenter by lazy {
        SportPromoPresenter.RecordPresenter(promoDock, focused, ::handleFocused, onItemClicked)
    }

    private val channelProgramPresenter by lazy {
        SportPromoPresenter.ChannelProgramPresenter(promoDock, focused, ::handleFocused, onItemClicked, timeProvider)
    }

    private val editorialPresenter by lazy {
        SportPromoPresenter.EditorialPresenter(promoDock, focused, ::handleFocused, onItemClicked)
    }

    // vh hierarchy overrides

    override fun provide(): Any? = currentItem

    override fun onAttached() {
        // Posted rather than run at once, so the page is applied after attachment, using the
        // parent height that getParentHeight returns then.
        itemView.post(::updateState)
    }

    override fun bind(item: AdapterHolder, position: Int) {
        // Throws ClassCastException if the adapter hands in any other AdapterHolder.
        item as SportPromoPage
        super.bind(item, position)
        currentRow = item

        applyItem(item)

        // row callbacks

        item.listeners[selectionListener] = true
    }

    override fun unbind() {
        super.unbind()

        // unsubscribe from row
        currentRow?.listeners?.remove(selectionListener)

        // With currentPresenter cleared, the next applyItem always sees a change and adds the
        // presenter's root view to the dock again.
        currentPresenter?.unbind()
        currentPresenter = null
        currentItem = null

        currentRow = null

        cover.resetImage()
    }

    // Re-applies the bound row, so a page attached again shows its current content.
    private fun updateState() {
        currentRow?.let(::applyItem)
    }

    private fun applyItem(item: SportPromoPage) {
        (itemView.layoutParams as? ViewGroup.LayoutParams)?.let {
            // The height is resized on every apply, e.g. a parent height of 1080 px and an offset
            // of 120 px give 960. It is skipped while layoutParams is still null.
            it.height = getParentHeight() - bottomOffset
            itemView.layoutParams = it
        }

        // promo

        val sportItem = item.imageLoader.item0
        // Unmatched item types give a null presenter, which empties the dock below.
        val presenter = when (sportItem) {
            is SportItem.BaseSportEvent.AnnounceSportEvent -> {
                // bind runs even when this presenter is already shown, so its content is refreshed
                // in place.
                announcePresenter.also { it.bind(item, sportItem) }
            }
            is SportItem.BaseSportEvent.LiveSportEvent -> {
                livePresenter.also { it.bind(item, sportItem) }
            }
            is SportItem.BaseSportEvent.RecordedSportEvent -> {
                recordPresenter.also { it.bind(item, sportItem) }
            }
            is SportItem.ChannelProgramPromo -> {
                channelProgramPresenter.also { it.bind(item, sportItem) }
            }
            is SportItem.EditorialPromo -> {
                editorialPresenter.also { it.bind(item, sportItem) }
            }
            else -> null
        }

        currentItem = sportItem.takeIf { null != presenter }

        // The dock is rebuilt only when the presenter changes, which avoids removing and re-adding
        // the same root view on each content update.
        if (currentPresenter != presenter) {
            currentPresenter?.unbind()
            currentPresenter = presenter
            promoDock.removeAllViews()
            presenter?.rootView?.let(promoDock::addView)
        }

        // The cover comes from the page's second tuple slot and is replaced on every apply.
        cover.setImageDrawable(item.imageLoader.item1)
    }

    override fun getRow(): HdHorizontalRow? = null

    private val bottomOffset by lazy {
        // The dimension is resolved to pixels once, on the first apply, and reused after that.
        itemView.context.dimenSize(R.dimen.sport_promo_bottom_offset)
    }

    // re-applies the bound row whenever its content changes
    private val selectionListener: Function1<Tuple4<SportItem.SportItemWithCover, Drawable, Drawable, Drawable>, Unit> = { _ ->
        currentRow?.let(::applyItem)
        Unit
    }
}
