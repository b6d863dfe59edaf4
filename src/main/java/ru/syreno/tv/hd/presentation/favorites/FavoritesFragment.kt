/*
 * Shows the user's favourite films as a focusable TV grid, with skeleton, error and empty-state
 * child fragments swapped in a dock container. The view model's favorites LiveData drives
 * renderUiState, which swaps those fragments and submits items to the adapter; after a non-empty
 * list is applied, focus returns to the last focused film. loaderHelper's lambda requests a
 * reload: onFirstReady is called in onStart and on subprofile change, onSecondReady in onEnter,
 * and secondReady is cleared in onExit. The focused film id survives recreation through the saved
 * state bundle. Film focus and clicks also feed impression analytics through a grid snippets
 * tracker.
 */
package ru.syreno.tv.hd.presentation.favorites

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.res.getDimensionPixelSize
import app.livedata.LiveDataExtensionsKt.observeWith
import app.navigation2.MovieDetailsScreen
import app.nocontent.FavoritesSmoothScrollerFactory
import navdrawer.NavigationDrawer
import ru.Marker
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.navigation.screens.MovieDetailsArgs
import app.callbacks2.FavoritesViewHolderModel
import ru.syreno.domain.viewmodel.FavoritesViewModel
import app.state2.ResourceState as State
import ru.syreno.tv.hd.evgen.VerticalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.DualFlagTrigger
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.hd.presentation.base.TitledSkeletonFragment
import ru.syreno.tv.hd.presentation.base.UserSubprofileChangeHandler
import ru.syreno.tv.hd.presentation.base.view.header.CollapsingHeaderView
import ru.syreno.tv.hd.presentation.base.view.recyclerview.FocusedGridLayoutManager
import ru.syreno.tv.hd.presentation.base.view.recyclerview.FocusedRecyclerView
import ru.syreno.tv.hd.presentation.base.view.recyclerview.decoration.EdgesSpacingDecoration
import ru.syreno.tv.hd.presentation.base.view.recyclerview.decoration.ItemSpacingDecoration
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.zeasn.tv.R
import ui.adapter.DelegatingListAdapter
import ui.observe.ChangeDispatcher
import ui.overlay.BaseFragment
import viewmodel.ViewHolderModel

class FavoritesFragment : BaseFragment(), Marker, SnippetCallbacks {
    companion object {
        /**
         * Bundle key under which the last focused film id is saved and restored.
         */
        private const val KEY_SELECTED_ITEM_ID = "SELECTED_ITEM_ID_KEY"
    }

    /**
     * Not assigned in this class, so it must be set before onViewCreated or the lazy adapter reads
     * it; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FavoritesViewModel

    lateinit var navigationDrawerManager: NavigationDrawer

    /**
     * Shared with other grids so cell views can be reused across screens; it must be set before
     * onViewCreated.
     */
    lateinit var sharedViewPool: RecyclerView.RecycledViewPool

    /**
     * Created on first use, after the view exists, because it targets the favoritesDock container
     * inside the inflated layout.
     */
    private val fragmentHost by lazy { createChildFragmentHost(R.id.favoritesDock) }
    private var collapsingHeader: CollapsingHeaderView? = null
    private var gridView: FocusedRecyclerView? = null
    /**
     * Film id of the last focused cell; scrollToSelectedItem treats null or an id missing from the
     * list as a request to focus the first cell.
     */
    private var selectedItemId: String? = null
    @JvmField val loaderHelper = DualFlagTrigger { viewModel.onRefreshClicked() }

    /**
     * Lazy because building it reads viewModel, which is only assigned after construction.
     */
    private val adapter by lazyNoSync {
        DelegatingListAdapter(
            favoriteFilmDelegate(
                priceFormatter = viewModel.priceFormatter,
                onClick = ::onFilmClick,
                onFocusChanged = ::onFilmFocused,
            )
        )
    }

    private val snippetsTracker by lazyNoSync {
        VerticalGridSnippetsTracker(
            viewModel.maxSelectionCount,
            viewModel.favoritesListId,
            handler = Handler(Looper.getMainLooper())
        ) { item ->
            if (item is FavoritesViewHolderModel) {
                // The index comes from the adapter's current list and is -1 if the item is no
                // longer in it.
                val pos = adapter.currentList.indexOf(item)
                viewModel.evgenFavoritesAnalytics.trackMovieImpressionShown(item.filmId, item.title, pos)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedItemId = savedInstanceState?.getString(KEY_SELECTED_ITEM_ID)
        collapsingHeader = view.findViewById(R.id.favoritesHeader)

        val recyclerView = view.findViewById<FocusedRecyclerView>(R.id.favoritesGrid)
        // Each snippet carries frame padding on both sides, so the configured spacing is reduced
        // by twice that padding; spacing 24 with padding 4 gives 24 - 8 = 16 px.
        val snippetPaddings = requireContext().getDimensionPixelSize(R.dimen.hd_snippet_frame_padding) * 2
        val horizontalSpacing = requireContext().getDimensionPixelSize(R.dimen.hd_content_grid_item_spacing) - snippetPaddings
        val verticalSpacing = requireContext().getDimensionPixelSize(R.dimen.hd_selection_grid_row_spacing) - snippetPaddings
        recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                leftSpacing = horizontalSpacing,
                rightSpacing = horizontalSpacing,
                bottomSpacing = verticalSpacing,
                isSupportedItem = { it is FavoritesViewHolderModel }
            )
        )
        val bottomPadding = requireContext().getDimensionPixelSize(R.dimen.content_grid_bottom_padding)
        // Adds space only after the last row, so the grid can scroll clear of the bottom edge.
        recyclerView.addItemDecoration(EdgesSpacingDecoration(endSpacing = bottomPadding))

        // Focus search consults this predicate, which matches only HdNavigationPanel parents.
        recyclerView.setOnFocusSearch(NavigationPanelParentPredicate)
        // Column count comes from the view model; scrolls to focused cells go through the
        // favorites smooth scroller.
        recyclerView.layoutManager = FocusedGridLayoutManager(recyclerView.context, viewModel.spanCount)
            .apply { scrollHelper.factory = FavoritesSmoothScrollerFactory.INSTANCE }
        recyclerView.adapter = adapter
        // The safe cast skips the call when the layout manager is not a LinearLayoutManager,
        // instead of throwing.
        recyclerView.setRecycledViewPool(sharedViewPool)
        (recyclerView.layoutManager as? LinearLayoutManager)?.setRecycleChildrenOnDetach(true)
        gridView = recyclerView

        observeWith(viewModel.favoritesLiveData, viewLifecycleOwner, ::renderUiState)
        viewModel.screenStateLiveData.observe(viewLifecycleOwner, ChangeDispatcher(this))

        // On a subprofile switch, the selection, list and empty state are cleared so films from
        // the previous profile are not shown, then the first loader flag is raised again.
        UserSubprofileChangeHandler(
            lifecycle = lifecycle,
            liveData = navigationDrawerManager.subprofileLiveData,
            onSubprofileChanged = {
                selectedItemId = null
                adapter.submitList(null)
                removeNoFavoritesFragments()
                loaderHelper.onFirstReady()
            },
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no selection the key is removed, so an older id is not restored later.
        selectedItemId?.let { outState.putString(KEY_SELECTED_ITEM_ID, it) } ?: outState.remove(KEY_SELECTED_ITEM_ID)
    }

    override fun onStart() {
        super.onStart()
        loaderHelper.onFirstReady()
    }

    override fun onResume() {
        super.onResume()
        // The tracker is reset and re-evaluated on each resume, so impressions are counted again
        // for what is visible now.
        gridView?.let {
            snippetsTracker.apply {
                reset()
                onRecyclerUpdated(it)
            }
        }
    }

    override fun onDestroyView() {
        // View references are dropped here; callbacks that read gridView or collapsingHeader
        // afterwards become no-ops.
        collapsingHeader = null
        gridView = null
        super.onDestroyView()
    }

    override fun onEnter() {
        loaderHelper.onSecondReady()
        if (isVisible && selectedItemId != null) {
            // With no items yet, nothing is focused; the submitList callback in renderUiState
            // restores focus once data arrives.
            if (adapter.currentList.isNotEmpty()) {
                scrollToSelectedItem()
            }
        }
    }

    override fun onExit() {
        loaderHelper.secondReady = false
    }

    private fun onFilmClick(item: FavoritesViewHolderModel) {
        // Position is looked up before navigating, so analytics gets the index in the list shown
        // at click time.
        val position = adapter.currentList.indexOf(item)
        val args = MovieDetailsArgs(FilmId(item.filmId), FilmReferrer(FilmReferrerType.OTHER))
        viewModel.directions.appRouter.navigateTo(MovieDetailsScreen(args))
        viewModel.evgenFavoritesAnalytics.trackMovieImpressionNavigated(item.filmId, item.title, position)
    }

    private fun onFilmFocused(
        item: FavoritesViewHolderModel,
        itemView: View,
        hasFocus: Boolean
    ) {
        // Focus events after onDestroyView are ignored, since gridView is null then.
        val gridView = gridView ?: return
        if (hasFocus) {
            snippetsTracker.onViewFocused(itemView, gridView)
            // Only gained focus updates the selection; losing focus keeps the last film.
            selectedItemId = item.filmId
        }
    }

    private fun removeNoFavoritesFragments() {
        // Child fragments are matched by tag equal to the class's simple name, and only those
        // still added are removed.
        fragmentHost.fragments?.filter { it.tag == NoFavoritesFragment::class.java.simpleName && it.isAdded }?.forEach {
            fragmentHost.removeFragment(it)
        }
    }

    private fun scrollToSelectedItem() {
        // The cast assumes every item in the list is a FavoritesViewHolderModel.
        val item = selectedItemId
            ?.let { itemId -> adapter.currentList.indexOfFirst { (it as FavoritesViewHolderModel).filmId == itemId } }
            ?: -1
        // No selection or an unknown id falls back to the first cell and re-expands the header;
        // for example, a removed favourite moves focus to position 0.
        if (item == -1) {
            gridView?.focusPosition(0)
            collapsingHeader?.resetToExpanded()
        } else {
            gridView?.focusPosition(item)
        }
    }

    private fun renderUiState(state: State<List<ViewHolderModel>>) {
        // The header is visible only on success; an empty success hides it again below.
        collapsingHeader?.setVisible(state.isSuccess)

        if (state.loading) {
            // A skeleton is added only if none is attached yet, and it takes the header's current
            // title as its KEY_TITLE argument.
            if (fragmentHost.fragments?.none { it.tag == TitledSkeletonFragment::class.java.simpleName && it.isAdded } == true) {
                val title = collapsingHeader?.title
                fragmentHost.addFragment(
                    TitledSkeletonFragment().apply {
                        arguments = Bundle().apply { putCharSequence("KEY_TITLE", title) }
                    }
                )
            }
        } else {
            fragmentHost.fragments
                ?.filter { it.tag == TitledSkeletonFragment::class.java.simpleName && it.isAdded }
                ?.forEach { fragmentHost.removeFragment(it) }
        }

        // Error action buttons are disabled while the navigation drawer is expanded.
        fragmentHost.showExtendedError(
            error = state.error, buttonsEnabled = !navigationDrawerManager.isExpanded,
            onButtonClick = viewModel::onRefreshClicked,
        )

        // Null content clears the grid and empty state, an empty list shows the empty-state
        // fragment once, and a non-empty list replaces the grid contents.
        when (val items = state.content) {
            null -> {
                removeNoFavoritesFragments()
                adapter.submitList(null)
            }

            else -> if (items.isEmpty()) {
                fragmentHost.apply {
                    collapsingHeader?.setVisible(false)
                    if (fragments?.none { it.tag == NoFavoritesFragment::class.java.simpleName && it.isAdded } == true) {
                        addFragment(NoFavoritesFragment())
                    }
                }
                adapter.submitList(null)
            } else {
                removeNoFavoritesFragments()
                // Once the list is applied, returns focus to the previously selected film, or to the first cell.
                adapter.submitList(items) { scrollToSelectedItem() }
            }
        }
    }
}
