/*
 * An abstract TV screen that lays out sport collections as horizontal rows inside one grid and
 * keeps the focused tile across re-renders and state saves. In onViewCreated it reads any saved
 * selection from the Bundle, sets up the grid, warms the view pool and then observes two LiveData
 * streams from the view model. The collections stream shows or hides a skeleton, error or stub
 * screens and renders rows through createRow and createPresenterRow. The events stream patches the
 * announce, live and record rows kept in rowsByState. Focus callbacks write selectedItem, which
 * restoreSelected applies once after each render and then clears.
 */
package ru.syreno.tv.presentation.sport

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import app.presentation.adapter.CompositeAdapter
import app.presentation.adapter.DecoratedPresenterAdapter
import tv.payment.PaymentMarkerImpl
import app.tv.navigation.NavigationStateListener
import app.sport3.AdapterBoundItem
import app.sport3.AnnounceSlot as AnnouncesRow
import app.sport3.ChannelProgramSlot as ChannelsRow
import app.sport3.CompetitionSlot as CompetitionsRow
import app.sport3.EmptySlot
import app.sport3.LogoSlot
import app.sport3.EditorialSlot as HighlightsRow
import app.sport3.EventSlot as LivesRow
import app.sport3.PositionedItem
import app.sport3.RecordSlot as RecordsRow
import app.sport3.ReviewSlot as ReviewsRow
import app.sport3.SportAdapter
import app.sport3.AdapterHolder as SportAdapterHolder
import app.sport3.TeamSlot as TeamsRow
import app.sport3.VerticalHighlightSlot as VerticalHighlightsRow
import ru.Marker
import ru.syreno.data.model.sport.SportCollectionType
import ru.syreno.data.model.sport.SportEventState
import ru.syreno.data.model.sport.SportItem
import ru.syreno.domain.viewmodel.BaseSportCollectionsViewModel
import ru.syreno.domain.viewmodel.SportCollectionsIsEmptyException
import ru.syreno.domain.viewmodel.UserHasNotSubscriptionException
import ru.syreno.tv.hd.evgen.HorizontalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.HdCommonSkeletonFragment
import ru.syreno.tv.hd.presentation.base.HdViewPoolPrefetcher
import ru.syreno.tv.hd.presentation.base.ViewHolderProvider
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.FallbackItemProvider
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.GridRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.MoreItemsPresenter
import ru.syreno.tv.hd.presentation.base.view.snippet.HdButtonSnippetDecorator as MoreItemsSnippetDecorator
import ru.syreno.tv.hd.presentation.base.presenter.MoreItemsViewHolder
import ru.syreno.tv.hd.presentation.base.presenter.Presenter
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalGrid
import ru.syreno.tv.hd.presentation.base.view.snippet.ChannelSelectionSnippetDecorator
import ru.syreno.tv.presentation.sport.adapter.SportCollectionRowsAdapter
import ru.syreno.tv.presentation.sport.view.snippet.SportEditorialSnippetPresenter
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showErrorOrClear
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.zeasn.tv.R
import rx.SportRowPresenterSelector
import ru.syreno.tv.presentation.sport.view.snippet.SportEventSnippetDecorator as AnnounceSnippetDecorator
import sport.snippet.AnnounceSnippetPresenter
import ru.syreno.tv.presentation.sport.view.snippet.SportCompetitionSnippetDecorator as CompetitionSnippetDecorator
import sport.snippet.CompetitionSnippetPresenter
import ru.syreno.tv.presentation.sport.view.snippet.SportEventSnippetDecorator as EditorialSnippetDecorator
import sport.snippet.LiveChannelPresenter
import sport.snippet.LiveEventSnippetPresenter
import ru.syreno.tv.presentation.sport.view.snippet.SportEventSnippetDecorator as LiveSnippetDecorator
import ru.syreno.tv.presentation.sport.view.snippet.SportEventSnippetDecorator as RecordSnippetDecorator
import sport.snippet.SportEditorialPresenter
import sport.snippet.SportRecordPresenter
import sport.snippet.SportTeamPresenter
import ru.syreno.tv.presentation.sport.view.snippet.SportTeamSnippetDecorator as TeamSnippetDecorator
import ru.syreno.tv.presentation.sport.view.snippet.SportVerticalEditorialSnippetDecorator as VerticalEditorialSnippetDecorator
import app.sport.SportCollection
import app.sport2.CollectionPosition
import app.sport2.CollectionPosition.CollectionIdOnlyPosition
import app.sport2.CollectionPosition.ItemIdPosition
import app.sport2.CollectionPosition.StartPosition
import app.sport2.EmptySportStubFragment
import app.sport2.SubscriptionSportStubFragment
import typename.isClassNamed
import ui.overlay.BaseFragment
import utils.appendItem

/**
 * C is the content type the view model emits; toCollectionsProvider turns it into the list of
 * collections. Subclasses supply the view model, router, pool, header presenter and presenter
 * factory.
 */
abstract class BaseSportCollectionsFragment<C : Any> : BaseFragment(), Marker {

    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * Keys for the saved selection: the simple class name of the CollectionPosition subtype,
         * plus its collection id and item id when that subtype has them. onSaveInstanceState
         * writes them and onViewCreated reads them back.
         */
        private const val SELECTED_TYPE_KEY = "SELECTED_TYPE_KEY"
        private const val SELECTED_COLLECTION_ID_KEY = "SELECTED_COLLECTION_ID_KEY"
        private const val SELECTED_ITEM_ID_KEY = "SELECTED_ITEM_ID_KEY"
    }

    /**
     * Built on first access, which happens in setupGrid, so requireContext needs an attached
     * fragment at that point. Because lazy belongs to the fragment, the same adapter and header
     * presenter are reused when the view is recreated. Captions are on only when a header
     * presenter exists. The page index is the grid height, or 0 when there is no grid. Item
     * callbacks go to onItemFocusChanged only when a view is present. Actions report position 0 in
     * the row.
     */
    val rowsAdapter: DecoratedPresenterAdapter<SportAdapterHolder> by lazy {
        val rowHeaderPresenter = getRowHeaderPresenter()
        SportCollectionRowsAdapter(
            context = requireContext(),
            itemProvider = SportRowPresenterSelector(
                getPresenterFactory(),
                rowHeaderPresenter,
                GridRowHeaderPresenter() as BaseHdGridRowHeaderPresenter<PositionedItem<*>>
            ) as FallbackItemProvider<SnippetPresenter<SportAdapterHolder>>,
            recycledViewPool = getRecycledViewPool(),
            withCaptions = rowHeaderPresenter != null,
            snippetsTracker = snippetsTracker,
            pageIndexProvider = { grid?.height ?: 0 },
            itemClickListener = { row, item, view, hasFocus -> view?.let { onItemFocusChanged(row, item, it, hasFocus) } },
            itemActionListener = { row, item -> viewModel.onEventClick(row.item, row.position, item, 0) },
            contentProvider = { viewModel.timeProvider }
        )
    }

    /**
     * Holds the row that shows each event state. createPresenterRow fills it only for announce,
     * live and record rows. resetRows and renderCollections clear it, and the eventsLiveData
     * observer reads it to patch rows in place.
     */
    var rowsByState = mutableMapOf<SportEventState, AdapterBoundItem<out SportItem.Event>>()
    /**
     * Pending position to select after the next render. Focus on a tile or on a "more" tile sets
     * it. restoreSelected applies it and sets it back to null. It is also written to and read from
     * the saved state.
     */
    var selectedItem: CollectionPosition? = null
    /**
     * Position value of the last focused row. It starts at NO_POSITION and changes only through
     * updateSelectedRowIndex.
     */
    var selectedRowIndex = RecyclerView.NO_POSITION

    /**
     * Impression tracker that uses the view model's visibility percent and reporting threshold and
     * a main-thread Handler. Its callback reports only SportItem tiles in PositionedItem rows.
     */
    val snippetsTracker: HorizontalGridSnippetsTracker<SportAdapterHolder> by lazy {
        HorizontalGridSnippetsTracker<SportAdapterHolder>(
            viewModel.impressionVisiblePercent,
            viewModel.impressionReportingThreshold,
            Handler(Looper.getMainLooper())
        ) { item, row ->
            // A promo page reports its item at position 0; other rows report its index in the row.
            if (item is SportItem && row is PositionedItem<*>) {
                // For any row other than a logo row, the position is the item's index in the row
                // adapter. If the row has no adapter, the callback returns and nothing is
                // reported.
                val position = if (row is LogoSlot) 0 else row.rowAdapter?.indexOfItem(item) ?: return@HorizontalGridSnippetsTracker
                viewModel.reportItemImpression(row.item, row.position, item, position)
            }
        }
    }

    /**
     * setupGrid sets this and onDestroyView clears it. Callers use safe calls, so focus, restore
     * and loading updates do nothing while there is no view.
     */
    var grid: HdHorizontalGrid? = null

    abstract val viewModel: BaseSportCollectionsViewModel<C>
    abstract val router: FragmentHost
    abstract val viewPoolPrefetcher: HdViewPoolPrefetcher?
    abstract fun getRecycledViewPool(): RecyclerView.RecycledViewPool?
    abstract fun getRowHeaderPresenter(): BaseHdGridRowHeaderPresenter<out SportAdapterHolder>?
    abstract fun getPresenterFactory(): NavigationStateListener?
    abstract fun shouldShowHeader(): Boolean

    /**
     * Subclasses that override this must call super, because this is where grid is assigned and
     * rowsAdapter is first created.
     */
    @CallSuper
    open fun setupGrid(view: View) {
        grid = view.findViewById<HdHorizontalGrid>(R.id.sportGrid).apply {
            addItemDecoration(BottomSpacingDecoration())
            adapter = rowsAdapter
            // The fragment's pool, not the grid's own one
            setRecycledViewPool(this@BaseSportCollectionsFragment.getRecycledViewPool())
            // Keeps up to five off-screen rows attached to the grid before their views go to the
            // shared pool.
            setItemViewCacheSize(5)
        }
    }

    /**
     * Drops the state-to-row links and asks for a new load. The rows are redrawn when
     * collectionsLiveData emits the result. The empty stub's retry button uses this.
     */
    open fun resetRows() {
        rowsByState.clear()
        viewModel.loadCollections()
    }

    /**
     * Writes the row position only when it differs from the current one.
     */
    fun updateSelectedRowIndex(positionedItem: PositionedItem<*>) {
        if (selectedRowIndex != positionedItem.position) {
            selectedRowIndex = positionedItem.position
        }
    }

    /**
     * Picks a row type and a tile presenter for each collection subtype. Each presenter's focus
     * and click lambdas capture the row being built, so tile events know their collection and row
     * position. Unknown subtypes give null, and renderCollections drops them. data is the same
     * content object that renderCollections received.
     */
    @CallSuper
    open fun createRow(collection: SportCollection<out SportItem>, position: Int, data: C): PositionedItem<out SportItem>? {
        return when (collection) {
            is SportCollection.AnnouncesCollection -> {
                createPresenterRow(collection, position, ::AnnouncesRow, { row ->
                    AnnounceSnippetPresenter(
                        ::AnnounceSnippetDecorator,
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                })
            }

            is SportCollection.LivesCollection -> {
                createPresenterRow(collection, position, ::LivesRow, { row ->
                    LiveEventSnippetPresenter(
                        ::LiveSnippetDecorator,
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                })
            }

            is SportCollection.RecordsCollection -> {
                createPresenterRow(collection, position, ::RecordsRow, { row ->
                    SportRecordPresenter(
                        ::RecordSnippetDecorator,
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                })
            }

            is SportCollection.ReviewsCollection -> {
                createPresenterRow(collection, position, ::ReviewsRow, { row ->
                    SportEditorialSnippetPresenter(
                        ::EditorialSnippetDecorator,
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                })
            }

            is SportCollection.HighlightsCollection -> {
                createPresenterRow(collection, position, ::HighlightsRow, { row ->
                    SportEditorialSnippetPresenter(
                        ::EditorialSnippetDecorator,
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                })
            }

            is SportCollection.VerticalHighlightsCollection -> {
                // Vertical highlights, competitions and teams pass false, so their rows never get
                // a trailing "more" tile. Channel rows pass true and the other rows use the
                // default true.
                createPresenterRow(collection, position, ::VerticalHighlightsRow, { row ->
                    SportEditorialPresenter(
                        ::VerticalEditorialSnippetDecorator,
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                }, false)
            }

            is SportCollection.CompetitionsCollection -> {
                createPresenterRow(collection, position, ::CompetitionsRow, { row ->
                    CompetitionSnippetPresenter(
                        ::CompetitionSnippetDecorator,
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                }, false)
            }

            is SportCollection.TeamsCollection -> {
                createPresenterRow(collection, position, ::TeamsRow, { row ->
                    SportTeamPresenter(
                        ::TeamSnippetDecorator,
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                }, false)
            }

            is SportCollection.ChannelProgramsCollection -> {
                createPresenterRow(collection, position, ::ChannelsRow, { row ->
                    createChannelPresenter(
                        { item, view, hasFocus -> onItemFocusChanged(row, item, view, hasFocus) },
                        { item -> onItemClicked(row, item) }
                    )
                }, true)
            }

            else -> null
        }
    }

    /**
     * Returns null for a collection with no items, so that collection gets no row at all.
     * Otherwise it builds the row, then builds the tile presenter from that row. It adds a "more"
     * presenter whose focus records a collection-only position and whose click opens the whole
     * collection. Finally it fills a SportAdapter with the items and attaches it to the row.
     */
    fun <T : SportItem, CO : SportCollection<out T>, RI : AdapterBoundItem<*>> createPresenterRow(
        collection: CO,
        position: Int,
        rowPresenterBoundConverter: (CO, Int) -> RI,
        rowPresenterConverter: (RI) -> Presenter<*>,
        releaseResourcesOnDetached: Boolean = true,
    ): RI? {
        if (collection.items.isEmpty()) return null
        val row = rowPresenterBoundConverter(collection, position)
        val rowPresenter = rowPresenterConverter(row)
        val moreItemsPresenter = MoreItemsPresenter(
            ::MoreItemsViewHolder,
            R.layout.hd_snippet_more_items_content,
            ::MoreItemsSnippetDecorator,
            { _: View, hasFocus: Boolean ->
                if (hasFocus) {
                    // Focus on the "more" tile saves only the collection id, so a restore puts
                    // focus back on this row.
                    selectedItem = CollectionIdOnlyPosition(row.item.id)
                    updateSelectedRowIndex(row)
                }
            },
            { viewModel.onCollectionClick(row.item, row.position) },
        )
        // One adapter serves both presenters, so real tiles and the trailing "more" tile can sit
        // in the same row.
        val adapter = SportAdapter(rowPresenter, moreItemsPresenter)
        adapter.setItems(collection.items)
        // Only rows built with the flag left true get a trailing PaymentMarkerImpl (the "more"
        // tile), and only when the collection has more. It always follows real items.
        if (releaseResourcesOnDetached && collection.hasMore()) {
            adapter.appendItem(PaymentMarkerImpl.instance)
        }
        row.setAdapter(adapter)

        // Only announce, live and record rows are linked for event updates. If two collections of
        // the same kind exist, the later row replaces the earlier one in the map.
        when (row) {
            is AnnouncesRow -> rowsByState[SportEventState.ANNOUNCE] = row
            is LivesRow -> rowsByState[SportEventState.LIVE] = row
            is RecordsRow -> rowsByState[SportEventState.RECORDED] = row
        }
        return row
    }

    /**
     * Clears rowsByState first because createRow refills it while the rows are built.
     */
    @CallSuper
    open fun renderCollections(data: C) {
        rowsByState.clear()
        // Positions are indexes into the full collection list, so skipped collections leave gaps.
        // With [empty A, B], row B is first in the grid but has position 1.
        val rows = viewModel.toCollectionsProvider(data).items.mapIndexedNotNull { pos, item ->
            createRow(item, pos, data)
        }
        // If no row is left, a single EmptySlot is shown in place of an empty grid.
        rowsAdapter.setItems(rows.ifEmpty { listOf(EmptySlot()) })
        rows.forEach { row ->
            if (row.rowAdapter?.let { it.itemCount <= 0 } == true) {
                // A row with no tiles is hidden, not removed, so it keeps its place in the list.
                rowsAdapter.setVisible(row, false)
            }
        }
        // Runs after setItems so that the indexes are looked up among the rows just shown.
        restoreSelected()
    }

    /**
     * Focuses the pending position, or the first tile of the first row when there is none or its
     * row is not visible. Without a grid it returns early and selectedItem stays pending.
     */
    fun restoreSelected() {
        val gird = grid ?: return
        val positions = selectedItem?.let { position ->
            val adapters = rowsAdapter.visibleItems
            position.findIndexIn(adapters).takeIf { index ->
                index >= 0
            }?.let { rowIndex ->
                val itemIndex = position.findIndex(adapters[rowIndex])
                // A negative item index becomes 0. For a saved ItemIdPosition whose row is third
                // in the visible list but whose item is gone, the result is (2, 0).
                rowIndex.coerceAtLeast(0) to itemIndex.coerceAtLeast(0)
            }
        } ?: 0 to 0
        gird.selectItem(
            rowPosition = positions.first,
            itemPosition = positions.second,
            isSelectNeeded = { isVisible }
        )
        // Cleared so that a later render does not jump back to an old position. New focus sets it
        // again.
        selectedItem = null
    }

    /**
     * Reads viewLifecycleOwner, so this may be called only while the fragment has a view. The time
     * provider is read from the view model on each call. The program lookup is bound to the view
     * model's actualProgramProvider when the presenter is built.
     */
    fun createChannelPresenter(
        channelProgramListener: ((SportItem.ChannelProgram, View, Boolean) -> Unit)?,
        channelProgramClickListener: ((SportItem.ChannelProgram) -> Unit)?
    ): LiveChannelPresenter<ChannelSelectionSnippetDecorator> {
        return LiveChannelPresenter(
            ::ChannelSelectionSnippetDecorator,
            channelProgramListener,
            channelProgramClickListener,
            viewLifecycleOwner,
            { viewModel.timeProvider },
            viewModel.actualProgramProvider::getProgramForGrid
        )
    }

    /**
     * The lazily created rowsAdapter lives as long as the fragment, so it is detached here before
     * the grid reference is dropped.
     */
    override fun onDestroyView() {
        grid?.adapter = null
        grid = null
        super.onDestroyView()
    }

    /**
     * Program updates run only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setActualProgramUpdating(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setActualProgramUpdating(true)
    }

    /**
     * Writes a type name and ids for each CollectionPosition subtype and removes any key that
     * subtype lacks, so an older value cannot be read back as part of the wrong position. When
     * nothing is pending, all three keys are removed.
     */
    @Suppress("MagicNumber")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedItem?.let {
            when (it) {
                is StartPosition -> {
                    outState.putString(SELECTED_TYPE_KEY, it::class.simpleName)
                    outState.remove(SELECTED_COLLECTION_ID_KEY)
                    outState.remove(SELECTED_ITEM_ID_KEY)
                }

                is ItemIdPosition -> {
                    outState.putString(SELECTED_TYPE_KEY, it::class.simpleName)
                    outState.putString(SELECTED_COLLECTION_ID_KEY, it.collectionId)
                    // An ItemIdPosition without an item id stores only its collection id.
                    it.itemId?.let { itemId ->
                        outState.putString(SELECTED_ITEM_ID_KEY, itemId)
                    } ?: outState.remove(SELECTED_ITEM_ID_KEY)
                }

                is CollectionIdOnlyPosition -> {
                    outState.putString(SELECTED_TYPE_KEY, it::class.simpleName)
                    outState.putString(SELECTED_COLLECTION_ID_KEY, it.collectionId)
                    outState.remove(SELECTED_ITEM_ID_KEY)
                }
            }
        } ?: run {
            outState.remove(SELECTED_TYPE_KEY)
            outState.remove(SELECTED_COLLECTION_ID_KEY)
            outState.remove(SELECTED_ITEM_ID_KEY)
        }

    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the position before the grid and observers are set up, so the first render can
        // apply it. An unknown type name, or a missing collection id for a type that needs one,
        // gives null. An ItemIdPosition with no saved item id comes back with a null item id.
        selectedItem = savedInstanceState?.let { bundle ->
            val typeName = bundle.getString(SELECTED_TYPE_KEY)
            when {
                isClassNamed(StartPosition::class.java, typeName) -> StartPosition.instance
                isClassNamed(ItemIdPosition::class.java, typeName) ->
                    bundle.getString(SELECTED_COLLECTION_ID_KEY)?.let { collectionId ->
                        ItemIdPosition(
                            collectionId,
                            bundle.getString(SELECTED_ITEM_ID_KEY)
                        )
                    }

                isClassNamed(CollectionIdOnlyPosition::class.java, typeName) ->
                    bundle.getString(SELECTED_COLLECTION_ID_KEY)?.let { collectionId ->
                        CollectionIdOnlyPosition(collectionId)
                    }

                else -> null
            }
        }
        setupGrid(view)
        // Presenters without listeners, used only to build view holders ahead of time. The
        // view-type numbers passed below follow the order of the CompositeAdapter arguments, from
        // 0 for announce through 8 for "more". Position 4, the vertical editorial presenter, has
        // no prefetch entry.
        val announcePresenter = AnnounceSnippetPresenter(::AnnounceSnippetDecorator, null, null)
        val livePresenter = LiveEventSnippetPresenter(::LiveSnippetDecorator, null, null)
        val recordPresenter = SportRecordPresenter(::RecordSnippetDecorator, null, null)
        val editorialPresenter = SportEditorialSnippetPresenter(::EditorialSnippetDecorator, null, null)
        val verticalEditorialPresenter = SportEditorialPresenter(::VerticalEditorialSnippetDecorator, null, null)
        val competitionPresenter = CompetitionSnippetPresenter(::CompetitionSnippetDecorator, null, null)
        val teamPresenter = SportTeamPresenter(::TeamSnippetDecorator, null, null)
        val channelPresenter = createChannelPresenter(
            channelProgramListener = null,
            channelProgramClickListener = null
        )
        val moreItemsPresenter = MoreItemsPresenter(
            ::MoreItemsViewHolder,
            R.layout.hd_snippet_more_items_content,
            ::MoreItemsSnippetDecorator,
            null,
            null
        )
        val hashCompositeAdapter = CompositeAdapter(
            announcePresenter,
            livePresenter,
            recordPresenter,
            editorialPresenter,
            verticalEditorialPresenter,
            competitionPresenter,
            teamPresenter,
            channelPresenter,
            moreItemsPresenter
        )
        // Skipped when the subclass gives no prefetcher. Editorial layouts get 20 holders, the
        // "more" tile gets 5 and each other layout gets 10.
        viewPoolPrefetcher?.prefetchViewHolders(
            listOf(
                ViewHolderProvider(
                    layoutId = announcePresenter.layoutRes,
                    count = 10,
                    providerBlock = { hashCompositeAdapter.onCreateViewHolder(it, 0) }
                ),
                ViewHolderProvider(
                    layoutId = livePresenter.layoutRes,
                    count = 10,
                    providerBlock = { hashCompositeAdapter.onCreateViewHolder(it, 1) }
                ),
                ViewHolderProvider(
                    layoutId = recordPresenter.layoutRes,
                    count = 10,
                    providerBlock = { hashCompositeAdapter.onCreateViewHolder(it, 2) }
                ),
                ViewHolderProvider(
                    layoutId = editorialPresenter.layoutRes,
                    count = 20,
                    providerBlock = { hashCompositeAdapter.onCreateViewHolder(it, 3) }
                ),
                ViewHolderProvider(
                    layoutId = competitionPresenter.layoutRes,
                    count = 10,
                    providerBlock = { hashCompositeAdapter.onCreateViewHolder(it, 5) }
                ),
                ViewHolderProvider(
                    layoutId = teamPresenter.layoutRes,
                    count = 10,
                    providerBlock = { hashCompositeAdapter.onCreateViewHolder(it, 6) }
                ),
                ViewHolderProvider(
                    layoutId = channelPresenter.layoutRes,
                    count = 10,
                    providerBlock = { hashCompositeAdapter.onCreateViewHolder(it, 7) }
                ),
                ViewHolderProvider(
                    layoutId = moreItemsPresenter.layoutRes,
                    count = 5,
                    providerBlock = { hashCompositeAdapter.onCreateViewHolder(it, 8) }
                )
            )
        )

        // Each state adds or removes the skeleton, shows the right error or stub screen and then
        // renders any content.
        observe(viewModel.collectionsLiveData) { state ->
            with(router) {
                if (state.loading) {
                    // A skeleton is added only when no added fragment already has its tag. If
                    // fragments is null, nothing happens.
                    fragments?.none {
                        it.tag == HdCommonSkeletonFragment::class.java.simpleName && it.isAdded
                    }?.let { canAdd ->
                        if (canAdd) {
                            addFragment(
                                HdCommonSkeletonFragment.newInstance(
                                    columnsCount = viewModel.columnsCount,
                                    gridOrientation = HdCommonSkeletonFragment.GridOrientation.HORIZONTAL
                                )
                            )
                        }
                    }
                } else {
                    // When loading ends, every added skeleton is removed.
                    fragments?.filter {
                        it.tag == HdCommonSkeletonFragment::class.java.simpleName && it.isAdded
                    }?.forEach {
                        removeFragment(it)
                    }
                }
            }
            // The grid is hidden during loading and shown when loading ends.
            grid?.apply { setVisibleOrInvisible(!state.loading) }

            when (val error = state.error) {
                is UserHasNotSubscriptionException -> {
                    router.showErrorOrClear(error) { SubscriptionSportStubFragment() }
                }

                is SportCollectionsIsEmptyException -> {
                    // The empty stub's retry calls resetRows, which clears the event-row links
                    // before loading again.
                    router.showErrorOrClear(error) {
                        EmptySportStubFragment().apply { onRetryListener = { resetRows() } }
                    }
                }

                else -> {
                    // For any other error, or none, both stub screens are removed before
                    // showExtendedError is called. Its button reloads the collections and is
                    // enabled only when shouldShowHeader is true.
                    router.fragments?.filter {
                        it.tag == SubscriptionSportStubFragment::class.java.simpleName && it.isAdded
                    }?.forEach {
                        router.removeFragment(it)
                    }
                    router.fragments?.filter {
                        it.tag == EmptySportStubFragment::class.java.simpleName && it.isAdded
                    }?.forEach {
                        router.removeFragment(it)
                    }
                    router.showExtendedError(
                        error,
                        onButtonClick = { viewModel.loadCollections() },
                        buttonsEnabled = shouldShowHeader()
                    )
                }
            }

            // Content is rendered even when the same state also carries an error.
            state.content?.let { renderCollections(it) }
        }
        // Each update targets the row linked to its event state. A state with no linked row, or a
        // row with no adapter, is skipped.
        observe(viewModel.eventsLiveData) { events ->
            events?.forEach { (state, updated) ->
                val row = rowsByState[state] ?: return@forEach
                val rowAdapter = row.rowAdapter ?: return@forEach
                // Updated events replace the shown ones with the same contentId; new ones go first.
                val newEvents = updated.associateByTo(LinkedHashMap(updated.size)) { it.contentId }
                // Tiles that are not events, such as the "more" tile, keep their place. For shown
                // [e1, e2, e3] and updates [e2', e5], the result is [e5, e1, e2', e3]. If updates
                // repeat a contentId, the last one wins.
                val tiles = rowAdapter.visibleItems.map { item ->
                    (item as? SportItem.Event)?.let { newEvents.remove(it.contentId) } ?: item
                }
                rowAdapter.setItems(newEvents.values.toList() + tiles)
                // The row's visibility is set again from its new tile count.
                rowsAdapter.setVisible(row, rowAdapter.itemCount > 0)
            }
        }
    }

    /**
     * Acts only when focus is gained; losing focus changes nothing. A tile in a promo collection
     * records the start position. Any other tile records its collection id and item id. The
     * impression tracker then gets the focused view when a grid exists.
     */
    fun onItemFocusChanged(row: PositionedItem<*>, item: SportItem, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val collection = row.item
            selectedItem = if (collection.type == SportCollectionType.PROMOS) {
                StartPosition.instance
            } else {
                ItemIdPosition(collection.id, item.id)
            }
            updateSelectedRowIndex(row)
            grid?.let { grid ->
                snippetsTracker.onViewFocused(view, grid)
            }
        }
    }

    fun onItemClicked(row: PositionedItem<*>, item: SportItem) {
        row.rowAdapter?.let { adapter ->
            val positionInRow = adapter.indexOfItem(item)
            viewModel.onEventClick(row.item, row.position, item, positionInRow)
        }
    }

    private class BottomSpacingDecoration : RecyclerView.ItemDecoration()
}
