/*
 * Drives the main sport screen, a grid of sport collections whose loading is gated by
 * loaderHelper. onStart and a subprofile change feed its first signal, onEnter feeds the second,
 * and onExit withdraws the second. A promos collection becomes a LogoSlot row that is kept in
 * promoRow, so later promo data can update or remove it in place. Row selection and the presenter
 * factory both push navigation states to the drawer view model, and the header shows only while
 * the drawer is collapsed.
 */
package ru.syreno.tv.presentation.sport

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tv.rows.findRowAt
import app.tv.rows.getNavigationState
import app.tv.navigation.NavigationStateListener
import app.error.ValueHolder as Optional
import ru.syreno.domain.viewmodel.HdHomeViewModel
import ru.syreno.domain.viewmodel.SportMainViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.hd.presentation.base.DualFlagTrigger
import ru.syreno.tv.hd.presentation.base.HdViewPoolPrefetcher
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.hd.presentation.base.UserSubprofileChangeHandler
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.zeasn.tv.R
import app.sport.SportCollection
import app.sport3.LogoSlot
import app.sport3.PositionedItem
import app.android.res.Tuple4
import app.sport.SportSelection.MainSelection
import ru.syreno.data.model.sport.SportItem

class SportMainFragment : BaseSportCollectionsFragment<Tuple4<MainSelection, Drawable?, Drawable?, Drawable?>>(), SnippetCallbacks {

    override lateinit var viewModel: SportMainViewModel
    lateinit var homeViewModel: HdHomeViewModel
    lateinit var navigationViewModel: NavigationDrawerViewModel

    /**
     * The action loaderHelper fires: it drops the cached per-state rows before asking for a fresh
     * load, so stale rows are not reused.
     */
    private val loaderHelper = DualFlagTrigger {
        rowsByState.clear()
        viewModel.loadCollections()
    }

    override fun onEnter() {
        snippetsTracker.reset()
        grid?.also { snippetsTracker.onRecyclerUpdated(it) }
        // Marks the screen as entered. Restoring a selection is done only when the fragment is
        // visible and an item was selected earlier.
        loaderHelper.onSecondReady()
        if (isVisible && selectedItem != null) {
            // Render the already selected item once the fragment is visible
            restoreSelected()
        }
        viewModel.setActualProgramUpdating(true)
    }

    override fun setupGrid(rootView: View) {
        super.setupGrid(rootView)
        // When a row is selected, its navigation state is forwarded to the drawer. Nothing is sent
        // if the index has no row or the row has no state.
        grid?.onRowSelected = { _, rowIndex ->
            grid?.findRowAt(rowIndex)
                ?.let { it.getNavigationState() }
                ?.also {
                    navigationViewModel.setNavigationState(it)
                }
        }
    }


    override fun resetRows() {
        // Instead of loading directly, a reset goes through loaderHelper, which decides whether
        // the load action runs.
        loaderHelper.runIfReady()
    }

    override fun getPresenterFactory() = NavigationStateListener(navigationViewModel::setNavigationState)

    override fun shouldShowHeader() = !navigationViewModel.isExpanded
    override lateinit var viewPoolPrefetcher: HdViewPoolPrefetcher
    lateinit var sharedViewPool: RecyclerView.RecycledViewPool

    override fun getRecycledViewPool() = sharedViewPool
    override fun getRowHeaderPresenter(): BaseHdGridRowHeaderPresenter<PositionedItem<*>>? = null

    var promoRow: LogoSlot? = null

    private val host by lazy { createChildFragmentHost(R.id.sportDock) }

    override val router
        get() = host

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.promoData, ::handleUpdatedPromo)

        // On a subprofile switch, the selection, the adapter rows and the grid's views are all
        // discarded, and then the first signal is raised again so that the new profile's
        // collections load.
        UserSubprofileChangeHandler(
            lifecycle,
            homeViewModel.currentSubprofile
        ) {
            selectedRowIndex = RecyclerView.NO_POSITION
            selectedItem = null
            rowsAdapter.clear()
            grid?.removeAndRecycleViews()
            loaderHelper.onFirstReady()
        }
    }

    // Pushes new promo content into the promo row, or removes the row when the promo is gone
    private fun handleUpdatedPromo(promo: Optional<Tuple4<SportItem.SportItemWithCover?, Drawable?, Drawable?, Drawable?>>?) {
        // A null promo means no update at all. A wrapper holding a null value means the promo is
        // gone.
        if (promo != null) {
            val value = promo.value
            if (value != null) {
                // New promo data reaches only an existing row: it is stored as the row's image
                // loader and passed to every registered listener. If no promo row exists, the data
                // is dropped.
                promoRow?.also { row ->
                    row.imageLoader = value
                    for (listener in row.listeners.keys) {
                        listener(value)
                    }
                }
            } else {
                // The row is removed from the adapter and forgotten, so a later value cannot reach
                // a detached row.
                promoRow?.also { rowsAdapter.removeItems(listOf(it)) }
                promoRow = null
            }
        }
    }

    override fun createRow(
        collection: SportCollection<out SportItem>,
        position: Int,
        content: Tuple4<MainSelection, Drawable?, Drawable?, Drawable?>
    ): PositionedItem<out SportItem>? =
        if (collection is SportCollection.PromosCollection) {
            // A promos collection with no first item produces no row. Otherwise the row pairs that
            // item with item1 to item3 of the content and is remembered for promo updates.
            collection.firstItem?.let { item ->
                LogoSlot(
                    collection,
                    position,
                    Tuple4(item, content.item1 as Drawable?, content.item2 as Drawable?, content.item3 as Drawable?)
                ).also { promoRow = it }
            }
        } else super.createRow(collection, position, content)

    override fun onStart() {
        super.onStart()
        // Raising the first signal before republishing lets a restart trigger a load once the
        // second signal is also present.
        loaderHelper.onFirstReady()
        viewModel.republishCollections()
    }

    override fun onExit() {
        // Clearing the second signal here means a new load cannot start until the screen is
        // entered again. Actual-program updating is paused at the same time.
        loaderHelper.secondReady = false
        viewModel.setActualProgramUpdating(false)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sport_main, container, false)
}
