/*
 * Drives the home page selection window. It extends the shared base view model with promoblock
 * state, removal of FEATURE selections, sorting of pages, and navigation to players, purchases,
 * subscriptions and other windows. Each mapped page list is sorted, and its first channel-programs
 * selection feeds a lazily created program cache. The clock of that cache switches from ZeroClock
 * to an OffsetClock built from the server time in the first program. setScreenActive and
 * setUpdatesEnabled start and stop periodic syncing of the cache, and onCleared stops it. The flag
 * is stored even before the cache exists, so mapItems can honour it later.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import app.android.res.ChannelProgramCache
import app.android.res.EventSubject
import app.android.res.Navigator
import app.android.res.PeriodicRefresher
import app.android.res.ScreenSizeUriTransform
import app.android.res.SubprofileCheck
import app.callbacks2.HomeSelectionWindowStateInfo
import app.callbacks2.SelectionWindowPageInfo
import app.callbacks2.SubscriptionSelection
import app.content.PromoblockHeaderItem
import app.content.ContinueWatchingSelection
import app.content.model.ContentViewOptions
import app.content.model.LogoDrawable
import app.content2.ContentUtils
import app.featureflags.FeatureFlagState
import app.functions2.DispatchFunction
import app.livedata.ValueTrackingLiveData
import app.loaders.DrawableLoader
import app.loaders.ImagePairLoader
import app.loaders.StartSectionResolver
import app.original.selection.ChannelProgramItem
import app.original.selection.ChannelProgramsSelection
import app.original.selection.FavoritesSelection
import app.original.selection.PromoItem
import app.original.selection.PromoItemBase
import app.original.selection.Selection
import app.original.selection.SelectionsModel
import app.original.selection.copy
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.util2.checkSubscription
import app.util2.ApiUtilsKt.showSubscriptionDialog
import io.reactivex.disposables.Disposable
import preferences.Preference
import purchase.BooleanFetcher
import purchase.FilmOfferLoader
import purchase.FilmResponseRequest
import purchase.PurchaseListRequest
import purchase.PurchaseOptionsRequest
import purchase.SelectionItemsRequest
import purchase.ContentListRequest
import purchase.flow.PaymentFlowHandler
import purchase.flow.startPaymentFlow
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import user.UserSubscription
import app.error.ValueHolder
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetContentTrailersInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.selections.PagingMeta
import ru.syreno.data.model.selections.SelectionType
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.OpenContentEvent
import ru.syreno.domain.model.PromoblockItem
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.SelectionWindow
import ru.syreno.domain.model.SelectionWindowInfo
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.stat.SelectionStat
import time.ElapsedTimeProvider
import time.OffsetClock
import time.Clock as TimeProvider
import time.ZeroClock
import ru.syreno.tv.utils.lazyNoSync
import java.util.concurrent.ConcurrentHashMap

/**
 * Parameters without val are forwarded to the base class; several of them, such as
 * selectionWindow, navigator and inAppSettings, are then read here through the base class.
 */
class HdHomePageSelectionWindowViewModel (
        pageSize: Int,
        columnsCount: Int,
        private val spanCount: Int,
        private val refreshPeriodMs: Long,
        selectionWindow: SelectionWindow,
        selectionWindowIdSelector: StartSectionResolver,
        userRepository: SubscriptionSource,
        private val getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
        getSubscriptionOptionsInteractor: ContentListRequest,
        inAppSettings: StoreAvailabilityChecker,
        getSelectionsInteractor: SelectionItemsRequest,
        getContinueWatchingInteractor: PurchaseListRequest,
        favoritesFlag: () -> FeatureFlagState,
        getFavoritesSelectionInteractor: BooleanFetcher,
        private val userSubprofileSubscriptionChecker: SubprofileCheck,
        val continueWatchingHintShownPreference: Preference<Boolean>,
        selectionWindowStat: SelectionStat,
        evgenHomePageSelectionWindowAnalytics: EvgenHomePageSelectionWindowAnalytics,
        priceFormatter: (PriceDetails?) -> String,
        val durationFormatter: (Context, Int) -> String,
        private val fullscreenImageSizeSpecifier: ScreenSizeUriTransform,
        @JvmField val imageLoader: DrawableLoader,
        private val imageLoaderWithBlur: ImagePairLoader,
        val getPurchaseOptionsInteractor: FilmOfferLoader,
        val setFavoriteInteractor: FilmResponseRequest,
        val getContentViewOptionsInteractor: PurchaseOptionsRequest,
        val getSeasonsInteractor: GetSeasonsInteractor,
        val getContentNextEpisodeInteractor: GetContentNextEpisodeInteractor,
        val getContentTrailersInteractor: GetContentTrailersInteractor,
        private val paymentFlowNavigator: PaymentFlowHandler,
        private val systemTimeProvider: ElapsedTimeProvider,
        mainThreadScheduler: Scheduler = hk.a_2.a(),
        workThreadScheduler: Scheduler = xk.a_2.c,
        navigator: Navigator?,
        val eventDispatcher: EventSubject,
        val snippetImpressions: Int,
        val snippetImpressionDelay: Long,
) : BaseHomePageSelectionWindowViewModel<SubscriptionSelection>(
        pageSize,
        columnsCount,
        selectionWindow,
        selectionWindowIdSelector,
        userRepository,
        getSubscriptionOptionsInteractor,
        inAppSettings,
        getSelectionsInteractor,
        getContinueWatchingInteractor,
        favoritesFlag,
        getFavoritesSelectionInteractor,
        selectionWindowStat,
        evgenHomePageSelectionWindowAnalytics,
        priceFormatter,
        mainThreadScheduler,
        workThreadScheduler,
        navigator,
) {
    private val promoblockLiveData = MutableLiveData<PromoblockHeaderItem>()

    // A ConcurrentHashMap lets different threads read and write entries without extra locking.
    val pendingLoads: ConcurrentHashMap<String, ValueTrackingLiveData<Boolean>> = ConcurrentHashMap()

    val promoblockLoadedLiveData = MutableLiveData<PromoblockItem.HeaderType>()

    // The last continue watching click; the fragment opens it and clears it on stop.
    val openContentEvent = MutableLiveData<OpenContentEvent?>()

    // Volatile, so a value written on one thread is seen by the thread that later calls
    // createStateInfo.
    @Volatile @JvmField var promoblockItem: PromoblockItem? = null

    @Volatile @JvmField var priceDetails: PriceDetails? = null

    private var initialLoadPending = true

    var promoblockDisposable: Disposable? = null

    private var updateDisposable: Disposable? = null

    // Last state passed to setUpdatesEnabled; periodic refresh runs only while it is true.
    private var updatesEnabled = true

    // Starts as ZeroClock until mapItems receives a server time and replaces it; the program cache
    // gets a reference to this property rather than its value at creation.
    var timeProvider: TimeProvider = ZeroClock.instance

// Each state captures promoblockItem as it is at the moment of the call, so a later promoblock
// change shows up only in states built after it.
override fun createStateInfo(windowPageInfo: SelectionWindowPageInfo, subscriptionOptions: Map<String, SubscriptionOption>): SubscriptionSelection = HomeSelectionWindowStateInfo(windowPageInfo, subscriptionOptions, promoblockItem)

// Kept as the Lazy itself so setUpdatesEnabled can test isInitialized without creating the cache;
// ::timeProvider passes the property, so later reassignments are visible through it.
private val actualProgramProviderDelegate: Lazy<ChannelProgramCache<ChannelProgramItem>> = lazyNoSync{ ChannelProgramCache<ChannelProgramItem>(::timeProvider)}

// Reports the error with two empty text arguments when analytics is present, then hands the error
// to showSubscriptionDialog when a navigator is present.
@WorkerThread
override fun onPageError(error: Throwable) {
    evgenHomePageSelectionWindowAnalytics?.reportSelectionError(error, "", "", selectionWindow)

    navigator?.let { showSubscriptionDialog(it, error) }
}

companion object {
    // Selection types that are not shown in this window
    @JvmField val featureSelectionTypes = setOf(SelectionType.FEATURE)

    /**
     * Created on first access and then shared by every instance through the companion object.
     */
    val EMPTY_PROMOBLOCK by lazyNoSync{
        PromoblockHeaderItem(
                "",
                null,
                null,
                null,
        )
    }
}

// Strips every selection whose type is in featureSelectionTypes from a copy of the model before
// the base filtering runs. For example, selections typed FEATURE, X reach the base as X alone.
// Continue-watching and favorites selections pass through unchanged.
override fun filterFeatureSelections(selectionsModel: SelectionsModel, continueWatchingSelection: ContinueWatchingSelection, favoritesSelection: FavoritesSelection): List<Selection<out PromoItemBase>> = super.filterFeatureSelections(selectionsModel.copy(selections = selectionsModel.selections.filterNot {
    it.type in featureSelectionTypes
})
        , continueWatchingSelection, favoritesSelection)

// Reading this creates the cache on first access; from then on setUpdatesEnabled acts instead of
// returning early.
val actualProgramProvider: ChannelProgramCache<ChannelProgramItem> by actualProgramProviderDelegate

// The bound reference actualProgramProvider::sync is evaluated when the refresher is built, so
// creating the refresher also creates the cache.
val actualProgramProviderUpdater by lazyNoSync{
    PeriodicRefresher(
            actualProgramProvider::sync,
    )
}

// Opens the TV player on the given channel, marked as coming from the channels block; nothing
// happens when navigator is null.
fun openChannelPlayer(contentId:String, promoId:Long?, selectionId: String) {
    navigator?.navigate("TV", args = *arrayOf(ChannelPlayerData(FromBlock.CHANNELS, contentId, promoId)))
}

// Opens the TV player with ChannelPlayerData.createDefault() instead of a chosen channel.
fun openChannelsPlayer() {
    navigator?.navigate("TV", args = *arrayOf(ChannelPlayerData.createDefault()))
}

fun openContinueWatching() {
    navigator?.navigate("CONTINUE_WATCHING")
}

// The programs on air are kept fresh only while the screen is active.
fun setScreenActive(active: Boolean) = setUpdatesEnabled(active)

// Stores the flag before anything else, so mapItems honours it even when the cache does not exist
// yet. Enabling syncs the cache at once and then calls update on the refresher. Disabling disposes
// the refresher's subscription.
fun setUpdatesEnabled(enable:Boolean) {
    updatesEnabled = enable
    // Returns early so that disabling on a screen that never showed channel programs does not
    // build the cache and the refresher just to stop them.
    if(!actualProgramProviderDelegate.isInitialized())
    {
        return
    }
    if (enable) {
        actualProgramProvider.sync()
        actualProgramProviderUpdater.update()
    } else {
        actualProgramProviderUpdater.disposable.dispose()
    }
}

override fun onCleared() {
    super.onCleared()
    // Runs after the base cleanup and stops periodic refresh, so the refresher's subscription does
    // not outlive the view model.
    setUpdatesEnabled(false)
}


// Passes the cheapest EST and the cheapest TVOD option, each null when the item has no purchase
// options. The purchase page is MY_FILMS only for the MY_FILMS window and STORE for every other
// window.
fun openPurchaseOptions(item: PromoblockItem, referrer: FilmReferrer) {
    paymentFlowNavigator.startPaymentFlow(
            inAppSettings,
            item.purchaseOptions?.let(ContentUtils::findCheapestEstOption),
            item.purchaseOptions?.let(ContentUtils::findCheapestTvodOption),
            item.filmId,
            item.episodeNextToPlay,
            null,
            referrer,
            FromBlock.LAUNCH_PAGE,
            if (selectionWindow == SelectionWindow.MY_FILMS) PurchasePage.MY_FILMS else PurchasePage.STORE,
    )
}

fun openSubscriptionPayment(item: PromoblockItem, referrer: FilmReferrer) {
    // When there is no SVOD option, or the conversion yields null, the unavailable dialog opens
    // with the raw option, which may itself be null.
    val purchaseOption = item.purchaseOptions?.let(ContentUtils::findCheapestSvodOption)
    val subscriptionOption = purchaseOption?.let { SubscriptionOption.fromPurchaseOption(it) }
    when {
        subscriptionOption != null -> navigator?.navigate("INIT_SUBSCRIPTION_PAYMENT", args = *arrayOf(subscriptionOption, FilmId(item.filmId), item.episodeNextToPlay, referrer, FromBlock.LAUNCH_PAGE, if (selectionWindow == SelectionWindow.MY_FILMS) PurchasePage.MY_FILMS else PurchasePage.STORE))
        else -> navigator?.navigate("SUBSCRIPTION_UNAVAILABLE_DIALOG", true, args = *arrayOf(purchaseOption))
    }
}

// Wraps the id, title and cover URL in SelectionWindowInfo for the target window; nothing happens
// when navigator is null.
fun openSelectionWindow(id: String, title: String?, coverUrl: String?) {
    navigator?.navigate("SELECTION_WINDOW", args = *arrayOf(SelectionWindowInfo(id, title, coverUrl)))
}

// Sorts the base result with the shared selection comparator. As a side effect, it feeds the data
// of the first ChannelProgramsSelection into the program cache. With no such selection, the sorted
// list is returned and the cache is untouched. With empty program data, the cache gets an empty
// list and the clock is left unchanged.
override fun mapItems(list: List<Selection<*>>): List<Selection<*>> {
    return super.mapItems(list).sortedWith(BaseSelectionWindowViewModel.selectionComparator).also { items ->
        items.filterIsInstance<ChannelProgramsSelection>().firstOrNull()?.data?.let{programs->
            // The first program carries the server time, used as the clock for the program cache
            programs.firstOrNull()?.currentTime?.let{now->
                timeProvider = OffsetClock(now.time, systemTimeProvider)
                // While updates are enabled, restarts periodic refresh so it runs against the new clock.
                if (updatesEnabled) actualProgramProviderUpdater.update()
            }
            // Runs after the clock swap, so the new programs are judged against the server-based
            // clock. It may also be where the cache is first created.
            actualProgramProvider.update(programs)

        }
    }
}

@WorkerThread
override fun onSubscriptionLoaded(subprofile: UserSubprofile?, subscription: UserSubscription) {
    // Passes the subprofile and subscription to checkSubscription together with the subprofile
    // checker.
    checkSubscription(userSubprofileSubscriptionChecker, subprofile, subscription)
}
// Rewraps each emitted value in a new ValueHolder typed for a nullable subprofile, as the base
// class expects.
override fun createActiveSubprofileSource(): Observable<ValueHolder<UserSubprofile?>> = getActiveUserSubprofileInteractor().map { ValueHolder<UserSubprofile?>(it.value) }

override fun createPagingSource(selectionWindowId: String, firstPageSize: Int): Observable<Pair<List<Selection<out PromoItemBase>>, PagingMeta?>> {
    // Each page from the base source goes through DispatchFunction, and the observable it returns
    // is flattened into the stream. The cast succeeds only if that result really is an Observable.
    return super.createPagingSource(selectionWindowId, firstPageSize).flatMap { DispatchFunction(this).apply(it) as Observable<Pair<List<Selection<out PromoItemBase>>, PagingMeta?>> }
}
// Groups the results of loading a promoblock; only viewOptions is required, and every other field
// may be null.
data class PromoblockLoadedData (
        val purchaseOptions: List<FilmPurchaseOption>?,
        val viewOptions: ContentViewOptions,
        val episodeNextToPlay: SeasonEpisodeModel?,
        val logoDrawable: LogoDrawable?,
)

}
