/*
 * Shows the user's purchased films as a vertical list of rows: each row holds up to
 * `viewModel.columnsCount` films, and each group, by time interval or year, is titled on its first
 * row. Pages arrive through `viewModel.purchasesLiveData` into `renderUiState`, which either
 * replaces the rows or appends to them. `pagesLoader` requests further pages on scroll. The first
 * load goes through `loaderHelper`, which is signalled from `onStart` and `onEnter`. Focusing a
 * film updates the header and `selectedPurchaseId`; that id survives in the saved state and is
 * used to refocus the film after the first page renders. A subprofile change clears everything and
 * signals the loader again.
 */
package ru.syreno.tv.hd.presentation.purchases

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.SpacingItemDecoration
import app.android.res.getDimensionPixelSize
import app.android.res.getFraction
import app.content.PurchaseGroup
import app.presentation.adapter.CompositeAdapter
import app.snippet.PurchasedFilmSnippetPresenter
import app.state3.FlagCallback
import film.PurchasedFilm
import navdrawer.NavigationDrawer as NavigationDrawerManager
import purchases.nocontent.NoPurchasesFragment
import purchases.nocontent.PurchasesRow
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.HdPurchasesViewModel
import app.state2.ResourceState as State
import ru.syreno.tv.hd.evgen.HorizontalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.BundleStateAccessor
import ru.syreno.tv.hd.presentation.base.DualFlagTrigger
import ru.syreno.tv.hd.presentation.base.HdCommonSkeletonFragment
import ru.syreno.tv.hd.presentation.base.HdPagesLoader
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.hd.presentation.base.UserSubprofileChangeHandler
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalGrid
import ru.syreno.tv.hd.presentation.content.BaseHdContentHeaderFragment
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel
import ru.syreno.tv.hd.presentation.purchases.view.HdPurchasedFilmSnippetDecorator
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.findParent
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.lazyNoSync as unsafeLazy
import ru.syreno.zeasn.tv.R
import kotlin.math.min

class HdPurchasesFragment : BaseHdContentHeaderFragment(), SnippetCallbacks {

    lateinit var navigationDrawerManager: NavigationDrawerManager

    lateinit var sharedViewPool: RecyclerView.RecycledViewPool

    override lateinit var top250NewDesignFlag: FlagCallback

    override lateinit var headerViewModel: HdContentHeaderViewModel

    lateinit var viewModel: HdPurchasesViewModel

    private lateinit var grid: HdHorizontalGrid

    /**
     * Counter increased by the `pagesLoader` callback. Each row records the value it was built
     * with, and focus events from rows built under an older value are ignored.
     */
    private var dataVersion = DEFAULT_VERSION
    /**
     * Last row currently shown. While it is null, the next content replaces all rows; otherwise
     * new rows are appended, and a page whose first group matches this row's key fills this row up
     * first.
     */
    private var lastRow: PurchasesRow? = null
    /**
     * Purchase id of the most recently focused film. It is written to and read from the saved
     * state under `SELECTED_PURCHASE_ID_KEY`.
     */
    private var selectedPurchaseId: String? = null
    private val fragmentHost: FragmentHost by lazy { createChildFragmentHost(R.id.purchasesDock) }

    val rowOffset: Int by lazy {
        requireContext().getDimensionPixelSize(R.dimen.hd_content_grid_row_offset)
    }

    /**
     * The row offset plus the row header height and the header spacing.
     */
    val rowOffsetWithoutHeader: Int by lazy {
        rowOffset +
                requireContext().getDimensionPixelSize(R.dimen.hd_content_grid_row_header_height) +
                requireContext().getDimensionPixelSize(R.dimen.hd_content_grid_row_header_spacing)
    }

    /**
     * Pair of the above-row fade fraction and the below-row fade fraction.
     */
    val rowFade: Pair<Float, Float> by lazy {
        val top = requireContext().getFraction(R.fraction.hd_content_grid_row_above_fade)
        val bottom = requireContext().getFraction(R.fraction.hd_content_grid_row_below_fade)
        top to bottom
    }

    private val adapter: HdPurchasesAdapter by lazy {
        HdPurchasesAdapter(
            this,
            sharedViewPool,
            HdPurchasesRowPresenter()
        )
    }

    /**
     * Reports analytics for a film seen in a row, using the film's index within that row's
     * adapter. Items that are not a `PurchasedFilm` are skipped.
     */
    private val snippetsTracker: HorizontalGridSnippetsTracker<PurchasesRow> by unsafeLazy {
        HorizontalGridSnippetsTracker<PurchasesRow>(
            viewModel.maxItems,
            viewModel.timestamp,
            Handler(Looper.getMainLooper())
        ) { item, row ->
            (item as? PurchasedFilm)?.let { purchase ->
                viewModel.purchasesAnalytics.onSelectOption(purchase.filmId, purchase.title, row.adapter.indexOfItem(purchase))
            }
        }
    }

    private val pagesLoader by lazy {
        HdPagesLoader<PurchasedFilm, String>(
            viewModel,
            HdPurchasesValueGetter() as BundleStateAccessor<PurchasedFilm, String>
        ) {
            // Marks every row built so far as stale for focus handling.
            dataVersion++
        }
    }

    /**
     * Clearing `lastRow` before loading makes the result go through `setItems` and
     * `restoreSelected` instead of being appended.
     */
    private val loaderHelper = DualFlagTrigger {
        lastRow = null
        pagesLoader.load()
    }

    override fun onEnter() {
        fade()
        // Second signal to `loaderHelper`; the first one comes from `onStart`.
        loaderHelper.onSecondReady()
        // Selection is restored here only when a saved id exists and the fragment is visible.
        if (isVisible && selectedPurchaseId != null) {
            restoreSelected()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pagesLoader.saveState(outState)
        // The key is removed when nothing is selected, so an earlier id cannot be restored later.
        selectedPurchaseId?.let { outState.putString(SELECTED_PURCHASE_ID_KEY, it) }
            ?: outState.remove(SELECTED_PURCHASE_ID_KEY)
    }

    override fun onStart() {
        super.onStart()
        // First signal to `loaderHelper`. It is sent again after a subprofile change.
        loaderHelper.onFirstReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring before `observe` ensures the loader state and `selectedPurchaseId` are set
        // before the first render.
        pagesLoader.restoreState(savedInstanceState)

        selectedPurchaseId = savedInstanceState?.getString(SELECTED_PURCHASE_ID_KEY)

        val grid = view.findViewById<HdHorizontalGrid>(R.id.purchasesGrid)
        val itemSpacing = grid.context.getDimensionPixelSize(R.dimen.hd_purchases_grid_row_spacing)
        grid.addItemDecoration(SpacingItemDecoration(itemSpacing))
        // keeps the focus when moving left out of the grid into the navigation panel
        grid.onFocusSearch = { _, nextFocused, direction ->
            when {
                nextFocused == null -> null
                direction == View.FOCUS_LEFT && nextFocused.findParent { it is HdNavigationPanel } is HdNavigationPanel -> nextFocused
                else -> null
            }
        }
        // Scrolling the grid is what lets `pagesLoader` request the following pages.
        grid.addOnScrollListener(pagesLoader.gridOnScrollListener)
        grid.adapter = adapter
        this.grid = grid
        observe(viewModel.purchasesLiveData, ::renderUiState)

        // On a subprofile change, rows, recycled views, the no-content screen and the header are
        // all cleared. `lastRow` is reset so the reload replaces rows instead of appending to
        // them.
        UserSubprofileChangeHandler(
            lifecycle,
            navigationDrawerManager.subprofileLiveData,
            onSubprofileChanged = {
                lastRow = null
                adapter.clear()
                this.grid.removeAndRecycleViews()
                fragmentHost.removeAddedPurchaseFragments()
                headerViewModel.clearHeader()
                loaderHelper.onFirstReady()
            }
        )
    }

    /**
     * Handles three independent parts of the state in order: the skeleton for loading, the error
     * screen, then the content.
     */
    private fun renderUiState(result: State<List<PurchaseGroup<*>>>?) {
        val host = fragmentHost
        when {
            result?.loading == true -> {
                // The skeleton is added only when no added instance with its tag exists, so
                // repeated loading states do not stack copies.
                if (host.fragments?.none { it.tag == HdCommonSkeletonFragment::class.java.simpleName && it.isAdded } == true) {
                    host.addFragment(HdCommonSkeletonFragment.newInstance(viewModel.columnsCount))
                }
            }
            else -> {
                host.fragments
                    ?.filter { it.tag == HdCommonSkeletonFragment::class.java.simpleName && it.isAdded }
                    ?.forEach(host::removeFragment)
            }
        }

        // The error buttons are disabled while the navigation drawer is expanded.
        fragmentHost.showExtendedError(
            error = result?.error,
            onButtonClick = viewModel::resetIfDisposed,
            buttonsEnabled = !navigationDrawerManager.isExpanded
        )

        val content = result?.content
        when {
            // A null result clears rows and the header without showing the no-purchases screen.
            content == null -> {
                fragmentHost.removeAddedPurchaseFragments()
                headerViewModel.clearHeader()
                adapter.clear()
            }
            content.isNotEmpty() -> {
                fragmentHost.removeAddedPurchaseFragments()

                val firstGroup = content.firstOrNull()
                val lastRow = lastRow
                // a page starting with the group of the last shown row continues that row first
                val restContent = if (firstGroup != null && lastRow != null && firstGroup.timeInterval == lastRow.key) {
                    // This is zero when the last row is full. In that case nothing is appended to
                    // it, and every film of the group starts new rows.
                    val filmsToMaxCount = viewModel.columnsCount - lastRow.adapter.itemCount
                    if (filmsToMaxCount > 0) {
                        lastRow.adapter.addItems(firstGroup.purchases.subList(0, min(filmsToMaxCount, firstGroup.purchases.size)))
                    }

                    if (filmsToMaxCount < firstGroup.purchases.size) {
                        // Continuation rows are added straight to the adapter, so they come before
                        // the rows built from the remaining groups.
                        adapter.addItems(
                            firstGroup.purchases.subList(filmsToMaxCount, firstGroup.purchases.size).chunked(viewModel.columnsCount)
                                .map {
                                    createPurchasesRow(
                                        it,
                                        null,
                                        firstGroup.timeInterval
                                    )
                                }
                        )
                    }

                    // The first group has been consumed, so only the groups after it are processed
                    // below.
                    content.subList(1, content.size)
                } else {
                    content
                }

                // Only the first chunk of a group gets a title. Groups that are neither a
                // time-interval group nor a year group get no title.
                val newItems = restContent
                    .asSequence()
                    .map { group ->
                        val title = when (group) {
                            is PurchaseGroup.TimeIntervalGroup -> getString(group.timeInterval.nameStringRes)
                            is PurchaseGroup.YearGroup -> group.year.toString()
                            else -> null
                        }

                        group.purchases
                            .chunked(viewModel.columnsCount)
                            .mapIndexed { index, list ->
                                createPurchasesRow(
                                    list,
                                    title.takeIf { index == 0 },
                                    group.timeInterval
                                )
                            }
                    }
                    .flatten()
                    .toList()

                // A null `lastRow` means a fresh load, so rows are replaced and the saved
                // selection is applied. Later pages are appended.
                if (this.lastRow == null) {
                    this.adapter.setItems(newItems)
                    restoreSelected()
                } else {
                    this.adapter.addItems(newItems)
                }

                // Holds null if the adapter is empty or its last visible item is not a
                // `PurchasesRow`.
                this.lastRow = this.adapter.visibleItems.lastOrNull() as? PurchasesRow
            }
            else -> {
                // An empty list shows `NoPurchasesFragment`, adding it only if no added instance
                // already exists.
                if (host.fragments?.none { it.tag == NoPurchasesFragment::class.java.simpleName && it.isAdded } == true) {
                    host.addFragment(NoPurchasesFragment())
                }
                headerViewModel.clearHeader()
                adapter.clear()
            }
        }
    }

    override fun onExit() {
        deactivate()
        // Clearing the second flag requires a new `onEnter` before `loaderHelper` signals again.
        loaderHelper.secondReady = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.hd_fragment_purchases, container, false)

    /**
     * Finds the saved purchase among the visible rows and selects it. If there is no saved id, or
     * the id is not found, it selects row 0, item 0.
     */
    private fun restoreSelected() {
        val isSelectedItem = selectedPurchaseId?.let { selectedPurchaseId ->
            { item: Any? -> (item as? PurchasedFilm)?.purchase?.purchaseId == selectedPurchaseId }
        }
        val grid = grid
        // Visibility is checked through a callback rather than read now, so the grid evaluates it
        // at the time of selection.
        val isSelectNeeded: () -> Boolean = this::isVisible
        val onLastRowSelected: () -> Unit = viewModel::onLastLoadedRowSelected
        // If the grid's adapter is not the purchases adapter, nothing is selected.
        val rowsAdapter = grid.adapter as? HdPurchasesAdapter ?: return
        var rowPosition = 0
        var itemPosition = 0
        if (isSelectedItem != null) {
            // the last row holding the selected purchase wins
            rowsAdapter.visibleItems.forEachIndexed { index, row ->
                val position = row.adapter?.visibleItems?.indexOfFirst(isSelectedItem) ?: -1
                if (position >= 0) {
                    rowPosition = index
                    itemPosition = position
                }
            }
        }
        grid.selectItem(
            rowPosition,
            itemPosition,
            isSelectNeeded = isSelectNeeded,
            onLastRowItemFocused = onLastRowSelected
        )
    }

    override fun onResume() {
        super.onResume()
        // The tracker is reset and then given the grid's current state each time the fragment
        // resumes.
        snippetsTracker.reset()
        snippetsTracker.onRecyclerUpdated(grid)
    }

    /**
     * Removes only added `NoPurchasesFragment` instances; the skeleton is removed in
     * `renderUiState`.
     */
    private fun FragmentHost.removeAddedPurchaseFragments() {
        fragments
            ?.filter { it.tag == NoPurchasesFragment::class.java.simpleName && it.isAdded }
            ?.forEach(::removeFragment)
    }

    /**
     * Builds one row whose callbacks capture `dataVersion` at the moment of creation. A row
     * created before a loader update therefore stops driving focus handling.
     */
    private fun createPurchasesRow(purchases: List<PurchasedFilm>, title: String?, key: Any?): PurchasesRow {
        val savedDataVersion = dataVersion
        fun isActual() = savedDataVersion == dataVersion

        // Index within this row's list only, not within the whole grid. It is -1 if the film is
        // absent.
        fun getItemIndex(item: PurchasedFilm) = purchases.indexOf(item)

        val decoratorFactory = { context: Context ->
            HdPurchasedFilmSnippetDecorator(context, null, 0)
        }

        val onFocusChanged = { film: PurchasedFilm, view: View, hasFocus: Boolean ->
            if (isActual() && hasFocus) {
                snippetsTracker.onViewFocused(view, grid)
                selectedPurchaseId = film.purchase.purchaseId
                headerViewModel.clearHeader()
                pagesLoader.selectedValue = pagesLoader.selectedHelper[film]
                headerViewModel.loadContent(film, null)
            }
        }

        // A click opens details and reports the payment start with the film's index in its row.
        val onClicked = { film: PurchasedFilm ->
            val index = getItemIndex(film)
            viewModel.openFilmDetails(film)
            viewModel.purchasesAnalytics.onInitPayment(film.filmId, film.title, index)
        }

        val snippetPresenter = PurchasedFilmSnippetPresenter(
            decoratorFactory,
            onFocusChanged,
            onClicked,
            headerViewModel.expirationHours,
            top250NewDesignFlag()
        )
        return PurchasesRow(
            CompositeAdapter(snippetPresenter).apply {
                addItems(purchases)
            },
            title,
            key
        )
    }

    companion object {

        /**
         * Bundle key for `selectedPurchaseId`.
         */
        private const val SELECTED_PURCHASE_ID_KEY = "SELECTED_PURCHASE_ID_KEY"

        private const val DEFAULT_VERSION = 0
    }
}
