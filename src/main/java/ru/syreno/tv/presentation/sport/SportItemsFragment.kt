/*
 * Shows a paged vertical grid of sport items under a caption header. It loads more pages as the
 * user scrolls, restores the focused item after recreation, and reports impressions, clicks and
 * searches to the view model's analytics. Emissions of the view model's itemsLiveData go to
 * renderState, which either replaces the adapter contents or appends a page. The snippet
 * presenters call back into onItemFocused and onItemClicked, which update the selected id, the
 * impression tracker and the loader. viewModel must be assigned before onViewCreated, because the
 * lazy loader, the tracker and the observer all read it.
 */
package ru.syreno.tv.presentation.sport

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.overlay.BaseFragment
import res.DimensionUtils.getDimensionPixelSize
import common.getFraction
import app.animation.SpacingItemDecoration
import app.sport2.CaptionPresenter
import app.sport2.SportCaptionItem
import app.sport2.SportPresenterAdapter
import app.callbacks2.PlaybackHelper
import ru.Marker
import ru.syreno.data.model.sport.SportItem
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.viewmodel.BaseSportItemsViewModel
import ru.syreno.tv.hd.evgen.VerticalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.HdPagesLoader
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid
import ru.syreno.tv.presentation.sport.view.snippet.SportEditorialSnippetPresenter
import ru.syreno.tv.presentation.sport.view.snippet.SportEventSnippetDecorator
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.findItemRowCol
import ru.syreno.tv.utils.column
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import sport.snippet.AnnounceSnippetPresenter
import sport.snippet.LiveEventSnippetPresenter
import sport.snippet.SportRecordPresenter
import app.state2.ResourceState

class SportItemsFragment : BaseFragment(), Marker {

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     * The first such read happens in onViewCreated through pagesLoader.
     */
    lateinit var viewModel: BaseSportItemsViewModel<SportItem.SportContent, *, *>
    private val fragmentHost by lazy { createParentFragmentHost(R.id.itemsDock) }
    val bottomPadding by lazy { getDimensionPixelSize(requireContext(), R.dimen.sport_items_grid_bottom_padding) }
    val captionHeight by lazy { getDimensionPixelSize(requireContext(), R.dimen.sport_items_grid_caption_height) }
    private val fade by lazy { getFraction(requireContext(), R.fraction.sport_collection_grid_row_fade) }
    val captionFade by lazy { Pair(1f, 1f) }
    val firstRowAfterCaptionFade by lazy { Pair(1f, fade) }
    val rowFade by lazy { Pair(fade, fade) }
    @JvmField var grid: HdVerticalGrid? = null
    private val adapter: SportPresenterAdapter by lazy {
        // Position 0 is taken by the caption presenter. The four snippet presenters share the same
        // decorator factory and the same focus and click handlers, so every snippet type feeds the
        // same selection and analytics path.
        SportItemsGridProvider(this,
                CaptionPresenter(), arrayOf(
                    AnnounceSnippetPresenter(::SportEventSnippetDecorator, ::onItemFocused, ::onItemClicked),
                    LiveEventSnippetPresenter(::SportEventSnippetDecorator, ::onItemFocused, ::onItemClicked),
                    SportRecordPresenter(::SportEventSnippetDecorator, ::onItemFocused, ::onItemClicked),
                    SportEditorialSnippetPresenter<SportEventSnippetDecorator>(::SportEventSnippetDecorator, ::onItemFocused, ::onItemClicked)
                )
        )
    }

    private val pagesLoader: HdPagesLoader<SportItem.SportContent, String> by lazy {
        // Items are keyed by a String produced by SportItemIdKeyExtractor. That key type matches
        // selectedValue and selectedHelper used in onItemFocused.
        HdPagesLoader(viewModel, SportItemIdKeyExtractor(), null)
    }

    private val snippetsTracker: VerticalGridSnippetsTracker by lazy {
        // Visibility percent and reporting threshold come from the view model. The tracker is
        // given a main-looper Handler, and its callback receives each tracked item.
        VerticalGridSnippetsTracker(viewModel.impressionVisiblePercent, viewModel.impressionReportingThreshold, Handler(Looper.getMainLooper())) { item ->
            (item as? SportItem.SportContent)?.let {
                // The caption takes adapter position 0, so the reported index is one less than the
                // adapter position. Only SportItem.SportContent entries are tracked, so the
                // caption never produces an impression.
                with(viewModel.params) { viewModel.analytics.onSportItemShown(collectionId, collectionName, collectionType, it, adapter.indexOfItem(it) - 1, competitionId, teamId) }
            }
        }
    }

    private var selectedItemId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sport_items, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is restored here, before the first load() in onStart, so it starts from its
        // saved state rather than from scratch.
        pagesLoader.restoreState(savedInstanceState)
        // This is null on a first creation, so no reselection happens after the initial full load.
        selectedItemId = savedInstanceState?.getString(SELECTED_ITEM_ID_KEY)
        grid = view.findViewById<HdVerticalGrid>(R.id.itemsGrid).apply {
            // Snippet frame padding counts once per side. For example, 8 px of padding gives 16
            // here, which SpacingDecoration subtracts from each spacing.
            val horizontalPadding = getDimensionPixelSize(context, R.dimen.hd_snippet_frame_padding) * 2
            addItemDecoration(SpacingDecoration(this, horizontalPadding))
            addOnScrollListener(pagesLoader.gridOnScrollListener)
            adapter = this@SportItemsFragment.adapter
        }

        // Rendering starts only once the view exists.
        observe(viewModel.itemsLiveData, ::renderState)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from playback, and uses any state restored
        // in onViewCreated.
        pagesLoader.load()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pagesLoader.saveState(outState)
        // The key is removed when nothing is focused, so a later restore reads null and skips
        // reselection.
        if (selectedItemId == null) {
            outState.remove(SELECTED_ITEM_ID_KEY)
        } else {
            outState.putString(SELECTED_ITEM_ID_KEY, selectedItemId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracker state is cleared and then rebuilt from the current grid, so impressions are
        // counted again after each resume.
        snippetsTracker.reset()
        grid?.let(snippetsTracker::onRecyclerUpdated)
    }

    /**
     * In the content pair, first holds the whole list and second the newest page, and they are
     * equal on a full reload. Loading and error are forwarded on every emission, even a null
     * state.
     */
    private fun renderState(state: ResourceState<Pair<List<SportItem.SportContent>, List<SportItem.SportContent>>>?) {
        fragmentHost.showOrClearMessageWithDefaults(
            state?.loading
        )
        fragmentHost.showExtendedError(
            error = state?.error,
            onButtonClick = viewModel::onRefreshClicked
        )
        state?.content?.let { content ->
            val items = content.first
            // Same lists mean a full reload: the caption goes first, then all items
            if (items == content.second) {
                // The capacity is items.size + 1 to leave room for the caption.
                adapter.setItems(ArrayList<Any>(items.size + 1).apply {
                    add(SportCaptionItem(viewModel.params.collectionName))
                    addAll(items)
                })
                // The search runs over adapter positions, so the caption offset is included: the
                // third item in the list is found at position 3.
                selectedItemId?.let { itemId ->
                    val position = adapter.indexOfFirst { (it as? SportItem.SportContent)?.id == itemId }
                    grid?.selectPosition(position)
                }
            } else {
                // Only the newest page is appended, and the caption is left in place.
                adapter.addItems(content.second)
            }
            // This fires on every content emission, whether it is a full reload or an appended
            // page.
            with(viewModel.params) { viewModel.analytics.onSportSearch(collectionId, collectionName, competitionId, teamId, viewModel.searchQuery) }
        }
    }

    private fun onItemClicked(item: SportItem.SportContent) {
        with(viewModel) {
            // The caption occupies position 0, so the first item at adapter position 1 is reported
            // as index 0.
            val index = adapter.indexOfItem(item) - 1
            // Nothing is reported when navigator is null or when playSportItem returns null.
            val isIntentStarted = PlaybackHelper.playSportItem(navigator ?: return,
                FromBlock.SPORT_COLLECTION, item, PreviousDestination.BASE_SPORT_ITEMS_VIEW_MODEL_ON_ITEM_CLICKED)
                ?: return
            analytics.onSportItemClicked(params.collectionId, params.collectionName, params.collectionType, item, index, isIntentStarted, params.competitionId, params.teamId)
        }
    }

    private fun onItemFocused(item: SportItem.SportContent, itemView: View, hasFocus: Boolean) {
        if (hasFocus) {
            // The focused id is kept so that onSaveInstanceState can store it and the next full
            // reload can reselect that item.
            selectedItemId = item.id
            grid?.let { snippetsTracker.onViewFocused(itemView, it) }
            // The loader is told which item is selected, using the value its selectedHelper maps
            // this item to.
            pagesLoader.selectedValue = pagesLoader.selectedHelper[item]
        } else {
            // Losing focus clears the id, so a save made after focus has left stores no selection.
            selectedItemId = null
        }
    }

    /**
     * Both offset sets subtract the cell's horizontal padding from the spacing resources. The
     * first set passes 0 where the other set passes the row spacing.
     */
    private class SpacingDecoration(grid: HdVerticalGrid, cellHorizontalPadding: Int): RecyclerView.ItemDecoration() {

        private val firstRowOffsets = SpacingItemDecoration(0, getDimensionPixelSize(grid.context, R.dimen.sport_items_grid_item_spacing) - cellHorizontalPadding)
        private val otherRowOffsets = SpacingItemDecoration(
            getDimensionPixelSize(grid.context, R.dimen.sport_items_grid_row_spacing) - cellHorizontalPadding,
            getDimensionPixelSize(grid.context, R.dimen.sport_items_grid_item_spacing) - cellHorizontalPadding)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val row = if (parent.adapter != null) {
                val position = parent.getChildAdapterPosition(view)
                // An unattached child gives a negative position and maps to -1, which falls
                // through to the default offsets.
                if (position >= 0) parent.findItemRowCol(position).column else -1
            } else {
                -1
            }
            when {
                // Only a value of exactly 1 uses the first-set offsets, and values above 1 use the
                // other set. Zero and negatives fall to the base ItemDecoration, which sets every
                // offset to zero.
                row == 1 -> firstRowOffsets.getItemOffsets(outRect, view, parent, state)
                row > 1 -> otherRowOffsets.getItemOffsets(outRect, view, parent, state)
                else -> super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    companion object {
        /**
         * This bundle key holds the focused item id across recreation.
         */
        private const val SELECTED_ITEM_ID_KEY = "SELECTED_ITEM_ID_KEY"
    }
}
