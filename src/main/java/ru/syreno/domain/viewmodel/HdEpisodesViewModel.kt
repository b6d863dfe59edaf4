/*
 * Extends the base HD-episodes view model with behaviour for this screen. Age and subscription
 * checks go to injected checkers, and load errors become navigator dialogs. It also loads a cover
 * image, opens the player directly, and optionally runs a mapper over loaded series data. Offer
 * taps send a "Navigated" analytics event and then hand off to the base purchase flow. Later, the
 * payment result listener registered in init reads the shared purchaseState, sends the matching
 * "Succeed" events when the result reports success, and then clears purchaseState.
 */
package ru.syreno.domain.viewmodel

import app.analytics.AnalyticsParams
import app.analytics.OfferTextFormatter
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import app.util2.ApiUtilsKt.checkAgeRestriction
import app.util2.checkSubscription
import app.util2.showContentUnavailableDialog
import app.util2.showSubscriptionDialog
import app.content.ContentData
import app.content.StartedFromHdCard
import app.content2.ContentUtils.getEffectivePriceDetails
import images.withImageSizeSpec
import urls.toImageUrl
import purchase.ContentBonusLoader
import purchase.ContentPurchaseOptionsRequest
import purchase.FilmBonusLoader
import purchase.FilmOfferLoader
import purchase.PurchaseLoader
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.loaders.PromoImageLoader
import film.playback.ItemMapper
import app.content.model.ContentMetadata
import app.android.res.Navigator
import app.android.res.PageSource
import app.android.res.ResultNotifier
import app.android.res.SubprofileCheck
import purchase.flow.PaymentFlowHandler
import ui.selection2.ValueHolder
import app.reporting.EventTracker
import app.callbacks2.PaymentScreenResult
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.Season
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.fromSupplier
import ru.syreno.domain.exception.AgeRestrictionExceeded
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.stat.FilmPlayerStat
import storecheck.StoreAvailabilityChecker
import user.UserSubscription

/**
 * View model of the screen with HD episodes.
 *
 * HD episodes are available via subscription and/or by single purchase.
 *
 * @param contentId The id of the content, for which the view model is created.
 */
class HdEpisodesViewModel(
    contentId: String,
    episodeId: String?,
    seasonNumber: Int?,
    episodeNumber: Int?,
    referrer: FilmReferrer?,
    private val seasonIndex: Int,
    private val imageLoaderWithBlur: Function2<String, Int, Observable<Pair<Drawable, Drawable>>>,
    activeSubprofileInteractor: GetActiveUserSubprofileInteractor?,
    purchaseLoader: PurchaseLoader?,
    getContentMetadataInteractor: ContentBonusLoader,
    getSeasonsInteractor: GetSeasonsInteractor,
    getContentTimingsInteractor: ContentPurchaseOptionsRequest,
    getContentNextEpisodeInteractor: GetContentNextEpisodeInteractor,
    getPurchasedFilmInteractor: FilmBonusLoader,
    getPurchaseOptionsInteractor: FilmOfferLoader,
    loadDiscountIconsInteractor: PromoImageLoader,
    paymentFlowNavigator: PaymentFlowHandler,
    private val postprocessor: ItemMapper<ContentData>?,
    durationFormatter: Function2<Context, Int, String>,
    priceFormatter: Function1<PriceDetails, String>,
    watchedContentIdPreference: ValueHolder<String?>,
    watchedContentPositionPreference: ValueHolder<Int>,
    private val ageRestrictionChecker: PageSource,
    private val userSubprofileSubscriptionChecker: SubprofileCheck,
    errorMetadata: EventTracker,
    inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    private val episodeIndex: Int,
    private val startPosition: Long,
    private val serialStructureTracker: OfferTextFormatter,
    private val screenResultDispatcher: ResultNotifier
) : BaseHdEpisodesViewModel(
        contentId,
        episodeId,
        seasonNumber,
        episodeNumber,
        referrer,
        activeSubprofileInteractor,
        purchaseLoader,
        getContentMetadataInteractor,
        getSeasonsInteractor,
        getContentTimingsInteractor,
        getContentNextEpisodeInteractor,
        getPurchasedFilmInteractor,
        getPurchaseOptionsInteractor,
        loadDiscountIconsInteractor,
        paymentFlowNavigator,
        durationFormatter,
        priceFormatter,
        watchedContentIdPreference,
        watchedContentPositionPreference,
        inAppSettings,
        mainThreadScheduler,
        workThreadScheduler,
        navigator
    ) {
    // Receives the second drawable of the pair produced by imageLoaderWithBlur in loadCover;
    // postValue is used, so it can be set from a non-main thread.
    val cover = MutableLiveData<Drawable>()

    init {
        // Done once at construction, so anything errorMetadata reports afterwards carries this
        // content id.
        errorMetadata.setContentId(contentId)
        // The listener is tied to this view model's lifecycle and returns whether it consumed the
        // result; only a PaymentScreenResult makes it return true.
        screenResultDispatcher.observe(this) { result ->
            var handled = false
            // Any other result type leaves handled false and does not touch purchaseState.
            if (result is PaymentScreenResult) {
                (result as PaymentScreenResult).let { result ->
                    handled = true
                    // Analytics are sent only for successful payments; a failed result falls
                    // through to the empty branch and only clears purchaseState.
                    when {
                        result.success ->
                            when (val pState = purchaseState) {
                                is PurchaseState.Est -> {
                                    // Falls back to an empty title when the state value or its
                                    // content is null, so the "title" key is always a String.
                                    val contentTitle = state.value?.content?.title.orEmpty()
                                    val offerTextFormatter = serialStructureTracker
                                    val purchaseOption = pState.purchase
                                    val analytics = offerTextFormatter.analytics
                                    val offerTitle = offerTextFormatter.getPriceText(purchaseOption)
                                    // getEffectivePriceDetails is called separately for the amount
                                    // and the currency; the amount is converted to Double before
                                    // it goes into the map.
                                    val price = getEffectivePriceDetails(purchaseOption).value.toDouble()
                                    val currency = getEffectivePriceDetails(purchaseOption).currencyCode
                                    val monetization = offerTextFormatter.toTransactionMonetization(purchaseOption.monetizationModel)
                                    // A missing discounted price is sent as 0.0 rather than
                                    // omitting the key.
                                    val priceWithDiscount = purchaseOption.priceWithDiscountDetails?.value?.toDouble() ?: 0.0
                                    val discountMasterCard = offerTextFormatter.getMastercardDiscountPrice(purchaseOption)
                                    // Builds the nested meta {"Offer.Transaction": {"version":
                                    // 1}}, which buildMeta receives together with version 1.
                                    val versionMap =
                                        HashMap<String, Int>().apply {
                                            put("version", 1)
                                        }
                                    // The same meta structure and version are built in
                                    // purchaseEst, so the click and success events for a
                                    // transaction offer agree.
                                    val meta = mapOf("Offer.Transaction" to versionMap)
                                    val params = mutableMapOf<String, Any>()
                                    params["eventType"] = "offer"
                                    params["eventSubtype"] = "transaction"
                                    // Same key set as the click event in purchaseEst, except
                                    // actionType is "successfulPurchase" and there are no
                                    // "to"/"from" keys.
                                    params["actionType"] = "successfulPurchase"
                                    params["page"] = "SerialStructure"
                                    params["path"] = "SerialStructure_OfferIcon"
                                    params["offerTitle"] = offerTitle
                                    // buttonText is always empty and discountSubscription always
                                    // 0.0 for transaction offers, both here and in purchaseEst.
                                    params["buttonText"] = ""
                                    params["price"] = price
                                    params["currency"] = currency
                                    params["monetizationModel"] = monetization
                                    params["priceWithDiscount"] = priceWithDiscount
                                    params["discountSubscription"] = 0.0
                                    params["discountMasterCard"] = discountMasterCard
                                    params["position"] = 0
                                    params["title"] = contentTitle
                                    params["uuid"] = contentId
                                    params["_meta"] = analytics.buildMeta(1, meta)
                                    analytics.sendEvent("SerialStructure.TransactionOffer.Succeed", params)
                                }
                                is PurchaseState.Svod -> {
                                    // Subscription success mirrors the click event in
                                    // purchaseSvod, but uses actionType "successfulPurchase", meta
                                    // version 3 instead of 4, and no "click", "to" or "from" keys.
                                    val offerTextFormatter = serialStructureTracker
                                    val contentTitle = state.value?.content?.title.orEmpty()
                                    val purchaseOption = pState.purchase
                                    val analytics = offerTextFormatter.analytics
                                    val offerTitle = offerTextFormatter.getSubscriptionTitle(purchaseOption)
                                    val subtitle = offerTextFormatter.getSubtitle(purchaseOption)
                                    // A null billing product id is sent as an empty string,
                                    // keeping every map value non-null as the Map<String, Any>
                                    // type requires.
                                    val billingProductId = purchaseOption.billingProductId.orEmpty()
                                    val params = mutableMapOf<String, Any>()
                                    params["eventType"] = "offer"
                                    params["eventSubtype"] = "subscriptionWithContent"
                                    params["actionType"] = "successfulPurchase"
                                    params["page"] = "SerialStructure"
                                    params["entityType"] = "OfferIcon"
                                    params["offerTitle"] = offerTitle
                                    params["buttonText"] = subtitle
                                    params["monetizationModel"] = "SVOD"
                                    params["billingProductId"] = billingProductId
                                    // These three tariff fields always carry the same fixed string
                                    // for this screen, in both the success and the click event.
                                    params["billingProductIds"] = "no-tarifficator"
                                    params["offerOptionNames"] = "no-tarifficator"
                                    params["offerTariffName"] = "no-tarifficator"
                                    params["position"] = 0
                                    params["title"] = contentTitle
                                    params["uuid"] = contentId
                                    params["_meta"] = analytics.buildMeta(3, hashMapOf<String, Any>())
                                    analytics.sendEvent("SerialStructure.SubscriptionOffer.Succeed", params)
                                    // After the generic offer event, marketing events are sent for
                                    // the serial structure page: one for any subscription success,
                                    // then exactly one of trial or regular.
                                    val page = EvgenAnalytics.MarketingSubscriptionPage.SerialStructureScreen
                                    analytics.trackSubscriptionSucceed(page)
                                    // The choice depends only on the option's isTrialAvailable
                                    // flag, for example true sends trackTrialSubsSucceed and never
                                    // trackRegularSubsSucceed.
                                    if (purchaseOption.isTrialAvailable) {
                                        analytics.trackTrialSubsSucceed(page)
                                    } else {
                                        analytics.trackRegularSubsSucceed(page)
                                    }
                                }
                                else -> {
                                }
                            }
                        else -> {
                        }
                    }
                    // Cleared for every payment result, success or failure, so a repeated result
                    // cannot send the success analytics twice for the same purchase.
                    purchaseState = null
                }
            }
            // Returning false for non-payment results tells the dispatcher this listener did not
            // consume them.
            handled
        }
    }

    // Delegates to the shared helper with the injected checker; the helper's
    // AgeRestrictionExceeded propagates to the base caller.
    @WorkerThread
    @Throws(AgeRestrictionExceeded::class)
    override fun checkAgeRestriction(
        contentMetadata: ContentMetadata,
        subprofile: UserSubprofile
    ) {
        checkAgeRestriction(ageRestrictionChecker, contentMetadata, subprofile)
    }

    // Validates the loaded subscription against the profile through the injected checker; the
    // profile may be null here.
    @WorkerThread
    override fun onSubscriptionLoaded(
        profile: UserSubprofile?,
        subscription: UserSubscription
    ) {
        checkSubscription(userSubprofileSubscriptionChecker, profile, subscription)
    }

    // Tries the subscription dialog first and the content-unavailable dialog only if that returns
    // false. A null navigator makes both sides false, so the error is reported as unhandled.
    @WorkerThread
    override fun handleLoadError(e: Throwable): Boolean =
        (
            navigator?.showSubscriptionDialog(e)
                ?: false
        ) || (navigator?.showContentUnavailableDialog(contentId, e) ?: false)

    // The episodeId gets a "160x90" size spec before URL conversion, and seasonIndex is passed as
    // the loader's Int argument. Loading and errors go through the base's default handlers.
    fun loadCover(episodeId: String) {
        loadWithDefaultHandlers(imageLoaderWithBlur(episodeId.withImageSizeSpec("160x90").toImageUrl(), seasonIndex)) {
            // Only the second drawable of the loaded pair is published; the first is discarded.
            cover.postValue(it.second)
        }
    }

    override fun openWithoutPurchase(
        metadata: ContentMetadata,
        seasons: List<Season>,
        episode: SeasonEpisodeModel?
    ) {
        // Without a navigator nothing happens and no error is raised.
        navigator?.also {
            // Player args are passed in a fixed order: the HD-card start marker, the player data,
            // the SEASONS referrer and the previous destination.
            it.navigate("PLAY_CONTENT", args = *arrayOf(StartedFromHdCard(contentId), when (episode) {
                // With no episode the player opens the whole content as a movie; with an episode
                // it opens that episode's content id under the series id. Both use
                // FromBlock.SERIES and pass null and false for the trailing arguments.
                null ->
                    (
                        FilmPlayerData.Movie(
                            FromBlock.SERIES,
                            contentId,
                            metadata.kpId,
                            null,
                            false
                        )
                    )
                else ->
                    (
                        FilmPlayerData.Episode(
                            FromBlock.SERIES,
                            contentId,
                            metadata.kpId,
                            episode.episode.contentId,
                            null,
                            false
                        )
                    )
            }, FilmPlayerStat.FilmPlayerReferrer.SEASONS, PreviousDestination.HD_EPISODES_VIEW_MODEL_NAVIGATE_TO_PLAYER))
        }
    }

    // Sends the transaction-offer click event first and only then calls the base purchase flow, so
    // the event precedes any navigation the base performs.
    override fun purchaseEst(
        purchaseOption: FilmPurchaseOption,
        episode: SeasonEpisodeModel?
    ) {
        // Uses the same title, price, currency, discount and meta derivation as the success branch
        // in init, so the click and success events are comparable.
        val contentTitle = state.value?.content?.title.orEmpty()
        val offerTextFormatter = serialStructureTracker
        val analytics = offerTextFormatter.analytics
        val offerTitle = offerTextFormatter.getPriceText(purchaseOption)
        val price = getEffectivePriceDetails(purchaseOption).value.toDouble()
        val currency = getEffectivePriceDetails(purchaseOption).currencyCode
        val monetization = offerTextFormatter.toTransactionMonetization(purchaseOption.monetizationModel)
        val priceWithDiscount = purchaseOption.priceWithDiscountDetails?.value?.toDouble() ?: 0.0
        val discountMasterCard = offerTextFormatter.getMastercardDiscountPrice(purchaseOption)
        val versionMap =
            HashMap<String, Int>().apply {
                put("version", 1)
            }
        val meta = mapOf("Offer.Transaction" to versionMap)
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "offer"
        params["eventSubtype"] = "transaction"
        // Differs from the success event by actionType "click" and the extra "to"/"from" keys that
        // name the payment destination and this screen.
        params["actionType"] = "click"
        params["page"] = "SerialStructure"
        params["path"] = "SerialStructure_OfferIcon"
        params["offerTitle"] = offerTitle
        params["buttonText"] = ""
        params["price"] = price
        params["currency"] = currency
        params["monetizationModel"] = monetization
        params["priceWithDiscount"] = priceWithDiscount
        params["discountSubscription"] = 0.0
        params["discountMasterCard"] = discountMasterCard
        params["position"] = 0
        params["title"] = contentTitle
        params["uuid"] = contentId
        params["to"] = "payment"
        params["from"] = "serial_structure_screen"
        params["_meta"] = analytics.buildMeta(1, meta)
        analytics.sendEvent("SerialStructure.TransactionOffer.Navigated", params)
        // The base implementation runs the actual purchase with the same option and episode.
        super.purchaseEst(purchaseOption, episode)
    }

    // Sends the subscription-offer click event before the base subscription flow runs.
    override fun purchaseSvod(
        purchaseOption: FilmPurchaseOption,
        episode: SeasonEpisodeModel?
    ) {
        val contentTitle = state.value?.content?.title.orEmpty()
        val offerTextFormatter = serialStructureTracker
        val analytics = offerTextFormatter.analytics
        val offerTitle = offerTextFormatter.getSubscriptionTitle(purchaseOption)
        val subtitle = offerTextFormatter.getSubtitle(purchaseOption)
        val billingProductId = purchaseOption.billingProductId.orEmpty()
        val params = mutableMapOf<String, Any>()
        // Only the subscription click event carries this extra "click" key; the transaction click
        // event and both success events omit it.
        params["click"] = AnalyticsParams.CLICK
        params["eventType"] = "offer"
        params["eventSubtype"] = "subscriptionWithContent"
        params["actionType"] = "click"
        params["page"] = "SerialStructure"
        params["entityType"] = "OfferIcon"
        params["offerTitle"] = offerTitle
        params["buttonText"] = subtitle
        params["monetizationModel"] = "SVOD"
        params["billingProductId"] = billingProductId
        params["billingProductIds"] = "no-tarifficator"
        params["offerOptionNames"] = "no-tarifficator"
        params["offerTariffName"] = "no-tarifficator"
        params["position"] = 0
        params["title"] = contentTitle
        params["uuid"] = contentId
        params["to"] = "payment"
        params["from"] = "serial_structure_screen"
        // Meta version 4 with an empty map, unlike version 3 in the subscription success event.
        params["_meta"] = analytics.buildMeta(4, hashMapOf<String, Any>())
        analytics.sendEvent("SerialStructure.SubscriptionOffer.Navigated", params)
        // The base implementation runs the subscription purchase with the same option and episode.
        super.purchaseSvod(purchaseOption, episode)
    }

    // Runs on a worker thread after the base has loaded metadata, seasons, purchase options and
    // purchase; both purchase arguments may be null.
    @WorkerThread
    override fun onSeriesLoaded(
        metadata: ContentMetadata,
        seasons: List<Season>,
        purchaseOptions: List<FilmPurchaseOption>?,
        purchase: Purchase?
    ) {
        // With no postprocessor the loaded series data is not mapped. Otherwise, ContentData is
        // built inside fromSupplier, so the mapper runs when the stream returned by
        // subscribeToMain is subscribed, not when this method is called.
        postprocessor?.also { mapper ->
            fromSupplier {
                mapper(ContentData(contentId, metadata, seasons, purchaseOptions, purchase))
            }
                .subscribeToMain()
        }
    }
}
