/*
 * Loads the first subscription option for the store's service into promo, and opens the
 * subscription payment flow when the user buys. loadPromo maps the content list to its first entry
 * and passes it through a local handler, which posts the option as content or posts a
 * PaywallException when no value is present. startPurchase logs a buy click and then navigates
 * with the chosen option.
 */
package ru.syreno.domain.viewmodel.music

import androidx.lifecycle.MutableLiveData
import storecheck.StoreAvailabilityChecker
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import music.hd.player.AnalyticsHelper
import app.sources.PagerSource
import app.android.res.Navigator
import app.android.res.navigate
import app.state2.ResourceState
import app.state2.StateLiveDataHelper
import app.error.ValueHolder
import app.player.analytics.PayWallMusicAnalytics
import purchase.ContentListRequest
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.utils.mapToResult
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.viewmodel.BaseViewModel

class HdMusicPaywallViewModel(
    val musicSettingsProvider: PagerSource,
    private val getSubscriptionOptionsInteractor: ContentListRequest,
    private val musicPayWallStat: PayWallMusicAnalytics,
    private val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
) : BaseViewModel(
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    /**
     * Holds the promo option, or a PaywallException error, for the paywall screen.
     */
    val promo = MutableLiveData<ResourceState<SubscriptionOption>>()

    fun loadPromo() {
        // No content id is passed; only the service id from inAppSettings selects the options.
        val source = getSubscriptionOptionsInteractor(null, inAppSettings.serviceId)
            .mapToResult { it.first() }
        // A holder with a null value is reported as a PaywallException instead of empty content.
        fun errorHandler(value: ValueHolder<SubscriptionOption>) {
            value.value?.also {
                StateLiveDataHelper.postContent(promo, it)
            } ?: run {
                StateLiveDataHelper.postError(promo, PaywallException())
            }
        }
        loadAndPostWithHandlers(source, promo, ::errorHandler)
    }

    fun startPurchase(option: SubscriptionOption) {
        // Logged before navigation, so the click is recorded even when navigator is null.
        AnalyticsHelper.logAction("action", "buy-click", musicPayWallStat.reporter)
        // Does nothing without a navigator. The arguments are passed in order: the option, an
        // OTHER referrer and the MUSIC_CATALOG purchase page.
        navigator?.navigate(
            "INIT_SUBSCRIPTION_PAYMENT",
            args = *arrayOf<Any?>(option, FilmReferrer(FilmReferrerType.OTHER), PurchasePage.MUSIC_CATALOG)
        )
    }
}
