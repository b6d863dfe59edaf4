/*
 * Drives a dialog that offers either a subscription or an exit to My Films. load fetches
 * subscription options for the block id from blockIdProvider, keeps the first one in
 * subscriptionOption, and posts an offer title or an empty state to offerTitleLiveData. subscribe
 * and the ON_RESUME hook both read that stored option: subscribe starts the subscription payment
 * and sends a click event, and the hook sends a show event. Neither sends an event before an
 * option is stored. buildOfferTitle, which the load callback classes also use, turns an option
 * into the title text.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.AnalyticsParams
import app.analytics.ChildModeHelper
import app.android.res.Navigator
import app.callbacks2.ViewState
import app.functions2.FunctionDispatcher
import analytics3.BlockId
import io.reactivex.Observable
import io.reactivex.functions.Function
import app.dispatch.MapBuilder
import app.analytics.params.NestedIntMapWriter
import app.sources.FeedSource
import app.state2.ResourceState
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import purchase.SubscriptionOptionsRequest
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.presentation.PageType
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import subscription.ValueHolder
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.LinkedHashMap

class HdChildSubscriptionDialogViewModel(
    val activeUserSubprofileRepository: ValueHolder,
    val userRepository: SubscriptionSource,
    val blockIdProvider: FeedSource,
    val getSubscriptionOptionsPromoInteractor: SubscriptionOptionsRequest,
    val inAppSettings: StoreAvailabilityChecker,
    val initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    val subProfileLockSubscriptionTracker: ChildModeHelper,
) : BaseViewModel(
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    @Volatile
    var subscriptionOption: SubscriptionOption? = null

    val offerTitleLiveData: MutableLiveData<ResourceState<ViewState>> = MutableLiveData()

    /**
     * Computed once when the view model is created. Later changes to the timestamp, including
     * openMyFilms clearing it, do not update it.
     */
    val hasActiveSubprofile = activeUserSubprofileRepository.timestamp != null

    fun openMyFilms() {
        // Clears the active subprofile timestamp before going home with the initial deep-link
        // intent and the My Films page.
        activeUserSubprofileRepository.timestamp = null
        navigator?.navigate(
            "HOME",
            true,
            intent = initialDeepLinkProvider.intent,
            args = *arrayOf(PageType.MY_FILMS)
        )
    }

    // The offer of the first subscription option of the child mode's block. Without one the dialog
    // offers only the exit.
    fun load() {
        // Hands the stream and offerTitleLiveData to the base load. Each list of options emitted
        // for a block id becomes one ViewState.
        load(
            blockIdProvider.blockId
                .flatMap(FunctionDispatcher(this) as Function<BlockId, Observable<List<SubscriptionOption>>>)
                .map<ViewState> { options ->
                    subscriptionOption = options.firstOrNull()
                    // An option with offer text but no subtext, for example, yields a MessageState
                    // holding the name and text joined together. No option yields EmptyState.
                    subscriptionOption?.let { ViewState.MessageState(buildOfferTitle(it)) } ?: ViewState.EmptyState.INSTANCE
                },
            offerTitleLiveData
        )
    }

    fun subscribe() {
        // Invalidation and navigation happen even when no option is stored, and in that case null
        // is passed as the option argument.
        userRepository.invalidate()
        navigator?.navigate(
            "INIT_SUBSCRIPTION_PAYMENT",
            true,
            args = *arrayOf(
                subscriptionOption,
                FilmReferrer(FilmReferrerType.OTHER),
                PurchasePage.CHILD_MODE
            )
        )
        // The click event is built only when an option is stored. Its title is rebuilt from the
        // option, not read from offerTitleLiveData.
        subscriptionOption?.let { option ->
            val offerTitle = buildOfferTitle(option)
            val analytics: EvgenAnalytics = subProfileLockSubscriptionTracker.analytics
            val buttonText = subProfileLockSubscriptionTracker.acceptText
            val billingProductId = option.billingProductId
            val click = AnalyticsParams.CLICK_UNDEFINED
            val event = LinkedHashMap<String, Any>()
            event["click"] = click
            event["eventType"] = "offer"
            event["eventSubtype"] = "subscriptionWithoutContent"
            event["actionType"] = "click"
            event["page"] = "LockedSubscriptionScreen"
            event["entityType"] = "SubscriptionOption"
            event["offerTitle"] = offerTitle
            event["billingProductIds"] = "no-tarifficator"
            event["offerOptionNames"] = "no-tarifficator"
            event["offerTariffName"] = "no-tarifficator"
            event["buttonText"] = buttonText
            event["monetizationModel"] = "SVOD"
            event["billingProductId"] = billingProductId
            // The result becomes meta, which later goes to putNestedIntMap and then to buildMeta
            // with 4.
            val meta = MapBuilder.putEntries(event, "", "payment", "from", "locked_subscription_screen")
            val versions = HashMap<String, Any>()
            // Its return value, if any, is not kept; versions is passed both as the
            // third-from-last and as the last argument.
            NestedIntMapWriter.putNestedIntMap(3, versions, "version", meta, "Offer.SubscriptionWithoutContent", versions)
            // The cast lets meta go to buildMeta as a Map<String, Any?>. The result is stored
            // under _meta before the event is tracked.
            event["_meta"] = analytics.buildMeta(4, meta as Map<String, Any?>)
            analytics.trackEvent("LockedSubscription.SubscriptionOffer.Navigated", event)
        }
    }

    /**
     * Runs on each ON_RESUME once the view model is registered as a lifecycle observer.
     * SubscriptionOptionLoaded also calls it directly after each load, so the show event can be
     * sent more than once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun trackSubscriptionOfferShowed() {
        subscriptionOption?.let { option ->
            val offerTitle = buildOfferTitle(option)
            val analytics: EvgenAnalytics = subProfileLockSubscriptionTracker.analytics
            val buttonText = subProfileLockSubscriptionTracker.acceptText
            val billingProductId = option.billingProductId
            val show = AnalyticsParams.SHOW_UNDEFINED
            val event = LinkedHashMap<String, Any>()
            event["show"] = show
            event["eventType"] = "offer"
            event["eventSubtype"] = "subscriptionWithoutContent"
            event["actionType"] = "show"
            event["page"] = "LockedSubscriptionScreen"
            event["entityType"] = "SubscriptionOption"
            event["offerTitle"] = offerTitle
            event["billingProductIds"] = "no-tarifficator"
            event["offerOptionNames"] = "no-tarifficator"
            event["offerTariffName"] = "no-tarifficator"
            event["buttonText"] = buttonText
            // Unlike subscribe, monetizationModel and billingProductId go to putEntries instead of
            // being set on the event, and no payment-from entry is added.
            val meta = MapBuilder.putEntries(event, "monetizationModel", "SVOD", "billingProductId", billingProductId)
            val versions = HashMap<String, Any>()
            NestedIntMapWriter.putNestedIntMap(3, versions, "version", meta, "Offer.SubscriptionWithoutContent", versions)
            event["_meta"] = analytics.buildMeta(4, meta as Map<String, Any?>)
            analytics.trackEvent("LockedSubscription.SubscriptionOffer.Showed", event)
        }
    }

    companion object {
        @JvmStatic
        fun buildOfferTitle(option: SubscriptionOption): String {
            return when {
                // Name Plus, text 30 days free and subtext then monthly give Plus: 30 days free,
                // then monthly.
                option.offerText != null && option.offerSubtext != null -> {
                    "${option.name}: ${option.offerText}, ${option.offerSubtext}"
                }
                // With only offerText, the name and text are joined with an empty string, so Plus
                // and 30 days give Plus30 days. A subtext without a text falls to the else branch
                // and is dropped.
                option.offerText != null && option.offerSubtext == null -> option.name + "" + option.offerText
                else -> option.name
            }
        }
    }

}
