/*
 * Drives a paged screen of selections: the first load turns the user's subscription and active
 * subprofile into a window id, then fetches subscription options together with the first page, and
 * later pages are requested by that id with a paging cursor. The paging base class calls
 * loadItems, then mapItems to filter each page, then onPageLoaded, which publishes the state built
 * by the subclass in createStateInfo; the loading and error hooks feed the same LiveData. Volatile
 * fields carry the window id, flag, cursor, subscription and options from the first load to later
 * pages, and resetState clears the flag and cursor so the next load starts over.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.SubscriptionGroups
import app.error.ValueHolder
import app.content.PagedContentList
import io.reactivex.Observable
import io.reactivex.Scheduler
import kotlin.Pair
import app.android.res.Navigator
import purchase.ContentListRequest
import purchase.SelectionItemsRequest
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.selections.PagingMeta
import ru.syreno.data.model.selections.SelectionType
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.SelectionInfo
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.PreviousDestination
import app.original.selection.PromoItemBase
import app.original.selection.Selection
import app.original.selection.SelectionConstants
import app.original.selection.UpsaleSelection
import app.callbacks2.SelectionWindowPageInfo
import app.callbacks2.SubscriptionSelection
import sorting.SelectionComparators
import app.state2.ResourceState
import state.postContent
import state.postError
import state.setLoading
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import user.UserSubscription

abstract class BaseSelectionWindowViewModel<StateInfo : SubscriptionSelection>(
    private val rowsCount: Int,
    val columnsCount: Int,
    protected val userRepository: SubscriptionSource,
    protected val getSubscriptionOptionsInteractor: ContentListRequest,
    protected val inAppSettings: StoreAvailabilityChecker,
    protected val getSelectionsInteractor: SelectionItemsRequest,
    val priceFormatter: (PriceDetails) -> String,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BasePagedViewModel<Selection<*>, PagedContentList>(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Backing store for selectionsState; loading, error and content states all land here, so the
     * screen only ever sees the latest of them.
     */
    protected val stateLiveData = MutableLiveData<ResourceState<StateInfo>>()

    /**
     * The window's state as the screen observes it.
     */
    val selectionsState: LiveData<ResourceState<StateInfo>> get() = stateLiveData
    /**
     * False until a first page arrives through the subscription path; while false, loadItems
     * derives the window id again, and once true it pages by the stored id. Written from stream
     * callbacks and read when the next load starts.
     */
    @Volatile var useSelectionWindow = false
    /**
     * Session id from the last page's paging meta, sent with every later page request; it becomes
     * null whenever a page arrives without meta.
     */
    @Volatile var pagingCursor: String? = null
    /**
     * Set only inside loadItems from createSelectionWindowId; it also picks the filtering in
     * mapItems and goes into SelectionInfo when a selection is opened.
     */
    @Volatile var selectionWindowId: String = ""
        private set
    /**
     * Replaced on each first load; storeFilter and mapItems read it, so before that they see
     * UserSubscription.empty.
     */
    @Volatile protected var userSubscription: UserSubscription = UserSubscription.empty
    /**
     * Keyed by purchase tag, with a null tag keyed as the empty string; when two options share a
     * tag the later one wins. Passed to createStateInfo with every page.
     */
    @Volatile @JvmField var subscriptionOptions: Map<String, SubscriptionOption> = emptySubscriptionOptions

    /**
     * For special windows when the user has no subscription: keeps every selection.
     */
    private val myFilmsWithoutSubscriptionFilter = { _: Selection<*> -> true }
    /**
     * For special windows when the user has a subscription: drops every upsale selection.
     */
    private val myFilmsWithSubscriptionFilter = { selection: Selection<*> ->
        selection !is UpsaleSelection
    }

    // Hides upsale selections that do not match the user's current subscription
    private val storeFilter = { selection: Selection<*> ->
        if (selection is UpsaleSelection) {
            val subscription = userSubscription.getSubscription()
            // Example: a subscription in either group keeps only upsales tagged super-plus or
            // kp-amediateka; YA_PLUS_SUPER keeps only kp-amediateka; YA_PREMIUM hides every
            // upsale; any other value keeps them all. The group checks come first, so a value in a
            // group never reaches the later branches.
            when {
                subscription in SubscriptionGroups.plusGroup || subscription in SubscriptionGroups.kinopoiskGroup ->
                    selection.subscriptionPurchaseTag == "super-plus" || selection.subscriptionPurchaseTag == "kp-amediateka"
                subscription == "YA_PLUS_SUPER" -> selection.subscriptionPurchaseTag == "kp-amediateka"
                subscription != "YA_PREMIUM" -> true
                else -> false
            }
        } else {
            true
        }
    }



    /**
     * One page holds rowsCount items; columnsCount goes to the request separately in
     * loadSelectionPage.
     */
    override val pageSize get() = rowsCount

    override fun loadItems(offset: Int, limit: Int): Observable<PagedContentList> {
        // The branch is chosen on each call: later pages reuse the stored window id, while the
        // first page, or any load after resetState, must derive it first.
        val itemsSource = if (useSelectionWindow) {
            loadSelectionPage(selectionWindowId, limit, offset)
        } else {
            // Both sources must emit before the id is computed; the subclass hook runs before
            // userSubscription and selectionWindowId are replaced, so those fields still hold the
            // previous values during the hook.
            Observable.zip(userRepository.subscriptionItems, createActiveSubprofileSource(),
                { subscription, profile ->
                    onSubscriptionLoaded(profile.value, subscription)
                    userSubscription = subscription
                    // This id feeds the options and first-page requests below, which run together
                    // and are paired; an auth error on options becomes the empty map, while any
                    // other error fails the load and reaches onPageError. The flag flips only
                    // after the pair emits, so a failed first load is retried from the start.
                    selectionWindowId = createSelectionWindowId(subscription, profile.value)
                    selectionWindowId
                }
            )
                .flatMap { selectionWindowId ->
                    Observable.zip(
                        getSubscriptionOptionsInteractor.invoke(null, inAppSettings.getServiceId())
                            .map { options -> options.associateBy { it.subscriptionPurchaseTag.orEmpty() } }
                            .onNotAuthErrorReturnItem(emptySubscriptionOptions),
                        createPagingSource(selectionWindowId, limit),
                        { options, page -> options to page }
                    )
                        .doOnNext { subscriptionOptions = it.first }
                        .map { it.second }
                }
                .doOnNext { useSelectionWindow = true }
                .doOnError { onPageError(it) }
        }
        // Every page from either branch moves the cursor to its meta's session id before being
        // wrapped for the paging base.
        return itemsSource.doOnNext { pagingCursor = it.second?.sessionId }
            .map { (items, meta) -> PagedContentList(items, meta) }
    }

    override fun mapItems(items: List<Selection<*>>): List<Selection<*>> {
        // Special window ids use the subscription-based filter, all others storeFilter; both paths
        // then drop selections that are not fully loaded. Example: on a special window with a
        // subscription, an upsale is dropped even when fully loaded.
        return if (SelectionConstants.SPECIAL_IDS.contains(selectionWindowId)) {
            val filter = if (userSubscription.isNullOrEmpty()) myFilmsWithoutSubscriptionFilter
            else myFilmsWithSubscriptionFilter
            items.filter(filter)
        } else {
            items.filter(storeFilter)
        }.filter { it.isFullyLoaded }
    }

    override fun onPageLoaded(allLoaded: List<Selection<*>>, newLoaded: List<Selection<*>>) {
        // A page that adds nothing while content is already shown leaves the current state in
        // place; an empty first page still posts.
        if (newLoaded.isEmpty() && stateLiveData.value?.content != null) {
            return
        }
        // The flag is true only when this page is the whole list: a first page of 10 gives 10 ==
        // 10, true; a second page of 10 after it compares 10 with 20, false.
        val pageInfo = SelectionWindowPageInfo(newLoaded.size == allLoaded.size, newLoaded)
        stateLiveData.postContent(createStateInfo(pageInfo, subscriptionOptions))
    }

    /**
     * Retry from the error state: loads again from the first page.
     */
    fun onRefreshClicked() = reload(null)

    /**
     * Reached only by errors on the first-page path; pages loaded by window id do not call it.
     */
    @WorkerThread
    open fun onPageError(error: Throwable) = Unit

    /**
     * Runs inside the zip, before the new subscription and window id are stored.
     */
    @WorkerThread
    open fun onSubscriptionLoaded(subprofile: UserSubprofile?, subscription: UserSubscription) = Unit

    public override fun onLoadError(error: Throwable) = stateLiveData.postError(error)

    override fun onLoadingStarted() = stateLiveData.setLoading()

    /**
     * Clearing the flag makes the next loadItems derive the window id and options again, and
     * clearing the cursor keeps the first request free of an old session; selectionWindowId keeps
     * its old value until that load replaces it.
     */
    override fun resetState() {
        super.resetState()
        useSelectionWindow = false
        pagingCursor = null
    }

    fun openFilmDetails(
        filmId: String,
        selection: Selection<*>,
        filmNameOverride: String? = null
    ) {
        // Without a navigator nothing happens; the referrer takes the override title when one is
        // given, else the selection's title.
        val naviIfAny = navigator
        if (naviIfAny != null) {
            naviIfAny.navigate(
                "FILM_DETAILS",
                args = *arrayOf<Any>(
                    FilmId(filmId),
                    FilmReferrer(
                        FilmReferrerType.MAIN,
                        selection.type,
                        selection.selectionId,
                        filmNameOverride ?: selection.title
                    )
                )
            )
        }
    }

    fun playContent(
        isMovie: Boolean,
        filmId: String,
        kpId: Long?,
        episodeId: String?,
        watchedProgressMillis: Int?,
        fromBlock: FromBlock
    ) {
        // A movie always gets play data; an episode needs an episode id, and without one playData
        // is null and no navigation happens.
        val playData = when {
            isMovie -> FilmPlayerData.Movie(
                fromBlock, filmId, kpId,
                watchedProgressMillis
            )
            else -> episodeId?.let {
                FilmPlayerData.Episode(
                    fromBlock, filmId, kpId,
                    it, watchedProgressMillis
                )
            }
        }
        val naviIfAny = navigator
        if (playData != null && naviIfAny != null) {
            naviIfAny.navigate(
                "PLAY_CONTENT",
                args = *arrayOf<Any>(
                    playData,
                    PreviousDestination.BASE_SELECTION_WINDOW_VIEW_MODEL_ON_NAVIGATE_TO_PLAYER
                )
            )
        }
    }

    fun openSelection(
        selectionId: String,
        selectionType: SelectionType,
        selectionTitle: String?,
        headerDescription: String?,
        isCollection: Boolean,
        selectionLink: String?,
        snippetsLocal: Collection<*>?
    ) {
        val naviIfAny = navigator
        if (naviIfAny != null) {
            // Snippets that are not SubscriptionOption are dropped; the current window id is sent
            // along with the selection id.
            val selectionInfo = SelectionInfo(
                selectionId,
                selectionWindowId,
                selectionType,
                selectionTitle,
                headerDescription,
                isCollection,
                selectionLink,
                snippetsLocal?.filterIsInstance<SubscriptionOption>()
            )
            naviIfAny.navigate("SELECTION", args = *arrayOf<Any>(selectionInfo))
        }
    }

    abstract fun createSelectionWindowId(
        subscription: UserSubscription,
        subprofile: UserSubprofile?
    ): String

    fun loadSelectionPage(
        selectionWindowId: String,
        limit: Int,
        offset: Int
    ): Observable<Pair<List<Selection<out PromoItemBase>>, PagingMeta?>> {
        // Sends both the stored cursor and the offset, plus columnsCount; the response is reduced
        // to its selections and paging meta, the same shape createPagingSource returns.
        return getSelectionsInteractor.getSelectionItems(
            selectionWindowId,
            pagingCursor,
            limit,
            offset,
            columnsCount
        )
            .map { response -> response.selections to response.pagingMeta }
    }

    /**
     * Built for each posted page with the current options; the result is what selectionsState
     * delivers as content.
     */
    abstract fun createStateInfo(
        pageInfo: SelectionWindowPageInfo,
        subscriptionOptions: Map<String, SubscriptionOption>
    ): StateInfo

    /**
     * Emits the active subprofile, whose value may be null; it is zipped with the subscription
     * items on each first load.
     */
    abstract fun createActiveSubprofileSource(): Observable<ValueHolder<UserSubprofile?>>

    /**
     * Serves only the first page and gets no offset; later pages come from loadSelectionPage.
     */
    abstract fun createPagingSource(
        selectionWindowId: String,
        limit: Int
    ): Observable<Pair<List<Selection<out PromoItemBase>>, PagingMeta?>>

    companion object {
        // Shared empty map: the starting value of subscriptionOptions and the fallback when
        // options fail with an auth error.
        @JvmField val emptySubscriptionOptions = emptyMap<String, SubscriptionOption>()
        val selectionComparator: Comparator<Selection<*>> = SelectionComparators.selectionOrder
    }
}
