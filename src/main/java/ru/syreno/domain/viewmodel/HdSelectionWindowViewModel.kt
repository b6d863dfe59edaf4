/*
 * Loads pages of one selection window. While blurBackground is true, each page load is zipped with
 * a poster image and its blurred copy. The window id always comes from selectionWindowInfo. The
 * active subprofile source is a ValueHolder built with no argument, so paging here ignores the
 * user's subprofile. Items mapped by the base class are sorted with selectionComparator. In the
 * blurred path, each combined result goes to SelectionHeaderConsumer and errors go to
 * stateLiveData.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.content2.ContentUtils.withImageSizeSpec as resizeImageUrl
import app.content.HdSelectionHeader
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import app.callbacks2.LiveDataErrorConsumer
import app.callbacks2.ActionDispatcher as SelectionHeaderConsumer
import app.callbacks2.ViewModelCallback as SelectionPageCombiner
import app.callbacks2.SelectionWindowPageInfo
import app.callbacks2.SelectionWindowStateInfo
import app.callbacks2.SubscriptionSelection
import purchase.ContentListRequest
import purchase.SelectionItemsRequest
import app.reporting.EventTracker
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.selections.PagingMeta
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.interactor.loadAndBlur
import ru.syreno.domain.model.SelectionWindowInfo
import app.original.selection.PromoItemBase
import app.original.selection.Selection
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import app.text.UrlMapper.normalizeUrl
import ru.syreno.data.model.subscription.SubscriptionOption
import user.UserSubscription
import app.error.ValueHolder

@Suppress("CanBeParameter")
class HdSelectionWindowViewModel(
    val blurRadius: Int,
    columnsCount: Int,
    pageSize: Int,
    val selectionWindowInfo: SelectionWindowInfo,
    userRepository: SubscriptionSource,
    val imageLoaderWithBlur: (url: String, radius: Int) -> Observable<Pair<Drawable, Drawable>>,
    getSubscriptionOptionsInteractor: ContentListRequest,
    inAppSettings: StoreAvailabilityChecker,
    getSelectionsInteractor: SelectionItemsRequest,
    priceFormatter: (price: PriceDetails) -> String,
    errorMetadata: EventTracker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseSelectionWindowViewModel<SubscriptionSelection>(
    columnsCount = columnsCount,
    rowsCount = pageSize,
    userRepository = userRepository,
    getSubscriptionOptionsInteractor = getSubscriptionOptionsInteractor,
    inAppSettings = inAppSettings,
    getSelectionsInteractor = getSelectionsInteractor,
    priceFormatter = priceFormatter,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    companion object {
        /**
         * The offset passed with every page request made in this class.
         */
        const val DEFAULT_OFFSET = 0
    }

    val windowState = MutableLiveData<HdSelectionHeader>()

    // While set, the next page load is combined with loading the blurred poster
    @Volatile
    var blurBackground: Boolean = true

    init {
        // Tags tracked events with this window's id for the view model's lifetime.
        errorMetadata.setSelectionWindowId(selectionWindowInfo.id)
    }

    override fun createSelectionWindowId(subscription: UserSubscription, activeSubprofile: UserSubprofile?): String {
        // Both arguments are ignored, so the id stays the same when the subscription or subprofile
        // changes.
        return selectionWindowInfo.id
    }

    override fun createStateInfo(
        selectionWindowPageInfo: SelectionWindowPageInfo,
        subscriptionOptions: Map<String, SubscriptionOption>
    ): SubscriptionSelection {
        return SelectionWindowStateInfo(selectionWindowPageInfo, subscriptionOptions)
    }

    fun openSelectionWindow(selectionId: String, windowId: String?, posterUrl: String?) {
        navigator?.navigate("SELECTION_WINDOW", args = *arrayOf(SelectionWindowInfo(selectionId, windowId, posterUrl)))
    }

    override fun mapItems(subscriptionGroups: List<Selection<*>>): List<Selection<*>> {
        // The base mapping runs first. sortedWith is stable and returns a new list, so items that
        // compare equal keep the base order.
        return super.mapItems(subscriptionGroups).sortedWith(selectionComparator)
    }

    override fun createActiveSubprofileSource(): Observable<ValueHolder<UserSubprofile?>> {
        // Emits a holder built with no argument.
        return ValueHolder<UserSubprofile?>().toObservable()
    }

    override fun createPagingSource(
        selectionWindowId: String,
        page: Int
    ): Observable<Pair<List<Selection<out PromoItemBase>>, PagingMeta?>> {

        val promo = when {
            // Read on every call, so a change takes effect from the next page load.
            blurBackground -> {
                val posterUrl = selectionWindowInfo.posterUrl
                var imageSource: Observable<Pair<Drawable, Drawable>>? = null
                if (posterUrl != null) {
                    // The poster is requested at the 960x540 size spec. If posterUrl is null or
                    // resizing returns null, imageSource stays null and the loadAndBlur fallback
                    // is used.
                    val resizedUrl = resizeImageUrl(posterUrl, "960x540")
                    if (resizedUrl != null) {
                        imageSource = imageLoaderWithBlur.invoke(normalizeUrl(resizedUrl), blurRadius)
                    }
                }
                // zip emits only after both the image source and the page have emitted, and pairs
                // them by order. An error in either one fails the combined stream.
                Observable.zip(
                    imageSource ?: imageLoaderWithBlur.loadAndBlur.toObservable(),
                    loadSelectionPage(selectionWindowId, page, DEFAULT_OFFSET),
                    SelectionPageCombiner(this)
                )
                    .doOnNext(SelectionHeaderConsumer(this))
                    .doOnError(LiveDataErrorConsumer(stateLiveData, 1)) as Observable<Pair<List<Selection<out PromoItemBase>>, PagingMeta?>>
            }
            else -> loadSelectionPage(selectionWindowId, page, DEFAULT_OFFSET)
        }
        return promo
    }
}
