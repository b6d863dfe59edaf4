/*
 * Loads favorite content items together with subscription options, exposes the combined result
 * through favoritesLiveData, and opens a film card when an item is picked. loadFavorites builds
 * two request streams, zips them, and passes the zipped stream with favoritesLiveData to the
 * inherited load. Errors on the subscription stream are reported to analytics and then go through
 * onNotAuthErrorReturnItem with an empty list as the fallback item. Errors on the zipped stream
 * are reported again through ViewModelCallbacks2.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.BookmarksAnalytics
import app.android.res.Navigator
import app.callbacks2.ViewModelCallbacks2
import app.original.selection.SimpleContentItem
import app.state2.ResourceState
import purchase.ContentListRequest
import purchase.GetFavoritesSelectionInteractor as StreamFormatsSupplier
import storecheck.StoreAvailabilityChecker
import app.callbacks2.ViewModelCallback as ErrorTrackingConsumer
import validation.MultiRuleHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import kotlin.Pair

class DeprecatedHdFavoritesViewModel(
    private val filmId: Int,
    private val categoryId: Int,
    private val timestamp: Long,
    private val getSubscriptionOptionsInteractor: ContentListRequest,
    private val getFavoritesSelectionInteractor: StreamFormatsSupplier,
    private val evgenFavoritesAnalytics: BookmarksAnalytics,
    private val priceFormatter: (PriceDetails) -> String,
    private val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Holds the state of the latest loadFavorites call; each value pairs the content items with
     * the subscription options.
     */
    val favoritesLiveData: MutableLiveData<ResourceState<Pair<List<SimpleContentItem>, List<SubscriptionOption>>>> =
        MutableLiveData()

    fun loadFavorites() {
        val favoritesRequest = getFavoritesSelectionInteractor()
        val subscriptionOptionsRequest =
            getSubscriptionOptionsInteractor(null, inAppSettings.serviceId)
        // doOnError sits above the fallback, so every subscription error is tracked, including one
        // the fallback then replaces with an empty list.
        val subscriptionRequest = subscriptionOptionsRequest
            .doOnError(ErrorTrackingConsumer(evgenFavoritesAnalytics))
            .onNotAuthErrorReturnItem(emptyList<SubscriptionOption>())

        // zip emits one combined item for each pair of emissions, so an error from the favorites
        // stream fails the whole request; MultiRuleHandler.VARIANT_26 is the zipper that builds
        // each item.
        val request = Observable.zip(
            favoritesRequest,
            subscriptionRequest,
            MultiRuleHandler.VARIANT_26
        ).doOnError(ViewModelCallbacks2(evgenFavoritesAnalytics))
        // The zipped stream is cast to the Pair type that favoritesLiveData carries.
        load(request as Observable<Pair<List<SimpleContentItem>, List<SubscriptionOption>>>, favoritesLiveData)
    }

    /**
     * content.subtitle must not be null, since it becomes the FilmId; the analytics call below
     * runs even when navigator is null.
     */
    fun openFilmDetails(content: SimpleContentItem, position: Int) {
        navigator?.navigate(
            "FILM_DETAILS",
            args = *arrayOf(
                FilmId(content.subtitle!!),
                FilmReferrer(FilmReferrerType.OTHER)
            )
        )
        evgenFavoritesAnalytics.trackMovieImpressionNavigated(
            content.subtitle,
            content.title,
            position
        )
    }
}
