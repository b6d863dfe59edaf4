/*
 * Builds a TV selection window as a vertical grid of horizontal rows, turning each page of
 * selections from the view model into rows of content, poster and more-items snippets. Focus
 * callbacks on every snippet update the pages loader's selected value, the remembered
 * `selectedState` and the content header, while clicks are routed to the abstract open methods
 * that subclasses implement. `updateRows` creates the rows and `setRows` stores them in
 * `rowsAdapter`; on a first page, `restoreSelected` moves focus back to the remembered cell.
 * `selectedState` is written to the saved bundle in `onSaveInstanceState` and read back in
 * `onViewCreated` before `initUi` attaches the adapter to the grid.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import app.presentation.adapter.DecoratedPresenterAdapter
import app.presentation.adapter.ItemTypeMapper
import app.presentation.adapter.TrackingPresenterAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import watchoption.DurationItem
import watchoption.WatchingOption
import extensions.AdapterUtils
import app.state3.FlagCallback
import app.model2.UnseenFilm
import app.featureflags.NotificationToggle
import tv.payment.ChannelProgramButtonItem
import tv.payment.PaymentMarker
import tv.payment.PaymentMarkerImpl
import app.state2.ResourceState
import observers2.DispatchingObserver
import app.content2.ClassNameMatcher
import app.android.res.getFraction
import app.selectionrow.HdContinueWatchingSelectionRow
import app.selectionrow.HdFavoriteSelectionRow
import app.selectionrow.HdMultiSelectionRow
import app.selectionrow.HdOriginalSelectionRow
import app.selectionrow.HdSimpleSelectionRow
import app.selectionrow.HdTopSelectionRow
import app.selectionrow.PromoblockSelectionRow
import app.selectionrow.RowPositionFinder
import app.selectionrow.SelectableRow
import app.selectionrow.SelectionWindowHelper
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.selections.SelectionType
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel
import ru.syreno.tv.hd.presentation.base.HdPagesLoader
import ru.syreno.tv.hd.presentation.base.HdViewPoolPrefetcher
import ru.syreno.tv.hd.presentation.base.ViewHolderProvider as ViewHolderPrefetchSpec
import ru.syreno.tv.hd.presentation.base.presenter.FilteredSnippetPresenter as ButtonPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionItemSnippetPresenter as ContentItemPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionPosterSnippetPresenter as MultiSelectionItemPresenter
import ru.syreno.tv.hd.presentation.base.presenter.Presenter
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.RowPresenter
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalGrid
import ru.syreno.tv.hd.presentation.base.view.snippet.HdButtonSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.HdContentSnippetDecorator
import ru.syreno.tv.hd.presentation.content.BaseHdContentHeaderFragment
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.HdSelectionSnippetDecorator
import ru.syreno.zeasn.tv.R
import app.original.selection.SelectionWindowAsItem as LinkItem
import app.original.selection.SelectionItem as MultiSelectionItem
import app.original.selection.SelectionAsItem as NestedSelectionItem
import app.original.selection.PromoItemBase
import app.original.selection.Selection
import app.original.selection.StreamingSelection
import app.callbacks2.SubscriptionSelection

abstract class BaseHdSelectionWindowFragment<StateInfo : SubscriptionSelection,
        VM : BaseSelectionWindowViewModel<StateInfo>> : BaseHdContentHeaderFragment() {

    /**
     * Read through `invoke()` each time `createContentItemPresenter` runs, so it must be set
     * before any rows are built or the view pool is prefetched.
     */
    override lateinit var top250NewDesignFlag: FlagCallback

    /**
     * `updateRows` calls this once per row and hands the resulting lambda to that row's
     * presenters; their focus callbacks do nothing once it returns false.
     */
    abstract fun getIsDataActual(): () -> Boolean
    abstract val viewModel: VM
    /**
     * When null, `prefetchViewPool` does nothing.
     */
    open val viewPoolPrefetcher: HdViewPoolPrefetcher? get() = null
    /**
     * Extra presenters and holder counts that `prefetchViewPool` registers and warms on top of its
     * three built-in snippet types.
     */
    open fun getPrefetchSpecs(): List<PresenterSlot>? = null
    open val sharedViewPool: RecyclerView.RecycledViewPool? get() = null

    /**
     * Called once, when `rowsAdapter` is first built.
     */
    abstract fun getRowPresenter(): RowPresenter<out SelectableRow>
    lateinit var favoriteLabelInSelectionsFlag: NotificationToggle

    /**
     * Assigned only at the end of `initUi`, so `restoreSelected` and any other reader throws
     * `UninitializedPropertyAccessException` if it runs earlier.
     */
    lateinit var grid: HdHorizontalGrid
        private set

    /**
     * Locator of the last focused item. It is set on focus, restored from the bundle in
     * `onViewCreated`, and cleared when the grid cannot find the cell it points to.
     */
    var selectedState: RowPositionFinder? = null

    /**
     * The dimension and fraction values below are lazy, so resources are only read on first use,
     * once the fragment has a context.
     */
    @JvmField val rowOffsetLazy = lazy {
        SelectionWindowHelper.resolveDimension(this, "requireContext()", R.dimen.hd_content_grid_row_offset)
    }
    /**
     * Fallback bottom gap for any row for which `getRowSpacing` returns null.
     */
    private val rowSpacingLazy = lazy {
        SelectionWindowHelper.resolveDimension(this, "requireContext()", R.dimen.hd_selection_window_grid_row_spacing)
    }
    /**
     * Pair of (above, below) fade fractions.
     */
    @JvmField val rowFadeLazy = lazy {
        requireContext().let {
            Pair(
                it.getFraction(R.fraction.hd_content_grid_row_above_fade),
                it.getFraction(R.fraction.hd_content_grid_row_below_fade)
            )
        }
    }

    /**
     * The fade of rows that have none of their own; subclasses give it to the rows they choose.
     */
    protected val defaultRowFade: Pair<Float, Float> get() = rowFadeLazy.value

    /**
     * Offsets and spacings for specific row types, returned by `getRowOffset` and `getRowSpacing`
     * below.
     */
    private val multiSelectionRowOffsetLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_multi_selection_row_offset
        )
    }
    private val multiSelectionRowSpacingLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_multi_selection_row_spacing
        )
    }

    private val channelsSelectionRowOffsetLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_channels_selection_row_offset
        )
    }
    private val channelsSelectionRowSpacingLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_channels_selection_row_spacing
        )
    }

    /**
     * Original rows have an offset here but no spacing entry, so they get the default
     * `rowSpacingLazy` gap.
     */
    private val originalSelectionRowOffsetLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_original_selection_row_offset
        )
    }

    private val topSelectionRowOffsetLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_top_selection_row_offset
        )
    }
    private val topSelectionRowSpacingLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_top_selection_row_spacing
        )
    }

    private val promoblockRowOffsetLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_promoblock_row_offset
        )
    }
    private val promoblockRowSpacingLazy = lazy {
        SelectionWindowHelper.resolveDimension(
            this, "requireContext()", R.dimen.hd_selection_window_grid_promoblock_row_spacing
        )
    }

    /**
     * Shared by multiselection and original rows through `getRowFade`.
     */
    private val centeredRowFadeLazy = lazy {
        requireContext().let {
            Pair(
                it.getFraction(R.fraction.hd_selection_window_grid_centered_row_above_fade),
                it.getFraction(R.fraction.hd_selection_window_grid_centered_row_below_fade)
            )
        }
    }

    /**
     * The adapter is built on first access, so getRowPresenter and sharedViewPool are read
     * once.
     */
    val rowsAdapter: DecoratedPresenterAdapter<SelectableRow> by lazy {
        // `sharedViewPool` is passed in here as well as being set on the grid in `initUi`.
        HdSelectionWindowAdapter(
            this,
            sharedViewPool,
            getRowPresenter()
        )
    }

    /**
     * Its scroll listener is attached in `initUi`, and its state is saved and restored together
     * with the focus state. `onDataReload` is handed over as its reload callback.
     */
    val pagesLoader: HdPagesLoader<Selection<*>, Pair<SelectedRowType, String>> by lazy {
        HdPagesLoader(viewModel, HdSelectionWindowStateSaver(), ::onDataReload)
    }

    /**
     * Returns null for every row type except multiselection and original rows; overrides call
     * super and add their own types.
     */
    @CallSuper
    open fun getRowFade(row: SelectableRow): Pair<Float, Float>? {
        return when (row) {
            is HdMultiSelectionRow, is HdOriginalSelectionRow -> centeredRowFadeLazy.value
            else -> null
        }
    }

    /**
     * Null for any row not listed, for example `HdSimpleSelectionRow`.
     */
    @CallSuper
    open fun getRowOffset(row: SelectableRow): Int? {
        return when (row) {
            is HdMultiSelectionRow -> multiSelectionRowOffsetLazy.value
            is HdOriginalSelectionRow -> originalSelectionRowOffsetLazy.value
            is HdTopSelectionRow -> topSelectionRowOffsetLazy.value
            is PromoblockSelectionRow -> promoblockRowOffsetLazy.value
            else -> null
        }
    }

    /**
     * A null result makes the grid decoration fall back to `rowSpacingLazy`.
     */
    @CallSuper
    open fun getRowSpacing(row: SelectableRow): Int? {
        return when (row) {
            is HdMultiSelectionRow -> multiSelectionRowSpacingLazy.value
            is HdTopSelectionRow -> topSelectionRowSpacingLazy.value
            is PromoblockSelectionRow -> promoblockRowSpacingLazy.value
            else -> null
        }
    }

    /**
     * Reached from `bindSelectionItem` when a content item is clicked.
     */
    abstract fun openItem(
        id: String,
        title: String?,
        index: Int,
        total: Int,
        selection: Selection<*>,
        selectionTitle: String?,
        selectionIndex: Int,
        licenseType: WatchingOption?
    )

    /**
     * Reached when a nested selection poster or a more-items button is clicked; the two callers
     * fill the arguments differently.
     */
    abstract fun openSelection(
        id: String,
        data: Selection<*>,
        name: String?,
        type: Int,
        selectionType: SelectionType,
        pageTitle: String?,
        selectionTitle: String?,
        selectionId: String?,
        index: Int,
        total: Int,
        subscriptionOptions: Collection<*>?
    )

    abstract fun openLink(link: String, title: String?, selectionId: String?)
    abstract fun onDataReload()
    abstract fun renderSelectionWindowState(state: ResourceState<out StateInfo>?)
    abstract fun onRowSelected(index: Int)

    /**
     * Decoration, row callback and scroll listener are installed before the adapter is set, and
     * `grid` is assigned last.
     */
    @CallSuper
    open fun initUi(view: View) {
        view.findViewById<HdHorizontalGrid>(R.id.selectionWindowGrid).apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outSpacing: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    (parent.adapter as? DecoratedPresenterAdapter<*>)?.run {
                        // `getChildAdapterPosition` returns -1 for views without a bound position;
                        // the check keeps `getItem` away from that index. Only the bottom edge
                        // gets a gap, so rows stack with a row-type-specific space under each. For
                        // example, a `PromoblockSelectionRow` gets the promoblock spacing and an
                        // `HdSimpleSelectionRow` gets `rowSpacingLazy`.
                        val pos = parent.getChildAdapterPosition(view)
                        if (pos >= 0) {
                            outSpacing.top = 0
                            outSpacing.bottom = getRowSpacing(getItem(pos) as SelectableRow) ?: rowSpacingLazy.value
                            outSpacing.left = 0
                            outSpacing.right = 0
                        }
                    }
                }
            })

            // Only the position from the grid's callback is forwarded.
            onRowSelected = { _, pos -> this@BaseHdSelectionWindowFragment.onRowSelected(pos) }
            addOnScrollListener(pagesLoader.gridOnScrollListener)

            adapter = rowsAdapter
            setRecycledViewPool(this@BaseHdSelectionWindowFragment.sharedViewPool)
            // Keeps five off-screen rows cached before they go back to the pool.
            setItemViewCacheSize(5)
            grid = this
        }
    }

    /**
     * Called by the more-items button on both focus gain and loss. On gain, the header loads the
     * selection's first item if it is a `StreamingSelection` or `UnseenFilm`, and is cleared if
     * the data or its first item is null. For a first item of another type the header is left as
     * is, because the `let` block then yields `Unit` rather than null.
     */
    open fun updateContentHeaders(
        selection: Selection<*>,
        subscriptionOptions: Collection<SubscriptionOption>?,
        view: View?,
        enabled: Boolean
    ) {
        if (enabled) {
            (selection.data?.firstOrNull() as PromoItemBase?)?.let {
                if ((it is StreamingSelection) || (it is UnseenFilm)) {
                    headerViewModel.loadContent(it, subscriptionOptions)
                }
            } ?: headerViewModel.clearHeader()
        }
        // Header presenters fade out when the button loses focus and return when it gains it.
        contentHeaderPresenters.forEach { it.fade(!enabled) }
    }

    @CallSuper
    open fun updatePagesLoaderSelection(selection: Selection<*>, title: String?, selectionIndex: Int) {
        // Runs on every focus gain, before the focus is passed on, so the loader always tracks the
        // row that holds focus.
        pagesLoader.selectedValue = pagesLoader.selectedHelper.get(selection)
    }

    /**
     * Click handler for content items. The id comes from `id` for a `StreamingSelection` and from
     * `contentId` for an `UnseenFilm`; any other type, or a null id, opens nothing.
     */
    fun bindSelectionItem(
        selection: Selection<*>,
        title: String?,
        index: Int,
        data: PromoItemBase,
        pos: Int
    ) {
        when (data) {
            is StreamingSelection -> data.id
            is UnseenFilm -> data.contentId
            else -> null
        }?.apply {
            // Despite its name, `id` holds the item's title and is passed as `openItem`'s title;
            // inside `apply`, `this` is the chosen id.
            val id = data.title
            // Position of the item within the selection, or -1 if it is not among `items`.
            val pageNum = selection.items.indexOf(data)
            openItem(
                this, id, pageNum, pos, selection, title, index,
                (data as? DurationItem)?.watchingOption
            )
        }
    }

    /**
     * Acts only when focus is gained. It records the item's locator, then shows and loads the
     * header for content items, or clears it for anything else, such as poster items.
     */
    open fun onItemFocusChanged(
        selection: Selection<*>,
        item: Any,
        subscriptionOptions: Collection<SubscriptionOption>?,
        view: View,
        hasFocus: Boolean,
        headerVisible: MutableLiveData<Boolean>? = null
    ) {
        if (hasFocus) {
            selectedState = RowPositionFinder.create(selection, item)

            when (item) {
                is StreamingSelection, is UnseenFilm -> {
                    showContentHeader()
                    headerViewModel.loadContent(item, subscriptionOptions)
                }
                else -> hideContentHeader()
            }
        }
    }

    /**
     * Brings both header presenters back to full opacity.
     */
    private fun showContentHeader() = contentHeaderPresenters.forEach { it.fade(false) }

    /**
     * Items with no content of their own leave the header empty.
     */
    private fun hideContentHeader() = headerViewModel.clearHeader()

    /**
     * Rows of `SELECTION` and `ANNOUNCE` go through `createSelectionRow`, whose `else` branch
     * makes them `HdSimpleSelectionRow`. `MULTISELECTION` gets a poster row with no button
     * presenters. Any other type returns null, and `updateRows` drops that row.
     */
    @CallSuper
    open fun createRow(
        isActual: () -> Boolean,
        selection: Selection<out PromoItemBase>,
        title: String?,
        startIndex: Int,
        subscriptionOptions: Map<String, SubscriptionOption>
    ): SelectableRow? {
        return when (selection.type) {
            SelectionType.SELECTION, SelectionType.ANNOUNCE ->
                createSelectionRow(isActual, selection, title, startIndex, subscriptionOptions.values)

            SelectionType.MULTISELECTION -> {
                // The same mapper is given to the adapter and, through `indexOf`, to the click
                // handler as its count function.
                val presenterSelector = ItemTypeMapper()
                val presenter = createSelectionPresenter(isActual, selection, title, startIndex, presenterSelector::indexOf)
                HdMultiSelectionRow(
                    TrackingPresenterAdapter(presenter, arrayOf(), presenterSelector).apply {
                        addItems(selection.items)
                    },
                    selection.id,
                    selection.type,
                    selection.title
                )
            }

            else -> null
        }
    }

    /**
     * Poster items report focus with null subscription options. A click on a `LinkItem` opens its
     * target window; a click on a `NestedSelectionItem` opens that nested selection, passing
     * `startIndex` as the type, `item.type` as the selection type and its index in `items`. Other
     * item types are ignored.
     */
    private fun createSelectionPresenter(
        isActual: () -> Boolean,
        selection: Selection<*>,
        title: String?,
        startIndex: Int,
        getItemBoundsCount: (Any) -> Int
    ) = MultiSelectionItemPresenter(
        ::HdSelectionSnippetDecorator,
        { item: MultiSelectionItem, view: View, active: Boolean ->
            if (isActual()) {
                if (active) {
                    updatePagesLoaderSelection(selection, title, startIndex)
                }
                onItemFocusChanged(selection, item, null, view, active)
            }
        },
        { item: MultiSelectionItem ->
            val itemBoundsCount = getItemBoundsCount(item)
            when (item) {
                is LinkItem -> openLink(item.targetWindowId, item.title, item.itemId)
                is NestedSelectionItem -> openSelection(
                    item.id, selection, title, startIndex, item.type, item.title, null,
                    item.itemId, selection.items.indexOf(item), itemBoundsCount, null
                )
            }
        }
    )

    /**
     * Content items come first, followed by a trailing marker when the selection has more. The row
     * class follows the selection type, and every type other than continue-watching and favorites
     * becomes a simple row.
     */
    fun createSelectionRow(
        isActual: () -> Boolean,
        selection: Selection<*>,
        title: String?,
        startIndex: Int,
        subscriptionOptions: Collection<SubscriptionOption>?
    ): SelectableRow {
        val presenterSelector = ItemTypeMapper()
        val adapter = TrackingPresenterAdapter(
            createSelectionItemPresenter(isActual, selection, title, startIndex, subscriptionOptions, presenterSelector::indexOf, null),
            arrayOf(createMoreItemsPresenter(isActual, selection, title, startIndex, null, subscriptionOptions)),
            presenterSelector
        ).apply {
            addItems(selection.items)
            // The more-items button is appended after the items, so it is the row's last element,
            // which is what restoreSelected looks up for MORE_ITEMS.
            if (selection.hasMore()) {
                AdapterUtils.appendItem(this, PaymentMarkerImpl.instance)
            }
        }

        return when (selection.type) {
            SelectionType.CONTINUE_WATCHING -> HdContinueWatchingSelectionRow(adapter, selection.type, title)
            SelectionType.FAVORITES -> HdFavoriteSelectionRow(adapter, selection.id, selection.type, title)
            else -> HdSimpleSelectionRow(adapter, selection.id, selection.type, title)
        }
    }

    /**
     * The filter keeps this presenter to `ChannelProgramButtonItem` items. A click opens the whole
     * selection, passing `selectionIndex` as both type and index and `items.size` as the total.
     */
    fun createMoreItemsPresenter(
        isActual: () -> Boolean,
        selection: Selection<*>,
        selectionTitle: String?,
        selectionIndex: Int,
        selectionSubtitle: String?,
        subscriptionOptions: Collection<SubscriptionOption>?
    ): ButtonPresenter<ChannelProgramButtonItem, HdButtonSnippetDecorator> = ButtonPresenter(
        { it is ChannelProgramButtonItem },
        R.layout.hd_snippet_more_items_content,
        ::HdButtonSnippetDecorator,
        { item: ChannelProgramButtonItem, view: View, active: Boolean ->
            if (isActual()) {
                if (active) {
                    // The focused button is remembered here, unlike content items, which record it
                    // in onItemFocusChanged.
                    selectedState = RowPositionFinder.create(selection, item)
                    updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
                }
                // Runs on loss as well as gain, which is what fades the header when focus leaves
                // the button.
                updateContentHeaders(selection, subscriptionOptions, view, active)
            }
        },
        { _: ChannelProgramButtonItem ->
            openSelection(
                selection.id, selection, selectionTitle, selectionIndex,
                selection.type, selectionTitle, selectionSubtitle,
                selection.selectionId, selectionIndex, selection.items.size,
                subscriptionOptions
            )
        }
    )

    /**
     * Focus gain updates the pages loader, then both gain and loss go to `onItemFocusChanged`. A
     * click goes to `bindSelectionItem` with the count function's value for the item as its
     * position.
     */
    fun createSelectionItemPresenter(
        isActual: () -> Boolean,
        selection: Selection<*>,
        selectionTitle: String?,
        selectionIndex: Int,
        subscriptionOptions: Collection<SubscriptionOption>?,
        getItemBoundsCount: (Any) -> Int,
        isHeaderVisible: MutableLiveData<Boolean>?
    ): ContentItemPresenter<HdContentSnippetDecorator> = createContentItemPresenter(
        { item, view, active ->
            if (isActual()) {
                if (active) {
                    updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
                }
                onItemFocusChanged(selection, item, subscriptionOptions, view, active, isHeaderVisible)
            }
        },
        { item ->
            bindSelectionItem(selection, selectionTitle, selectionIndex, item, getItemBoundsCount(item))
        },
        viewModel.priceFormatter
    )

    /**
     * The top-250 flag is read once here, so each presenter keeps the value it had when it was
     * built; the favorite-label toggle is passed as an object.
     */
    fun createContentItemPresenter(
        onSelected: ((PromoItemBase, View, Boolean) -> Unit)?,
        onClick: ((PromoItemBase) -> Unit)?,
        priceFormatter: (PriceDetails) -> String
    ): ContentItemPresenter<HdContentSnippetDecorator> = ContentItemPresenter(
        ::HdContentSnippetDecorator,
        onSelected,
        onClick,
        priceFormatter,
        top250NewDesignFlag.invoke(),
        favoriteLabelInSelectionsFlag
    )

    /**
     * The pages loader is saved first, then four keys that together describe `selectedState`; with
     * no state, all four are removed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        pagesLoader.saveState(outState)

        selectedState?.let {
            // The simple class name is what `onViewCreated` matches through `ClassNameMatcher` to
            // rebuild the finder.
            outState.putString(SELECTED_TYPE_KEY, it::class.simpleName)
            // Only these four finder types carry a selection id, and they are the same four whose
            // restore reads one back.
            when (it) {
                is RowPositionFinder.MultiselectionPositionFinder -> outState.putString(SELECTED_SELECTION_ID_KEY, it.selectionId)
                is RowPositionFinder.PromoPositionFinder -> outState.putString(SELECTED_SELECTION_ID_KEY, it.selectionId)
                is RowPositionFinder.ChannelProgramsPositionFinder -> outState.putString(SELECTED_SELECTION_ID_KEY, it.selectionId)
                is RowPositionFinder.DefaultPositionFinder -> outState.putString(SELECTED_SELECTION_ID_KEY, it.selectionId)
                else -> outState.remove(SELECTED_SELECTION_ID_KEY)
            }
            // The finder's `title` is stored under the item-id key and comes back as the item id
            // passed to the restored finder.
            it.title?.also { itemId -> outState.putString(SELECTED_ITEM_ID_KEY, itemId) }
                ?: kotlin.run { outState.remove(SELECTED_ITEM_ID_KEY) }
            outState.putSerializable(SELECTED_BUTTON_TYPE_KEY, it.buttonType)
        } ?: kotlin.run {
            outState.remove(SELECTED_TYPE_KEY)
            outState.remove(SELECTED_SELECTION_ID_KEY)
            outState.remove(SELECTED_ITEM_ID_KEY)
            outState.remove(SELECTED_BUTTON_TYPE_KEY)
        }
    }

    /**
     * Loader state and `selectedState` are restored before `initUi` wires the grid and before the
     * view model is observed.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagesLoader.restoreState(savedInstanceState)

        // Null on a fresh start. Finders that need a selection id become null if it was not saved,
        // and an unknown type name also gives null.
        selectedState = savedInstanceState?.let { savedInstanceState ->
            val selectionType = savedInstanceState.getString(SELECTED_TYPE_KEY)
            val selectionItemId = savedInstanceState.getString(SELECTED_ITEM_ID_KEY)
            // Missing or non-`ButtonType` values become null.
            val buttonType = savedInstanceState.getSerializable(SELECTED_BUTTON_TYPE_KEY).let { it as? ButtonType }

            when {
                ClassNameMatcher.matches(RowPositionFinder.ContinueWatchingPositionFinder::class.java, selectionType) ->
                    RowPositionFinder.ContinueWatchingPositionFinder(selectionItemId, buttonType)
                ClassNameMatcher.matches(RowPositionFinder.UpsalePositionFinder::class.java, selectionType) ->
                    RowPositionFinder.UpsalePositionFinder(selectionItemId, buttonType)
                ClassNameMatcher.matches(RowPositionFinder.FavoritesPositionFinder::class.java, selectionType) ->
                    RowPositionFinder.FavoritesPositionFinder(selectionItemId, buttonType)
                ClassNameMatcher.matches(RowPositionFinder.PromoPositionFinder::class.java, selectionType) ->
                    savedInstanceState.getString(SELECTED_SELECTION_ID_KEY)?.let {
                        RowPositionFinder.PromoPositionFinder(it, selectionItemId, buttonType)
                    }
                ClassNameMatcher.matches(RowPositionFinder.MultiselectionPositionFinder::class.java, selectionType) ->
                    savedInstanceState.getString(SELECTED_SELECTION_ID_KEY)?.let {
                        RowPositionFinder.MultiselectionPositionFinder(it, selectionItemId, buttonType)
                    }
                ClassNameMatcher.matches(RowPositionFinder.ChannelProgramsPositionFinder::class.java, selectionType) ->
                    savedInstanceState.getString(SELECTED_SELECTION_ID_KEY)?.let {
                        RowPositionFinder.ChannelProgramsPositionFinder(it, selectionItemId, buttonType)
                    }
                ClassNameMatcher.matches(RowPositionFinder.DefaultPositionFinder::class.java, selectionType) ->
                    savedInstanceState.getString(SELECTED_SELECTION_ID_KEY)?.let {
                        RowPositionFinder.DefaultPositionFinder(it, selectionItemId, buttonType)
                    }
                else -> null
            }
        }

        initUi(view)
        viewModel.selectionsState.observe(viewLifecycleOwner, DispatchingObserver(this))
        prefetchViewPool()
    }

    // Warms up the view pool with holders for the snippet types shown in the rows
    private fun prefetchViewPool() {
        viewPoolPrefetcher?.let { prefetcher ->
            val dummySelectionItemPresenter = createContentItemPresenter(null, null) { "" }
            val selectionPresenter = MultiSelectionItemPresenter(::HdSelectionSnippetDecorator, null, null)
            val moreItemsPresenter = ButtonPresenter<ChannelProgramButtonItem, HdButtonSnippetDecorator>(
                { it is ChannelProgramButtonItem },
                R.layout.hd_snippet_more_items_content,
                ::HdButtonSnippetDecorator,
                null,
                null
            )
            val prefetchSpecs = getPrefetchSpecs() ?: emptyList()
            val adapter = TrackingPresenterAdapter(
                dummySelectionItemPresenter,
                arrayOf(selectionPresenter,
                moreItemsPresenter,
                *prefetchSpecs.map { it.presenter }.toTypedArray()),
                null
            )
            prefetcher.prefetchViewHolders(
                listOf(
                    ViewHolderPrefetchSpec(dummySelectionItemPresenter.viewType, 70, adapter::createViewHolder),
                    ViewHolderPrefetchSpec(selectionPresenter.viewType, 20, adapter::createViewHolder),
                    ViewHolderPrefetchSpec(moreItemsPresenter.viewType, 5, adapter::createViewHolder),
                    *prefetchSpecs.map {
                        ViewHolderPrefetchSpec(it.presenter.viewType, it.count, adapter::createViewHolder)
                    }.toTypedArray()
                )
            )
        }
    }

    /**
     * If the remembered row is not found, or nothing is remembered, focus goes to (0, 0).
     * Otherwise the column is the last button or marker for the two button types, or the item's
     * index. For example, row 3 with `MORE_ITEMS` and the button at index 10 gives (3, 10); with
     * no button, -1 falls back to (3, 0).
     */
    fun restoreSelected() {
        // Row and column of the remembered item, falling back to the first cell
        val selectedPos = selectedState?.let { selected ->
            val rows = rowsAdapter.items.map { it.first }
            val rowIndex = selected.indexInRows(rows)
            if (rowIndex >= 0) {
                val columnIndex = when (selected.buttonType) {
                    ButtonType.MORE_ITEMS ->
                        rows[rowIndex].rowAdapter?.items?.indexOfLast { it.first is ChannelProgramButtonItem } ?: -1
                    ButtonType.EDIT_SELECTION ->
                        rows[rowIndex].rowAdapter?.items?.indexOfLast { it.first is PaymentMarker } ?: -1
                    else -> selected.indexInItems(rows[rowIndex])
                }
                Pair(rowIndex.coerceAtLeast(0), columnIndex.takeIf { it >= 0 } ?: 0)
            } else {
                null
            }
        }
        val (selectedRowIndex, selectedColumnIndex) = selectedPos ?: Pair(0, 0)

        // Selection only happens while the fragment is visible. A miss clears `selectedState`, so
        // later restores start at the first cell.
        grid.selectItem(
            selectedRowIndex,
            selectedColumnIndex,
            isSelectNeeded = { isVisible },
            onNotFound = { selectedState = null },
            onLastRowItemFocused = viewModel::onLastLoadedRowSelected
        )
    }

    /**
     * Only a first page replaces the rows and restores focus; later pages are appended and leave
     * focus alone.
     */
    @CallSuper
    open fun setRows(rows: List<SelectableRow>, info: StateInfo, isFirstPage: Boolean) {
        when (isFirstPage) {
            true -> rowsAdapter.setItems(rows).also { restoreSelected() }
            false -> rowsAdapter.addItems(rows)
        }
    }

    /**
     * A null state clears all rows, and an empty page clears the header. Start indices on later
     * pages are offset by the rows already loaded, read before this page is added. With 12 rows
     * loaded, the second page's rows start at 12. Rows that `createRow` drops still use up an
     * index, so a page of types (`SELECTION`, other, `SELECTION`) yields rows numbered 0 and 2.
     */
    fun updateRows(info: StateInfo?) {
        if (info?.paging?.items?.isEmpty() == true) {
            headerViewModel.clearHeader()
        }
        info?.run {
            val isFirstPage = paging.isFirst
            val rows = paging.items.mapIndexedNotNull { index, original ->
                createRow(
                    getIsDataActual(), original, original.title,
                    if (isFirstPage) index else rowsAdapter.itemCount + index,
                    info.subscriptionOptions
                )
            }
            // `setRows` returns `Unit`, so the `?:` branch runs only when `info` is null.
            setRows(rows, info, isFirstPage)
        } ?: rowsAdapter.clear()
    }

    /**
     * Bundle keys for the four parts of `selectedState`.
     */
    companion object {
        private const val SELECTED_TYPE_KEY = "SELECTED_TYPE_KEY"
        private const val SELECTED_ITEM_ID_KEY = "SELECTED_ITEM_ID_KEY"
        private const val SELECTED_SELECTION_ID_KEY = "SELECTED_SELECTION_ID_KEY"
        private const val SELECTED_BUTTON_TYPE_KEY = "SELECTED_BUTTON_TYPE_KEY"
    }

    /**
     * Extra presenter for `prefetchViewPool`, with the number of holders to create for its view
     * type.
     */
    class PresenterSlot(
        val count: Int,
        val presenter: Presenter<*>
    )
}
