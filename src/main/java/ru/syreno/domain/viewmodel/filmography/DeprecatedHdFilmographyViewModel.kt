/*
 * Loads a person's filmography and their subscription options together and publishes the pair
 * through the inherited state. Both requests run through Observable.zip, so nothing is emitted
 * until each has produced a value. The zipped pair then passes through a SwitchFunction built on
 * this view model before reaching load. The person id is handed to the error tracker at
 * construction, and each resume logs the person card as shown.
 */
package ru.syreno.domain.viewmodel.filmography

import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.PersonCardAnalytics
import app.android.res.Navigator
import app.content.HdSelectionHeader
import app.functions2.SwitchFunction
import app.navigation.CollectionsNavigator
import app.reporting.EventTracker
import content.filmography.Filmography
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import purchase.ContentListRequest
import purchase.ItemByIndexRequest
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.onNotAuthErrorReturnItem
import ru.syreno.domain.stat.ProfileStat
import storecheck.StoreAvailabilityChecker

class DeprecatedHdFilmographyViewModel(
    personId: Int,
    contentId: String? = null,
    private val getSubscriptionOptionsInteractor: ContentListRequest,
    val backgroundBlurRadius: Int,
    val imageLoaderWithBlur: Function2<in String, in Int, out Observable<Pair<Drawable, Drawable>>>,
    getFilmographyInteractor: ItemByIndexRequest,
    filmographyStat: ProfileStat,
    priceFormatter: Function1<in PriceDetails, String>,
    errorMetadata: EventTracker,
    private val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    @JvmField val personCardTracker: PersonCardAnalytics,
    val impressionVisiblePercent: Int,
    val impressionReportingThreshold: Long,
    directions: CollectionsNavigator,
) : BaseFilmographyViewModel<Pair<Filmography, List<SubscriptionOption>>>(
    personId,
    contentId,
    getFilmographyInteractor,
    filmographyStat,
    priceFormatter,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    directions,
) {

    /**
     * Header LiveData kept apart from state, which carries only the films and subscriptions pair.
     */
    val screenState = MutableLiveData<HdSelectionHeader>()

    /**
     * Volatile because it is written inside the Rx error callback, which need not run on the main
     * thread. This class only ever sets it to false, on a failed load.
     */
    @Volatile
    var isFirstLoad = true

    // The person's photo, blurred with backgroundBlurRadius, is loaded as the header while set.
    @JvmField
    var imageEnabled = true

    init {
        // Set once at construction so error reports from this screen carry the person id.
        errorMetadata.setPersonId(personId)
    }

    /**
     * Repeats both requests, not just the one that failed.
     */
    fun onRefreshClicked() = loadFilmography()

    /**
     * An error from either zipped source fails the whole load. doOnError clears isFirstLoad before
     * the error moves on, and the result of SwitchFunction.apply is cast to the pair type that
     * state expects.
     */
    fun loadFilmography() {
        // The subscription request passes emptyList() to onNotAuthErrorReturnItem as its fallback
        // item. The lambda pairs films with subscriptions in that order; the person's header (name,
        // photo) is loaded before the pair is handed on.
        load(
            loader = Observable.zip(
                getFilmographyInteractor.fetchItem(personId),
                getSubscriptionOptionsInteractor(null, inAppSettings.getServiceId()).onNotAuthErrorReturnItem(emptyList()),
                { films, subscriptions -> films to subscriptions },
            ).doOnError { isFirstLoad = false }.flatMap { SwitchFunction(this).apply(it) as Observable<Pair<Filmography, List<SubscriptionOption>>> },
            state = state,
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on every ON_RESUME, so returning to the screen logs it again.
        personCardTracker.logShowed(personId)
    }
}
