/*
 * Builds the home page's selection window, a vertical grid of horizontal rows, and routes the
 * grid's focus, click and scroll events to view models, header presenters and analytics. The base
 * fragment asks createRow for each selection; createRow picks a row class, a snippet presenter and
 * button presenters by selection type, and setRows may put a promoblock row in front. Row
 * callbacks capture getIsDataActual, so after dataVersion is bumped by onDataReload or onStop,
 * callbacks from older rows do nothing. Focus in a row first reports the row through
 * updatePagesLoaderSelection, then runs onItemFocusChanged, which hides headers, feeds the
 * impression tracker and updates the drawer. Loading is requested in onStart and on subprofile
 * change, carried out in onEnter, and cancelled in onExit.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import adapterext.addItem
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import watchoption.WatchingOption as ContentDeeplink
import watchoption.isPlayback
import drawer.DrawerAppearance
import app.android.res.getDimensionPixelSize as dimenPx
import extensions.filterNotNullSecond
import features.ContinueWatchingEditFeature
import observers.OpenContentObserver
import ru.syreno.domain.model.OpenContentEvent
import watchoption.DurationItem
import org.koin.android.ext.android.inject
import app.presentation.adapter.CompositeAdapter as ItemsAdapter
import app.presentation.adapter.ItemTypeMapper as RowFocusState
import app.presentation.adapter.TrackingPresenterAdapter as SelectionRowAdapter
import app.presentation.adapter.CompositeAdapter as SnippetsAdapter
import rowitems.EditButtonItem
import rowitems.MoreButtonItem
import app.selectionrow.ChannelProgramsSelectionRow as ChannelProgramsRow
import app.selectionrow.HdContinueWatchingSelectionRow as ContinueWatchingRow
import rows.FocusOnScrollIdleListener
import app.selectionrow.HdOriginalSelectionRow as OriginalRow
import app.selectionrow.PromoblockSelectionRow as PromoblockRow
import app.selectionrow.SelectionRow
import app.selectionrow.SelectableRow
import app.selectionrow.HdTopSelectionRow as TopRow
import app.selectionrow.SelectionRow as TrackedRow
import app.selectionrow.HdUpsaleSelectionRow as UpsaleRow
import app.tv.rows.RowViewHolder
import app.tv.navigation.NavigationStateListener
import app.state2.ResourceState
import app.tv.rows.findRowAt
import app.tv.rows.getNavigationState as navigationState
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.selections.SelectionType
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PromoblockItem
import ru.syreno.domain.model.SelectionWindow
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel
import ru.syreno.domain.viewmodel.HdHomeViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.hd.evgen.HorizontalGridSnippetsTracker
import ru.syreno.tv.hd.presentation.base.HdCommonSkeletonFragment
import ru.syreno.tv.hd.presentation.base.HdViewPoolPrefetcher
import ru.syreno.tv.hd.presentation.base.LoaderHelper
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks as SelectableScreen
import ru.syreno.tv.hd.presentation.base.UserSubprofileChangeHandler
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter
import ru.syreno.tv.hd.presentation.base.presenter.ButtonSnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.ContinueWatchingPresenter as ContinueWatchingSnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.HdOriginalSnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.ItemPresenter
import ru.syreno.tv.hd.presentation.base.presenter.RowPresenter
import ru.syreno.tv.hd.presentation.base.presenter.NumberPosterSnippetPresenter as TopSnippetPresenter
import ru.syreno.tv.hd.presentation.base.view.snippet.ChannelProgramButtonSnippetDecorator as ChannelProgramsButtonSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.ChannelSelectionSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.HdOriginalSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.HdTopSnippetDecorator
import ru.syreno.tv.hd.presentation.selectionwindow.presenter.HdUpsaleHeaderPresenter
import ru.syreno.tv.hd.presentation.selectionwindow.presenter.PromoblockHeaderPresenter
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.HdContinueWatchingButtonSnippetDecorator as EditSelectionSnippetDecorator
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.HdContinueWatchingSnippetDecorator
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.HdSvodOfferButtonSnippetDecorator as HdSubscriptionOfferSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.PromoblockSnippetDecorator
import ru.syreno.tv.hd.presentation.selectionwindow.view.snippet.PromoblockSnippetPresenter
import ru.syreno.tv.utils.ScrollStateListener as OnScrollStateChangedListener
import ru.syreno.tv.utils.createFragmentHost
import ru.syreno.tv.utils.renderErrorState
import ru.syreno.tv.utils.lazyNoSync as uiLazy
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel
import ru.syreno.zeasn.tv.R
import app.original.selection.ChannelProgramItem as ChannelProgram
import app.original.selection.PromoSelection as PromoblockSelection
import app.original.selection.Selection
import app.original.selection.SelectionItem
import app.original.selection.PromoItemBase
import app.original.selection.UpsaleSelection
import app.hd.snippet.TimedSnippetPresenter as ChannelProgramSnippetPresenter
import app.hd.snippet.SubscriptionOptionPresenter as SubscriptionOfferSnippetPresenter
import app.callbacks2.HomeSelectionWindowStateInfo as HomeSelectionWindowState
import app.callbacks2.SubscriptionSelection as SelectionWindowState
import app.model2.UnseenFilm as ContinueWatchingItem
import app.flags.UnseenFilmClickFlag

/**
 * Home-page variant of the selection window. It adds continue watching, upsale, original, top,
 * channel program and promoblock rows to the base fragment's row set, and it answers snippet
 * callbacks as a SelectableScreen.
 */
class HdHomePageSelectionWindowFragment : BaseHdSelectionWindowFragment<SelectionWindowState, HdHomePageSelectionWindowViewModel>(), SelectableScreen {
    /**
     * None of these lateinit view models or collaborators is assigned in this class, so each must
     * be set before the lifecycle methods that read it run. Reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: HdHomePageSelectionWindowViewModel
    override lateinit var headerViewModel: HdContentHeaderViewModel
    lateinit var playerViewModel: HdBackgroundTrailerPlayerViewModel
    lateinit var homeViewModel: HdHomeViewModel
    lateinit var navigationViewModel: NavigationDrawerViewModel
    override lateinit var viewPoolPrefetcher: HdViewPoolPrefetcher
    override lateinit var sharedViewPool: RecyclerView.RecycledViewPool
    /**
     * Both header presenters are created in initUi. deactivate, onPause, onExit and the subprofile
     * handler all use them, so they depend on initUi having run first.
     */
    lateinit var upsaleHeaderPresenter: HdUpsaleHeaderPresenter
    lateinit var promoblockHeaderPresenter: PromoblockHeaderPresenter

    // Rows created for an older data version are no longer actual.
    var dataVersion = 0

    /**
     * The result of invoke() is checked each time it is needed. It decides whether the edit button
     * gets a prefetch slot, whether the idle-scroll focus listener is added, and whether
     * EditButtonItem is appended to the continue watching row.
     */
    private val continueWatchingEditFeature: ContinueWatchingEditFeature by inject()
    val featureTogglesLazy: Lazy<UnseenFilmClickFlag> = lazy { UnseenFilmClickFlagLookup(this, null, null)() as UnseenFilmClickFlag }
    /**
     * This host owns the skeleton fragment and the error state that renderSelectionWindowState
     * shows and removes.
     */
    private val fragmentHost by lazy { createFragmentHost(R.id.selectionWindowDock) }
    /**
     * These spacing and offset values are read from resources the first time a row asks for them.
     * requireContext throws if the fragment is not attached at that moment.
     */
    private val continueWatchingSpacing: Int by lazy {
        requireContext().dimenPx(R.dimen.hd_selection_window_grid_continue_watching_selection_row_spacing)
    }
    private val continueWatchingRowOffset: Int by lazy {
        requireContext().dimenPx(R.dimen.hd_selection_window_grid_continue_watching_selection_row_offset)
    }
    /**
     * The channel program values work the same way through uiLazy. getRowSpacing and getRowOffset
     * read them only for ChannelProgramsRow.
     */
    private val channelProgramsSpacing: Int by uiLazy {
        requireContext().dimenPx(R.dimen.selection_channel_programs_row_spacing)
    }
    private val channelProgramsRowOffset: Int by uiLazy {
        requireContext().dimenPx(R.dimen.selection_channel_programs_row_offset)
    }
    /**
     * A main-looper handler that is handed to the promoblock header presenter together with the
     * trailer player.
     */
    private val playerHandler: Handler by uiLazy { Handler(Looper.getMainLooper()) }
    /**
     * The loader is requested in onStart and in the subprofile handler, performed by
     * loadIfRequested in onEnter, and switched off through needLoad in onExit.
     */
    private val loaderHelper = LoaderHelper { pagesLoader.load() }
    /**
     * Holds the grid position of the row last passed to updatePagesLoaderSelection, which lets
     * repeated focus inside one row skip the view analytics. The idle-scroll listener compares it
     * with continueWatchingPosition. It is reset to NO_POSITION on subprofile change so the next
     * focus reports again.
     */
    private var lastSelectionPosition: Int = RecyclerView.NO_POSITION
    /**
     * Set when createRow builds the continue watching row and cleared in onStart. If both
     * positions are NO_POSITION (-1), the scroll listener looks up position -1, finds no holder
     * and does nothing.
     */
    private var continueWatchingPosition: Int = RecyclerView.NO_POSITION
    /**
     * Tracks snippet impressions with the view model's impression sink and delay, on the main
     * thread. Tracked items are forwarded only while the fragment is visible, so impressions are
     * not reported from a hidden screen.
     */
    val snippetsTracker: HorizontalGridSnippetsTracker<TrackedRow> by lazy {
        HorizontalGridSnippetsTracker<TrackedRow>(
            viewModel.snippetImpressions,
            viewModel.snippetImpressionDelay,
            Handler(Looper.getMainLooper()),
        ) { item, row -> if (isVisible) SnippetsTrackerFunction(this)(item, row) }
    }

    /**
     * Resets the tracker before handing it the current grid, so impressions are counted again for
     * each entry. Restoring the previous selection needs both a visible fragment and a saved
     * selectedState.
     */
    override fun onEnter() {
        snippetsTracker.reset()
        snippetsTracker.onRecyclerUpdated(grid)
        loaderHelper.loadIfRequested()
        if (isVisible && selectedState != null) {
            restoreSelected()
        }
        viewModel.setScreenActive(true)
    }

    /**
     * Passes hideUpsaleHeader = false because super.deactivate has already run, and hideHeaders
     * would otherwise call it a second time. The promoblock playback and the upsale header are
     * still stopped.
     */
    override fun deactivate() {
        super.deactivate()
        promoblockHeaderPresenter.stop()
        hideHeaders(
            hideUpsaleHeader = false,
            stopPlayback = true,
            stopSubscribeObserve = true,
        )
    }

    /**
     * Each row gets a header-capable presenter whose navigation-state changes go straight to the
     * drawer view model. It accepts only SelectionRow items, and its holders are
     * SelectionRowViewHolder instances tied to this fragment.
     */
    override fun getRowPresenter(): RowPresenter<SelectableRow> {
        return object : BaseHdGridRowWithHeaderPresenter<SelectableRow>(NavigationStateListener(navigationViewModel::setNavigationState)) {
            override fun matches(item: Any): Boolean {
                return item is SelectionRow
            }

            override fun createHolder(
                view: View,
                isHeaderVisible: Boolean,
                headerPresenter: BaseHdGridRowHeaderPresenter<SelectableRow>,
            ): BaseHdGridRowWithHeaderPresenter.ViewHolder<SelectableRow> {
                return SelectionRowViewHolder(view, isHeaderVisible, headerPresenter, this@HdHomePageSelectionWindowFragment)
            }
        }
    }

    /**
     * Every presenter here is built with null callbacks, because it is used only to fill the
     * prefetch slots. listOfNotNull drops the edit-button slot when the feature is off, which
     * leaves five slots instead of six.
     */
    override fun getPrefetchSpecs(): List<BaseHdSelectionWindowFragment.PresenterSlot> {
        return listOfNotNull(
            BaseHdSelectionWindowFragment.PresenterSlot(10, createContinueWatchingPresenter(null, null, R.layout.hd_snippet_continue_watching_content)),
            BaseHdSelectionWindowFragment.PresenterSlot(
                5,
                SubscriptionOfferSnippetPresenter(::HdSubscriptionOfferSnippetDecorator, null, null),
            ),
            BaseHdSelectionWindowFragment.PresenterSlot(
                5,
                HdOriginalSnippetPresenter(::HdOriginalSnippetDecorator, null, null),
            ),
            BaseHdSelectionWindowFragment.PresenterSlot(
                5,
                TopSnippetPresenter(::HdTopSnippetDecorator, null, null),
            ),
            BaseHdSelectionWindowFragment.PresenterSlot(5, createChannelProgramItemPresenter(null, null)),
            if (continueWatchingEditFeature.invoke()) {
                // The edit button presenter binds its decorator to the hint-shown preference, just
                // like the one built for the real continue watching row.
                BaseHdSelectionWindowFragment.PresenterSlot(
                    1,
                    ButtonSnippetPresenter(
                        ::EditSelectionSnippetDecorator,
                        R.layout.hd_snippet_edit_selection_content,
                        { decorator: EditSelectionSnippetDecorator -> decorator.bind(viewModel.continueWatchingHintShownPreference) },
                        null,
                        null,
                    ),
                )
            } else {
                null
            },
        )
    }

    /**
     * Captures the current dataVersion and returns a check against the live value. For example, a
     * row built at version 3 stays actual until onStop or onDataReload raises the counter to 4.
     * From then on its focus and click callbacks are ignored.
     */
    override fun getIsDataActual(): () -> Boolean {
        val version = dataVersion
        return { version == dataVersion }
    }

    /**
     * The base fade wins whenever it is non-null. Otherwise only channel program rows fall back to
     * defaultRowFade, and every other row gets no fade.
     */
    override fun getRowFade(row: SelectableRow): Pair<Float, Float>? =
        super.getRowFade(row) ?: if (row is ChannelProgramsRow) defaultRowFade else null

    /**
     * The base offset wins whenever it is non-null. Continue watching and channel program rows
     * then use their own dimensions, and any other row returns null.
     */
    override fun getRowOffset(row: SelectableRow): Int? = super.getRowOffset(row) ?: when (row) {
        is ContinueWatchingRow -> continueWatchingRowOffset
        is ChannelProgramsRow -> channelProgramsRowOffset
        else -> null
    }

    /**
     * Follows the same order as getRowOffset: the base value comes first, then a per-type spacing,
     * and null for all other rows.
     */
    override fun getRowSpacing(row: SelectableRow): Int? = super.getRowSpacing(row) ?: when (row) {
        is ContinueWatchingRow -> continueWatchingSpacing
        is ChannelProgramsRow -> channelProgramsSpacing
        else -> null
    }

    /**
     * The grid overrides below depend on super.initUi, which sets the grid up first.
     */
    override fun initUi(view: View) {
        super.initUi(view)
        // For a down key press the search returns the view that already has focus. For every other
        // direction it returns null.
        grid.onFocusSearch = { focused, _, direction -> focused.takeIf { direction == View.FOCUS_DOWN } }
        if (continueWatchingEditFeature.invoke()) {
            // Once the grid stops on the continue watching row, focus its edit button (scrolling to it if needed).
            grid.addOnScrollListener(
                OnScrollStateChangedListener { _, newState ->
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !viewModel.continueWatchingHintShownPreference.item &&
                        lastSelectionPosition == continueWatchingPosition
                    ) {
                        // The listener stops at any step that yields null: no bound holder at that
                        // position, no inner row, or an inner adapter of another type.
                        val holder = grid.findViewHolderForAdapterPosition(lastSelectionPosition) as? RowViewHolder<*>
                        val rowView = holder?.row
                        val rowAdapter = rowView?.adapter as? SnippetsAdapter
                        if (rowAdapter != null) {
                            // indexOfItem gives a negative value when the edit button is missing,
                            // for example when the row was built with the feature off. That value
                            // becomes null, so nothing is focused.
                            val buttonPosition = rowAdapter.indexOfItem(EditButtonItem).takeIf { it >= 0 }
                            if (buttonPosition != null) {
                                // Focus is requested at once only when the button's view is bound
                                // and fully visible, since completelyVisible is true. A false
                                // return from requestFocus counts as handled and does not start a
                                // scroll.
                                val focused = rowView.findViewHolderForAdapterPosition(buttonPosition)
                                    ?.itemView
                                    ?.takeIf { rowView.layoutManager!!.isViewPartiallyVisible(it, true, false) }
                                    ?.requestFocus()
                                // Only a missing or not fully visible button gets here. The
                                // listener is added before scrolling so it is in place when the
                                // smooth scroll settles at the button's position.
                                if (focused == null) {
                                    rowView.addOnScrollListener(FocusOnScrollIdleListener(rowView, buttonPosition))
                                    rowView.smoothScrollToPosition(buttonPosition)
                                }
                            }
                        }
                    }
                },
            )
        }
        // The upsale header presenter is built on this fragment's root view.
        upsaleHeaderPresenter = HdUpsaleHeaderPresenter(view)
        // Trailer callbacks set the promoblock's header type: the title alone once the trailer is
        // shown, the animated cover once the cover is back.
        promoblockHeaderPresenter = PromoblockHeaderPresenter(
            view,
            playerHandler,
            playerViewModel.player,
            { viewModel.promoblockLoadedLiveData.value = PromoblockItem.HeaderType.Title },
            { viewModel.promoblockLoadedLiveData.value = PromoblockItem.HeaderType.Cover2(true) },
        )
    }

    /**
     * Promoblock snippets call this method directly. Beyond the base update, the visible case
     * hides the promoblock header and counts the focused view as an impression. Losing visibility
     * runs only the base update.
     */
    override fun updateContentHeaders(selection: Selection<*>, items: Collection<SubscriptionOption>?, view: View?, isVisibleOnScreen: Boolean) {
        super.updateContentHeaders(selection, items, view, isVisibleOnScreen)
        if (!isVisibleOnScreen) return
        promoblockHeaderPresenter.hide()
        view?.let { snippetsTracker.onViewFocused(it, grid) }
    }

    /**
     * Forwards all arguments to the view model's click report in the same order, without changes.
     */
    override fun openItem(
        itemId: String,
        itemTitle: String?,
        itemReferralHash: Int,
        itemPosition: Int,
        parentSelection: Selection<*>,
        parentSelectionTitle: String?,
        parentSelectionPosition: Int,
        deeplink: ContentDeeplink?,
    ) {
        viewModel.reportContentClick(
            itemId,
            itemTitle,
            itemReferralHash,
            itemPosition,
            parentSelection,
            parentSelectionTitle,
            parentSelectionPosition,
            deeplink,
        )
    }

    /**
     * A snippet click opens its item as the base rows do; the row's focus state gives the index
     * passed on as the total.
     */
    private fun onSnippetClick(selection: Selection<*>, item: Any, title: String?, position: Int, focusState: RowFocusState?) {
        // Continue watching items are not opened here. The event is posted to openContentEvent,
        // which the OpenContentObserver registered in onViewCreated handles. A null focus state
        // gives index 0.
        if (item is ContinueWatchingItem) {
            viewModel.openContentEvent.value = OpenContentEvent(item, selection, title, position, focusState?.indexOf(item) ?: 0)
            return
        }
        (item as? PromoItemBase)?.let { bindSelectionItem(selection, title, position, it, focusState?.indexOf(it) ?: 0) }
    }

    /**
     * Raising the counter makes every isActual check captured before this call return false.
     */
    override fun onDataReload() {
        dataVersion++
    }

    /**
     * The base update runs on every call. The two analytics events are sent only when the focused
     * row changes, so moving between snippets in one row reports once. The reported index is
     * 1-based: row position 0 is sent as 1.
     */
    override fun updatePagesLoaderSelection(selection: Selection<*>, selectionTitle: String?, selectionPosition: Int) {
        super.updatePagesLoaderSelection(selection, selectionTitle, selectionPosition)
        if (lastSelectionPosition == selectionPosition) return
        lastSelectionPosition = selectionPosition
        val stat = viewModel.selectionsStat
        val selectionIndex = selectionPosition + 1
        stat.reporter.reportEvent(
            "A:SelectionView",
            listOf(
                "selection_type" to selection.type.typeName,
                "selection_id" to selection.id,
                "selection_title" to (selectionTitle ?: selection.title),
                "selection_index" to selectionIndex,
            ).filterNotNullSecond().toMap(),
        )
        // The scroll event reuses the same 1-based index, so both events agree on the row.
        viewModel.selectionsStat.reporter.reportEvent("A:MainViewScroll", mapOf("scroll_pos" to selectionIndex))
    }

    /**
     * The open request goes to the view model first. Evgen events follow only when the view model
     * has that analytics object and the window is MY_FILMS or STORE. The item click report to
     * selectionsStat is sent in every case.
     */
    override fun openSelection(
        selectionId: String,
        parentSelection: Selection<*>,
        parentSelectionTitle: String?,
        parentSelectionPosition: Int,
        selectionType: SelectionType,
        selectionTitle: String?,
        selectionTargetFilterId: String?,
        promoblockId: String?,
        selectionPosition: Int,
        snippetPosition: Int,
        contentItems: Collection<*>?,
    ) {
        viewModel.openSelection(
            selectionId,
            selectionType,
            selectionTitle,
            selectionTargetFilterId,
            true,
            promoblockId,
            contentItems,
        )
        val analytics = viewModel.evgenHomePageSelectionWindowAnalytics
        if (analytics != null) {
            // A missing session id or selection title is sent as an empty string, because every
            // parameter map value is non-null.
            val windowSessionId = viewModel.windowSessionId ?: ""
            val selectionName = selectionTitle ?: ""
            when (viewModel.selectionWindow) {
                SelectionWindow.MY_FILMS -> {
                    val evgen = analytics.analytics
                    // A child of a multiselection gets a multiselection-item event that carries
                    // the parent's title, id and position. Any other parent gets a
                    // selection-preview event instead.
                    if (parentSelection.type == SelectionType.MULTISELECTION) {
                        val multiselectionName = parentSelection.title ?: ""
                        val params = LinkedHashMap<String, Any>()
                        params["eventType"] = "impression"
                        params["eventSubtype"] = "multiSelectionItem"
                        params["page"] = "MyMoviesScreen"
                        params["entityType"] = "Multiselection_MultiselectionItem"
                        params["multiselectionName"] = multiselectionName
                        params["multiselectionId"] = parentSelection.id
                        // Both positions are sent as 1-based strings. For example, parent position
                        // 2 and selection position 0 become "3" and "1".
                        params["multiselectionPosition"] = (parentSelectionPosition + 1).toString()
                        params["selectionPosition"] = (selectionPosition + 1).toString()
                        params["selectionName"] = selectionName
                        params["selectionId"] = selectionId
                        params["windowSessionId"] = windowSessionId
                        params["from"] = "my_movies_screen"
                        params["to"] = "selection_screen"
                        val interfaces = HashMap<String, Any>()
                        val interfaceVersion = HashMap<String, Any>()
                        interfaceVersion["version"] = 1
                        interfaces["Impression.MultiselectionItem"] = interfaceVersion
                        params["_meta"] = evgen.makeMeta(1, interfaces)
                        evgen.trackEvent("MyMovies.MultiselectionItem.Navigated", params)
                    } else {
                        val entityType = EvgenAnalytics.SelectionEntryV2.SelectionLastItem
                        val params = LinkedHashMap<String, Any>()
                        params["eventType"] = "impression"
                        params["eventSubtype"] = "selectionPreview"
                        params["page"] = "MyMoviesScreen"
                        params["entityType"] = entityType.eventValue
                        params["selectionPosition"] = (selectionPosition + 1).toString()
                        params["selectionName"] = selectionName
                        params["selectionId"] = selectionId
                        params["windowSessionId"] = windowSessionId
                        params["from"] = "my_movies_screen"
                        params["to"] = "selection_screen"
                        val interfaces = HashMap<String, Any>()
                        val interfaceVersion = HashMap<String, Any>()
                        interfaceVersion["version"] = 1
                        interfaces["Impression.MLSelectionPreview"] = interfaceVersion
                        params["_meta"] = evgen.makeMeta(2, interfaces)
                        evgen.trackEvent("MyMovies.Selection.Navigated", params)
                    }
                }
                // The shop branch matches the MY_FILMS branch field for field, except for the page
                // name, the from value and the event names.
                SelectionWindow.STORE -> {
                    val evgen = analytics.analytics
                    if (parentSelection.type == SelectionType.MULTISELECTION) {
                        val multiselectionName = parentSelection.title ?: ""
                        val params = LinkedHashMap<String, Any>()
                        params["eventType"] = "impression"
                        params["eventSubtype"] = "multiSelectionItem"
                        params["page"] = "ShopScreen"
                        params["entityType"] = "Multiselection_MultiselectionItem"
                        params["multiselectionName"] = multiselectionName
                        params["multiselectionId"] = parentSelection.id
                        params["multiselectionPosition"] = (parentSelectionPosition + 1).toString()
                        params["selectionPosition"] = (selectionPosition + 1).toString()
                        params["selectionName"] = selectionName
                        params["selectionId"] = selectionId
                        params["windowSessionId"] = windowSessionId
                        params["from"] = "shop_screen"
                        params["to"] = "selection_screen"
                        val interfaces = HashMap<String, Any>()
                        val interfaceVersion = HashMap<String, Any>()
                        interfaceVersion["version"] = 1
                        interfaces["Impression.MultiselectionItem"] = interfaceVersion
                        params["_meta"] = evgen.makeMeta(1, interfaces)
                        evgen.trackEvent("Shop.MultiselectionItem.Navigated", params)
                    } else {
                        val entityType = EvgenAnalytics.SelectionEntryV2.SelectionLastItem
                        val params = LinkedHashMap<String, Any>()
                        params["eventType"] = "impression"
                        params["eventSubtype"] = "selectionPreview"
                        params["page"] = "ShopScreen"
                        params["entityType"] = entityType.eventValue
                        params["selectionPosition"] = (selectionPosition + 1).toString()
                        params["selectionName"] = selectionName
                        params["selectionId"] = selectionId
                        params["windowSessionId"] = windowSessionId
                        params["from"] = "shop_screen"
                        params["to"] = "selection_screen"
                        val interfaces = HashMap<String, Any>()
                        val interfaceVersion = HashMap<String, Any>()
                        interfaceVersion["version"] = 1
                        interfaces["Impression.MLSelectionPreview"] = interfaceVersion
                        params["_meta"] = evgen.makeMeta(2, interfaces)
                        evgen.trackEvent("Shop.Selection.Navigated", params)
                    }
                }
                // Sport and default windows send no evgen event, but still reach the click report
                // below.
                SelectionWindow.SPORT, SelectionWindow.DEFAULT -> Unit
            }
        }
        viewModel.selectionsStat.reportSelectionItemClick(
            parentSelection.type,
            parentSelection.id,
            parentSelectionTitle ?: parentSelection.title,
            selectionTitle,
            selectionPosition,
            selectionId,
            snippetPosition,
        )
    }

    /**
     * Row callbacks pass hasFocus as isVisibleOnScreen, so losing focus runs only the base
     * handling. Gaining focus hides both headers, sets the row's subscribe flag to true when one
     * is given, tracks the impression and puts the drawer in its shown appearance.
     */
    override fun onItemFocusChanged(
        selection: Selection<*>,
        item: Any,
        contentContextList: Collection<SubscriptionOption>?,
        view: View,
        isVisibleOnScreen: Boolean,
        subscribeObserve: MutableLiveData<Boolean>?,
    ) {
        super.onItemFocusChanged(selection, item, contentContextList, view, isVisibleOnScreen, subscribeObserve)
        if (!isVisibleOnScreen) return
        upsaleHeaderPresenter.hide()
        promoblockHeaderPresenter.hide()
        subscribeObserve?.value = true
        snippetsTracker.onViewFocused(view, grid)
        navigationViewModel.drawerAppearance.value = DrawerAppearance(true)
    }

    /**
     * Forwards the link to the view model, which opens the target selection window.
     */
    override fun openLink(selectionWindowId: String, selectionTitle: String?, snippetId: String?) {
        viewModel.openSelectionWindow(selectionWindowId, selectionTitle, snippetId)
    }

    /**
     * The base fragment gets the first chance to build a row. This method handles the types it
     * leaves, and returns null for any other type or for upsale data it cannot use.
     */
    override fun createRow(
        isActual: () -> Boolean,
        selection: Selection<*>,
        title: String?,
        position: Int,
        subscriptionOptions: Map<String, SubscriptionOption>,
    ): SelectableRow? {
        return super.createRow(isActual, selection, title, position, subscriptionOptions) ?: when (selection.type) {
            // Favorites use the shared selection row builder and receive every subscription
            // option.
            SelectionType.FAVORITES -> createSelectionRow(isActual, selection, title, position, subscriptionOptions.values)
            SelectionType.UPSALE -> {
                // The upsale row needs an UpsaleSelection and an option keyed by its purchase tag.
                // If either is missing, no row is built.
                val upsaleSelection = selection as? UpsaleSelection ?: return null
                val option = subscriptionOptions[upsaleSelection.subscriptionPurchaseTag] ?: return null
                val upsaleTitle = getString(R.string.label_subscription_template, option.name)
                // Starts as true and is shared by the item presenter, the offer handler and the
                // row, so all three read the same flag.
                val subscribeObserve = MutableLiveData<Boolean>()
                subscribeObserve.value = true
                // The focus state is given to both the adapter and the item presenter's indexOf,
                // so clicks can resolve an item's index inside this row.
                val focusState = RowFocusState()
                val showOffer = SubscriptionOfferShowHandler(isActual, this, upsaleSelection, upsaleTitle, position, subscribeObserve)
                // The offer snippet shows the offer when focused, and a click starts the purchase
                // for this selection, title and row position.
                val presenter = SubscriptionOfferSnippetPresenter(
                    ::HdSubscriptionOfferSnippetDecorator,
                    { item, view, hasFocus -> showOffer(item, view, hasFocus) },
                    { item -> viewModel.onSubscriptionPurchaseClicked(item, upsaleSelection, upsaleTitle, position) },
                )
                // Button presenters draw the selection's items and the "more" entry. Both are tied
                // to the single matched option.
                val buttonPresenters = arrayOf<ItemPresenter>(
                    createSelectionItemPresenter(
                        isActual,
                        upsaleSelection,
                        upsaleTitle,
                        position,
                        listOf(option),
                        focusState::indexOf,
                        subscribeObserve,
                    ),
                    createMoreItemsPresenter(
                        isActual,
                        upsaleSelection,
                        upsaleTitle,
                        position,
                        option.description,
                        listOf(option),
                    ),
                )
                // Items are added in this order: the option, then the selection's items, then
                // MoreButtonItem when hasMore is true. Four items with more available give six
                // entries.
                val adapter: ItemsAdapter = SelectionRowAdapter(presenter, buttonPresenters, focusState)
                adapter.addItem(option)
                adapter.addItems(upsaleSelection.items)
                if (upsaleSelection.hasMore()) {
                    adapter.addItem(MoreButtonItem)
                }
                UpsaleRow(adapter, upsaleSelection.id, upsaleSelection.type, upsaleTitle, subscribeObserve)
            }
            SelectionType.CONTINUE_WATCHING -> {
                // This position lets the idle-scroll listener tell that the focused row is
                // continue watching.
                continueWatchingPosition = position
                val rowTitle = getString(R.string.continue_watching)
                val options = subscriptionOptions.values
                val focusState = RowFocusState()
                // Focus on a continue watching snippet passes no subscription options, while the
                // edit button below passes all of them.
                val presenter = createContinueWatchingPresenter(
                    { item, view, hasFocus ->
                        if (isActual()) {
                            if (hasFocus) updatePagesLoaderSelection(selection, rowTitle, position)
                            onItemFocusChanged(selection, item, null, view, hasFocus, null)
                        }
                    },
                    { item -> onSnippetClick(selection, item, rowTitle, position, focusState) },
                    R.layout.hd_snippet_continue_watching_content,
                )
                // The edit button shows the hint from the preference, reports focus like a
                // snippet, and opens the continue watching screen when clicked.
                val buttonPresenters = arrayOf<ItemPresenter>(
                    ButtonSnippetPresenter(
                        ::EditSelectionSnippetDecorator,
                        R.layout.hd_snippet_edit_selection_content,
                        { decorator: EditSelectionSnippetDecorator -> decorator.bind(viewModel.continueWatchingHintShownPreference) },
                        { item, view, hasFocus ->
                            if (isActual()) {
                                if (hasFocus) updatePagesLoaderSelection(selection, rowTitle, position)
                                onItemFocusChanged(selection, item, options, view, hasFocus, null)
                            }
                        },
                        { _ -> viewModel.openContinueWatching() },
                    ),
                )
                val adapter: ItemsAdapter = SelectionRowAdapter(presenter, buttonPresenters, focusState)
                // EditButtonItem goes after all items, which is where the scroll listener's
                // indexOfItem looks for it.
                adapter.addItems(selection.items)
                if (continueWatchingEditFeature.invoke()) {
                    adapter.addItem(EditButtonItem)
                }
                // This row gets no selection id, and its title is read again from the continue
                // watching string.
                ContinueWatchingRow(adapter, selection.type, getString(R.string.continue_watching))
            }
            // Original and new-year rows share one snippet presenter and have no button
            // presenters, so the adapter holds only the selection's items.
            SelectionType.ORIGINAL, SelectionType.NEW_YEAR_HOT -> {
                val options = subscriptionOptions.values
                val focusState = RowFocusState()
                val presenter = HdOriginalSnippetPresenter(
                    ::HdOriginalSnippetDecorator,
                    { item, view, hasFocus ->
                        if (isActual()) {
                            if (hasFocus) updatePagesLoaderSelection(selection, title, position)
                            onItemFocusChanged(selection, item, options, view, hasFocus, null)
                        }
                    },
                    { item -> onSnippetClick(selection, item, title, position, focusState) },
                )
                val adapter: ItemsAdapter = SelectionRowAdapter(presenter, emptyArray(), focusState)
                adapter.addItems(selection.items)
                OriginalRow(adapter, selection.id, selection.type, title)
            }
            // Both top rows are built by createTopRow and differ only in title, logo and title
            // color.
            SelectionType.TOP10 -> createTopRow(
                isActual,
                selection,
                getString(R.string.snippet_header_top10_title),
                position,
                subscriptionOptions.values,
                R.drawable.img_top10_logo,
                R.color.top10_text_color,
            )
            SelectionType.TOP_YEAR -> createTopRow(
                isActual,
                selection,
                getString(R.string.snippet_header_top_year_title),
                position,
                subscriptionOptions.values,
                R.drawable.img_top_year_logo,
                R.color.grid_row_header_top_year_text_color,
            )
            // A program click opens the channel player for that program within this selection. The
            // trailing button opens the general channels player.
            SelectionType.CHANNEL_PROGRAMS -> {
                val focusState = RowFocusState()
                val presenter = createChannelProgramItemPresenter(
                    { program, view, hasFocus ->
                        if (isActual()) {
                            if (hasFocus) updatePagesLoaderSelection(selection, title, position)
                            onItemFocusChanged(selection, program, null, view, hasFocus, null)
                        }
                    },
                    { program -> viewModel.openChannelPlayer(program.id, null, selection.id) },
                )
                val buttonPresenters = arrayOf<ItemPresenter>(
                    ButtonSnippetPresenter(
                        ::ChannelProgramsButtonSnippetDecorator,
                        R.layout.snippet_channel_programs_button_content,
                        { _: ChannelProgramsButtonSnippetDecorator -> },
                        { item, view, hasFocus ->
                            if (isActual()) {
                                if (hasFocus) updatePagesLoaderSelection(selection, title, position)
                                onItemFocusChanged(selection, item, null, view, hasFocus, null)
                            }
                        },
                        { _ -> viewModel.openChannelsPlayer() },
                    ),
                )
                val adapter: ItemsAdapter = SelectionRowAdapter(presenter, buttonPresenters, focusState)
                adapter.addItems(selection.items)
                // MoreButtonItem is always appended here, without a hasMore check, and the row is
                // titled with selection.title rather than the title argument.
                adapter.addItem(MoreButtonItem)
                ChannelProgramsRow(adapter, selection.id, selection.type, selection.title)
            }
            else -> null
        }
    }

    /**
     * The state must be a HomeSelectionWindowState, or the cast throws. The promoblock row is put
     * first only when upsale headers are allowed, the state holds a promoblock item, and the
     * paging items contain a PromoblockSelection. The first such selection is the one used.
     */
    override fun setRows(contentContextList: List<SelectableRow>, state: SelectionWindowState, canShowUpsaleHeader: Boolean) {
        val homeState = state as HomeSelectionWindowState
        if (canShowUpsaleHeader) {
            val promoblockItem = homeState.promoblockItem
            var promoblockRow: PromoblockRow? = null
            if (promoblockItem != null) {
                val promoblock = homeState.paging.items.filterIsInstance<PromoblockSelection>().firstOrNull()
                if (promoblock != null) {
                    // Promoblock clicks are ignored once the data version moves on. Focus changes
                    // are not gated and always update the content headers.
                    val isActual = getIsDataActual()
                    val presenter = PromoblockSnippetPresenter(
                        ::PromoblockSnippetDecorator,
                        { item, button -> if (isActual()) PromoblockClickHandler(this, promoblock)(item, button) },
                        { _, view, hasFocus -> updateContentHeaders(promoblock, null, view, hasFocus) },
                        grid::getHeight,
                    )
                    // The promoblock adapter has no button presenters and no focus state, and it
                    // holds only the one promoblock item.
                    val adapter = SelectionRowAdapter(presenter, emptyArray<ItemPresenter>(), null)
                    adapter.addItem(promoblockItem)
                    promoblockRow = PromoblockRow(adapter, promoblock.id, promoblock.type, promoblock.title)
                }
            }
            super.setRows(
                if (promoblockRow != null) listOf(promoblockRow) + contentContextList else contentContextList,
                homeState,
                canShowUpsaleHeader,
            )
        } else {
            super.setRows(contentContextList, homeState, canShowUpsaleHeader)
        }
    }

    /**
     * While loading, a skeleton is added if none is attached yet. Once loading ends, every
     * attached skeleton is removed. The error state and the row update run on each call.
     */
    override fun renderSelectionWindowState(viewState: ResourceState<out SelectionWindowState>?) {
        val contentFragment = fragmentHost
        val showSkeleton = viewState?.loading == true
        if (showSkeleton) {
            // If the host's fragment list is null, needSkeleton is null too and no skeleton is
            // added.
            val needSkeleton = contentFragment.fragments
                ?.none { it.tag == HdCommonSkeletonFragment::class.java.simpleName && it.isAdded }
            if (needSkeleton == true) {
                contentFragment.addFragment(
                    HdCommonSkeletonFragment.newInstance(
                        viewModel.columnsCount,
                        HdCommonSkeletonFragment.GridOrientation.HORIZONTAL,
                    ),
                )
            }
        } else {
            contentFragment.fragments
                ?.filter { it.tag == HdCommonSkeletonFragment::class.java.simpleName && it.isAdded }
                ?.forEach { skeletonFragment ->
                    contentFragment.removeFragment(skeletonFragment)
                }
        }
        // The retry button triggers a refresh. The error view takes focus only while the
        // navigation drawer is collapsed.
        fragmentHost.renderErrorState(
            viewState?.error,
            onRetry = viewModel::onRefreshClicked,
            requestFocus = !navigationViewModel.isExpanded,
        )
        // A null state or content passes through as null, because the cast targets a nullable
        // type.
        updateRows(viewState?.content as HomeSelectionWindowState?)
    }

    /**
     * Copies the selected row's navigation state to the drawer. Nothing happens when there is no
     * row at that position or the row has no state.
     */
    override fun onRowSelected(selectionPosition: Int) {
        val row = grid.findRowAt(selectionPosition)
        if (row != null) {
            val state = row.navigationState()
            if (state != null) {
                navigationViewModel.setNavigationState(state)
            }
        }
    }

    /**
     * Null callbacks are wrapped, so the presenter always gets non-null lambdas that do nothing
     * when left unset. The time provider is read from the view model on each call.
     * viewLifecycleOwner throws if the fragment has no view yet.
     */
    fun createChannelProgramItemPresenter(
        onFocus: ((ChannelProgram, View, Boolean) -> Unit)?,
        onClick: ((ChannelProgram) -> Unit)?,
    ): ChannelProgramSnippetPresenter<ChannelSelectionSnippetDecorator> {
        return ChannelProgramSnippetPresenter(
            ::ChannelSelectionSnippetDecorator,
            { program, view, hasFocus -> onFocus?.invoke(program, view, hasFocus) },
            { program -> onClick?.invoke(program) },
            viewLifecycleOwner,
            { viewModel.timeProvider },
            { program -> viewModel.actualProgramProvider.getProgramForGrid(program) },
        )
    }

    /**
     * Null callbacks become no-op lambdas. snippetStyle is a layout resource id, such as the
     * continue watching content layout.
     */
    fun createContinueWatchingPresenter(
        onFocus: ((ContinueWatchingItem, View, Boolean) -> Unit)?,
        onClick: ((ContinueWatchingItem) -> Unit)?,
        snippetStyle: Int,
    ): ContinueWatchingSnippetPresenter<HdContinueWatchingSnippetDecorator> {
        return ContinueWatchingSnippetPresenter(
            ::HdContinueWatchingSnippetDecorator,
            onFocus ?: { _, _, _ -> },
            onClick ?: {},
            snippetStyle,
            viewModel.priceFormatter,
            viewModel.durationFormatter,
        )
    }

    /**
     * Builds a row for both top types with one focus state shared by adapter and clicks. The last
     * argument is true only for TOP_YEAR, and both types use the same icon size dimensions.
     */
    fun createTopRow(
        isActual: () -> Boolean,
        selection: Selection<*>,
        title: String,
        position: Int,
        subscriptionOptions: Collection<SubscriptionOption>,
        @DrawableRes logoRes: Int,
        @ColorRes titleColorRes: Int,
    ): TopRow {
        val focusState = RowFocusState()
        val presenter = TopSnippetPresenter(
            ::HdTopSnippetDecorator,
            { item, view, hasFocus ->
                if (isActual()) {
                    if (hasFocus) updatePagesLoaderSelection(selection, title, position)
                    onItemFocusChanged(selection, item, subscriptionOptions, view, hasFocus, null)
                }
            },
            { item -> onSnippetClick(selection, item, title, position, focusState) },
        )
        val adapter: ItemsAdapter = SelectionRowAdapter(presenter, emptyArray(), focusState)
        adapter.addItems(selection.items)
        return TopRow(
            adapter,
            selection.id,
            selection.type,
            title,
            titleColorRes,
            logoRes,
            R.dimen.top_10_header_icon_width,
            R.dimen.top_10_header_icon_height,
            selection.type == SelectionType.TOP_YEAR,
        )
    }

    /**
     * Each flag controls one step. hideUpsaleHeader runs the base deactivate, stopPlayback stops
     * the promoblock and stopSubscribeObserve hides the upsale header. deactivate passes false for
     * the first flag and onExit passes true.
     */
    fun hideHeaders(hideUpsaleHeader: Boolean, stopPlayback: Boolean, stopSubscribeObserve: Boolean) {
        if (hideUpsaleHeader) {
            super.deactivate()
        }
        if (stopPlayback) {
            stopPromoblock()
        }
        if (stopSubscribeObserve) {
            upsaleHeaderPresenter.hide()
        }
    }

    /**
     * Removes the observer that onViewCreated added and releases the player before the view is
     * torn down.
     */
    override fun onDestroyView() {
        val player = playerViewModel.player
        player.removeObserver(promoblockHeaderPresenter.playerController)
        player.release()
        super.onDestroyView()
    }

    /**
     * The promoblock header is stopped before the base pause, and the screen is marked inactive
     * after it.
     */
    override fun onPause() {
        promoblockHeaderPresenter.stop()
        super.onPause()
        viewModel.setScreenActive(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setScreenActive(true)
    }

    /**
     * Clears the continue watching position, which createRow sets again when rows are rebuilt, and
     * asks for a load that onEnter will carry out.
     */
    override fun onStart() {
        super.onStart()
        continueWatchingPosition = RecyclerView.NO_POSITION
        loaderHelper.requestLoad()
    }

    /**
     * Raising dataVersion cuts off callbacks from the current rows. Clearing openContentEvent
     * stops LiveData from keeping the last open event for an observer attached later.
     */
    override fun onStop() {
        dataVersion++
        viewModel.openContentEvent.value = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a subprofile switch, everything tied to the old profile is reset: the selection
        // memory, the view model state, all rows and recycled views, the headers and the
        // promoblock playback. A fresh load is requested last.
        UserSubprofileChangeHandler(
            lifecycle,
            homeViewModel.currentSubprofile,
            onSubprofileChanged = {
                lastSelectionPosition = RecyclerView.NO_POSITION
                selectedState = null
                viewModel.resetState()
                rowsAdapter.clear()
                grid.removeAndRecycleViews()
                headerViewModel.clearHeader()
                upsaleHeaderPresenter.hide()
                stopPromoblock()
                promoblockHeaderPresenter.stop()
                loaderHelper.requestLoad()
            },
        )
        // The observer is tied to the view lifecycle, so it stops with the view. The player
        // observer added after it is removed in onDestroyView.
        viewModel.openContentEvent.observe(viewLifecycleOwner, OpenContentObserver(this))
        playerViewModel.player.addObserver(promoblockHeaderPresenter.playerController)
    }

    /**
     * Disposes the promoblock subscription when one exists, hides its header and puts the drawer
     * back in its shown appearance.
     */
    fun stopPromoblock() {
        viewModel.promoblockDisposable?.dispose()
        promoblockHeaderPresenter.hide()
        navigationViewModel.drawerAppearance.value = DrawerAppearance(true)
    }

    /**
     * A playback deeplink starts the player with the continue watching source. A null or
     * non-playback deeplink opens the content card. Either way the impression report carries the
     * chosen destination, and a null parent window id is sent as an empty string.
     */
    fun openContinueWatchingContent(
        parentWindowIsGroup: Boolean,
        parentWindowId: String?,
        parentWindowSelectionId: Long?,
        parentWindowTitle: String?,
        parentWindowSelectionPosition: Int?,
        deeplink: ContentDeeplink?,
        window: String?,
        snippetPosition: Int,
        selection: Selection<*>,
        selectionTitle: String?,
        selectionPosition: Int,
    ) {
        val model = viewModel
        val destination: EvgenHomePageSelectionWindowAnalytics.Destination
        if (deeplink != null && deeplink.isPlayback()) {
            destination = EvgenHomePageSelectionWindowAnalytics.Destination.PLAYER
            model.playContent(
                parentWindowIsGroup,
                parentWindowId.orEmpty(),
                parentWindowSelectionId,
                parentWindowTitle,
                parentWindowSelectionPosition,
                FromBlock.CONTINUE_WATCHING,
            )
        } else {
            destination = EvgenHomePageSelectionWindowAnalytics.Destination.CONTENT_CARD
            model.openFilmDetails(parentWindowId.orEmpty(), selection, selectionTitle)
        }
        model.evgenHomePageSelectionWindowAnalytics?.reportSelectionItemImpression(
            model.selectionWindow,
            selection.type,
            parentWindowId.orEmpty(),
            window,
            snippetPosition,
            model.selectionWindowId,
            "",
            selectionTitle ?: selection.title,
            selectionPosition,
            model.windowSessionId,
            deeplink,
            destination,
        )
    }

    /**
     * Leaving the screen hides every header, including the base one, and stops pending loads. The
     * promoblock header and screen activity are stopped as well.
     */
    override fun onExit() {
        hideHeaders(
            hideUpsaleHeader = true,
            stopPlayback = true,
            stopSubscribeObserve = true,
        )
        loaderHelper.needLoad = false
        promoblockHeaderPresenter.stop()
        viewModel.setScreenActive(false)
    }

    /**
     * The layout is inflated without attaching, since the fragment manager attaches the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hd_fragment_home_page_selection_window, container, false)
}
