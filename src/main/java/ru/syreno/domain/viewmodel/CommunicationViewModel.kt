/*
 * Shows a promotional communication. It resolves which config to display, loads that config's
 * optional background and foreground images, and turns user actions into analytics events and a
 * deep-linked navigation home. loadConfig posts a Triple of the config and two drawables to
 * resultLiveData: immediately when no image URLs are set, otherwise after both image loads finish.
 * handleAction reports the action and may replace it with a payment page action. It navigates only
 * when a user id is known, and otherwise raises an auth-required error that carries the deep link
 * data. onResume reports a show event.
 */
package ru.syreno.domain.viewmodel

import app.analytics.CommunicationAnalytics
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.android.res.Navigator
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import app.error.ValueHolder
import imageurl.toImageUrl as toCarouselImageUrl
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import metrics.addInterfaceVersion
import home.openHomeWithDefaults
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.exception.AuthRequiredException
import ru.syreno.data.model.promotions.Action
import ru.syreno.data.model.promotions.Config
import ru.syreno.data.model.promotions.PageId
import ru.syreno.data.model.promotions.PromotionType
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.toResult
import ru.syreno.domain.communication.Communication
import ru.syreno.domain.model.ActionAndCommunicationId
import app.state2.ResourceState
import state.postSuccess

class CommunicationViewModel(
    val communication: Communication,
    private val userId: Long?,
    private val imageLoader: (String) -> Observable<Drawable>,
    val evgenAnalytics: CommunicationAnalytics,
    private val deepLinkHandler: DeepLinkHandler,
    private val initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Holds the config together with its background and foreground drawables. Either drawable is
     * null when its URL was absent or its load failed.
     */
    val resultLiveData: MutableLiveData<ResourceState<Triple<Config, Drawable?, Drawable?>>> = MutableLiveData()

    /**
     * A null URL yields emptyResult(). Otherwise the URL is converted to a carousel image URL and
     * loaded, and a load error is replaced by a ValueHolder built with no arguments, so one
     * failing image does not fail the pair.
     */
    fun loadImage(url: String?): Observable<out ValueHolder<Drawable>> {
        return url
            ?.toCarouselImageUrl()
            ?.let(imageLoader)
            ?.let { it.toResult().onErrorReturnItem(ValueHolder()) }
            ?: emptyResult()
    }

    fun loadConfig(config: Config?) {
        // A null argument falls back to the communication's own config. NextScreen actions pass in
        // their own config instead.
        val resolvedConfig = config ?: communication.config
        val viewParams = resolvedConfig.viewParams
        // When both image URLs are null, the result is posted at once and no image loading starts.
        if (viewParams?.backgroundImage == null && viewParams?.foregroundImage == null) {
            resultLiveData.postSuccess(Triple(resolvedConfig, null, null))
        } else {
            // zip pairs one item from each image source. Load errors are already caught inside
            // loadImage, so doOnError only fires for errors that still reach the combined stream,
            // and then steps back.
            val observable = Observable.zip(
                loadImage(viewParams?.backgroundImage),
                loadImage(viewParams?.foregroundImage),
                BiFunction<ValueHolder<Drawable>, ValueHolder<Drawable>, Triple<Config, Drawable?, Drawable?>> { background, foreground ->
                    Triple(resolvedConfig, background.value, foreground.value)
                }
            ).doOnError { navigator?.back() }
            load(observable, resultLiveData)
        }
    }

    fun handleAction(
        config: Config?,
        action: Action?
    ) {
        // Starts as the received action and is replaced only when the user accepts a subscription
        // promotion.
        var actionToDeepLink = action
        var shouldNavigate = false
        when (action) {
            Action.Accept -> {
                evgenAnalytics.trackNavigated(communication.id)
                val viewParams = config?.viewParams
                // An accepted subscription promotion becomes a PAYMENT page action carrying the
                // promotion's subscription, so the deep link points to payment rather than to a
                // plain Accept.
                if (viewParams != null && viewParams.type == PromotionType.SUBSCRIPTION) {
                    actionToDeepLink = Action.Page(PageId.PAYMENT, viewParams.subscription)
                }
                shouldNavigate = true
            }

            is Action.Page -> {
                evgenAnalytics.trackNavigated(communication.id)
                shouldNavigate = true
            }

            is Action.NextScreen -> {
                // Loads the next config in place, sending no navigation event and not navigating.
                loadConfig(action.config)
            }

            // A null action is the reject path. It sends Communications.Closed with the reject
            // button as the entity, then navigates with a null action in the deep link data.
            null -> {
                // rejecting the communication is reported as a close event
                val evgen = evgenAnalytics.analytics
                val communicationId = communication.id
                val entityType = EvgenAnalytics.CommunicationClosingEntity.RejectButton
                val params = LinkedHashMap<String, Any>()
                params["communicationId"] = communicationId
                params["communicationType"] = "reject"
                params["entityType"] = entityType.eventValue
                val interfaces = HashMap<String, Any>()
                val versions = HashMap<String, Any>()
                // Records interface version 1 under Communication.General in the event metadata.
                // onResume builds its metadata the same way.
                addInterfaceVersion(1, versions, "version", interfaces, "Communication.General", versions)
                params["_meta"] = evgen.makeMeta(1, interfaces)
                evgen.trackEvent("Communications.Closed", params)
                shouldNavigate = true
            }

            else -> {}
        }
        // Only Accept, Page and null set shouldNavigate. NextScreen and any other action stop
        // before this point.
        if (shouldNavigate) {
            val deeplinkData = ActionAndCommunicationId(actionToDeepLink, communication.id)

            // With a user id, home opens with the initial intent and the deep link handler.
            // Without one, the same deep link data is passed to handleError together with an
            // AuthRequiredException.
            if (userId != null) {
                navigator?.openHomeWithDefaults(
                    intent = initialDeepLinkProvider.intent,
                    deepLinkHandler = deepLinkHandler,
                    deeplinkData = deeplinkData
                )
            } else {
                handleError(AuthRequiredException(), true, deeplinkData)
            }
        }
    }

    /**
     * Runs on every ON_RESUME of the observed lifecycle, so each return to the screen sends
     * another Communications.Showed event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val evgen = evgenAnalytics.analytics
        val communicationId = communication.id
        val params = LinkedHashMap<String, Any>()
        params["communicationId"] = communicationId
        params["communicationType"] = "show"
        val interfaces = HashMap<String, Any>()
        val versions = HashMap<String, Any>()
        addInterfaceVersion(1, versions, "version", interfaces, "Communication.General", versions)
        params["_meta"] = evgen.makeMeta(1, interfaces)
        evgen.trackEvent("Communications.Showed", params)
    }
}
