/*
 * Reports subscription and single-film purchase offers on the movie card to EvgenAnalytics, with
 * one event for each stage: shown, navigated and succeeded. Each of the two entry points first
 * works out the values shared by all stages, such as offer title, button text and product or price
 * data. It then branches on the Event, builds a LinkedHashMap of flat parameters, a meta map and a
 * nested version entry, and hands the result to trackEvent. Button captions come from Android
 * string resources through stringProvider, so the Context must be able to resolve them whenever an
 * event is tracked. A successful subscription purchase also fires the marketing subscription
 * events.
 */
package ru.syreno.domain.evgen

import android.content.Context
import app.analytics.AnalyticsParams
import app.content2.ContentUtils
import app.dispatch.MapBuilder
import app.analytics.params.NestedIntMapWriter
import app.analytics.params.NumericEventParams
import app.analytics.params.StringDoubleParams
import app.analytics.params.StringIntParams
import app.analytics.params.TransactionEventParams
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionCause
import ru.syreno.data.model.content.PromotionPaymentSystem
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.zeasn.tv.R
import java.util.HashMap

/**
 * Holds no mutable state. Each call builds its maps from scratch, so calls do not depend on one
 * another or on their order.
 */
class EvgenMovieCardOfferAnalytics(
    context: Context,
    val analytics: EvgenAnalytics
) : MovieCardOfferAnalytics {

    /**
     * Resolves a string resource id through the captured context on every call; nothing is cached.
     */
    val stringProvider: (Int) -> String = { context.resources.getString(it) }

    override fun trackOffer(
        uuid: String?,
        title: String?,
        parentSelectionId: String?,
        purchaseOption: PurchaseOption,
        event: MovieCardOfferAnalytics.Event
    ) {
        // fromPurchaseOption may return null. In that case the let block is skipped and no event
        // of any stage is sent for this option.
        SubscriptionOption.fromPurchaseOption(purchaseOption)?.let { offer ->
            val offerTitle = buildOfferTitle(offer)
            // Sent unchanged as billingProductId, while billingProductIds, offerOptionNames and
            // offerTariffName all get the fixed text no-tarifficator.
            val billingProductIds = offer.billingProductId
            // The same isTrialAvailable flag also picks the trial or regular marketing event in
            // the SUCCEED branch, so the caption and that event always agree.
            val buttonText = if (purchaseOption.isTrialAvailable) {
                stringProvider(R.string.hd_content_action_trial_svod)
            } else {
                stringProvider(R.string.hd_content_action_purchase_svod)
            }
            when (event) {
                MovieCardOfferAnalytics.Event.SHOWED -> {
                    val show = AnalyticsParams.SHOW_UNDEFINED
                    val map = LinkedHashMap<String, Any>()
                    map["show"] = show
                    map["eventType"] = "offer"
                    map["eventSubtype"] = "subscriptionWithContent"
                    map["actionType"] = "show"
                    map["page"] = "MovieCard"
                    map["entityType"] = "PlayButton"
                    map["offerTitle"] = offerTitle
                    map["buttonText"] = buttonText
                    map["monetizationModel"] = "SVOD"
                    map["billingProductId"] = billingProductIds
                    map["billingProductIds"] = "no-tarifficator"
                    map["offerOptionNames"] = "no-tarifficator"
                    // The tariff name and its position are written by one helper call, and the
                    // position is 1 in every branch.
                    StringIntParams.putStringAndInt(map, "offerTariffName", "no-tarifficator", 1, "position")
                    map["title"] = title.orEmpty()
                    // Here uuid and parentSelectionId are passed to putAndNewMap, and its result
                    // becomes the meta map. NAVIGATED instead writes them into map directly and
                    // passes to and from to that call. A null id is sent as an empty string.
                    val meta = MapBuilder.putAndNewMap(map, "uuid", uuid.orEmpty(), "parentSelectionId", parentSelectionId.orEmpty())
                    val version = HashMap<String, Any>()
                    NestedIntMapWriter.putNestedIntMap(3, version, "version", meta, "Offer.MovieCard", version)
                    // The first argument to createMeta differs by stage: 5 here and in NAVIGATED,
                    // 4 in SUCCEED. Keep each value with its event when editing.
                    map["_meta"] = analytics.createMeta(5, meta as Map<String, Any?>)
                    analytics.trackEvent("MovieCard.SubscriptionOffer.Showed", map)
                }

                // Matches SHOWED except for the click key, actionType click, the event name, and
                // the to and from pair (payment, movie_card_screen) given to putAndNewMap.
                MovieCardOfferAnalytics.Event.NAVIGATED -> {
                    val click = AnalyticsParams.CLICK_UNDEFINED
                    val map = LinkedHashMap<String, Any>()
                    map["click"] = click
                    map["eventType"] = "offer"
                    map["eventSubtype"] = "subscriptionWithContent"
                    map["actionType"] = "click"
                    map["page"] = "MovieCard"
                    map["entityType"] = "PlayButton"
                    map["offerTitle"] = offerTitle
                    map["buttonText"] = buttonText
                    map["monetizationModel"] = "SVOD"
                    map["billingProductId"] = billingProductIds
                    map["billingProductIds"] = "no-tarifficator"
                    map["offerOptionNames"] = "no-tarifficator"
                    StringIntParams.putStringAndInt(map, "offerTariffName", "no-tarifficator", 1, "position")
                    map["title"] = title.orEmpty()
                    map["uuid"] = uuid.orEmpty()
                    map["parentSelectionId"] = parentSelectionId.orEmpty()
                    val meta = MapBuilder.putAndNewMap(map, "to", "payment", "from", "movie_card_screen")
                    val version = HashMap<String, Any>()
                    NestedIntMapWriter.putNestedIntMap(3, version, "version", meta, "Offer.MovieCard", version)
                    map["_meta"] = analytics.createMeta(5, meta as Map<String, Any?>)
                    analytics.trackEvent("MovieCard.SubscriptionOffer.Navigated", map)
                }

                MovieCardOfferAnalytics.Event.SUCCEED -> {
                    val map = LinkedHashMap<String, Any>()
                    map["eventType"] = "offer"
                    map["eventSubtype"] = "subscriptionWithContent"
                    map["actionType"] = "successfulPurchase"
                    map["page"] = "MovieCard"
                    map["entityType"] = "PlayButton"
                    map["offerTitle"] = offerTitle
                    map["buttonText"] = buttonText
                    map["monetizationModel"] = "SVOD"
                    map["billingProductId"] = billingProductIds
                    map["billingProductIds"] = "no-tarifficator"
                    map["offerOptionNames"] = "no-tarifficator"
                    StringIntParams.putStringAndInt(map, "offerTariffName", "no-tarifficator", 1, "position")
                    map["title"] = title.orEmpty()
                    val meta = MapBuilder.putAndNewMap(map, "uuid", uuid.orEmpty(), "parentSelectionId", parentSelectionId.orEmpty())
                    val version = HashMap<String, Any>()
                    NestedIntMapWriter.putNestedIntMap(3, version, "version", meta, "Offer.MovieCard", version)
                    map["_meta"] = analytics.createMeta(4, meta as Map<String, Any?>)
                    analytics.trackEvent("MovieCard.SubscriptionOffer.Succeed", map)

                    // After the offer event, the MovieCardScreen page receives
                    // trackSubscriptionSucceed and then exactly one of the trial or regular
                    // events, chosen by isTrialAvailable.
                    EvgenAnalytics.MarketingSubscriptionPage.MovieCardScreen.let {
                        analytics.trackSubscriptionSucceed(it)
                        if (purchaseOption.isTrialAvailable) {
                            analytics.trackTrialSubsSucceed(it)
                        } else {
                            analytics.trackRegularSubsSucceed(it)
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles TVOD and EST film offers. Unlike trackOffer it has no early exit, so every call
     * sends an event for the given stage.
     */
    override fun trackFilmOffer(
        uuid: String,
        title: String,
        purchaseOption: FilmPurchaseOption,
        event: MovieCardOfferAnalytics.Event
    ) {
        val offerTitle = buildOfferTitle(purchaseOption)
        // This is the list price. priceWithDiscount below comes from
        // ContentUtils.getEffectivePriceDetails, so both are sent and they can differ.
        val price = purchaseOption.priceDetails.value.toDouble() ?: 0.0
        val currency = purchaseOption.priceDetails.currencyCode
        // Any monetization model other than TVOD or EST is reported as Unknown.
        val monetizationModel = when (purchaseOption.monetizationModel) {
            MonetizationModel.TVOD -> EvgenAnalytics.TransactionMonetization.TVOD
            MonetizationModel.EST -> EvgenAnalytics.TransactionMonetization.EST
            else -> EvgenAnalytics.TransactionMonetization.Unknown
        }
        val priceWithDiscount = ContentUtils.getEffectivePriceDetails(purchaseOption).value.toDouble() ?: 0.0
        // Takes the first promotion whose cause is SUBSCRIPTION and turns its percent into a
        // fraction, so percent 15 gives 0.15. With no such promotion, or a null discount list, the
        // value is 0.0.
        val discountSubscription = purchaseOption.promotionDiscounts?.firstOrNull { it.reason.cause == PromotionCause.SUBSCRIPTION }?.let { it.percent / 100.0 } ?: 0.0
        // Applies the same conversion to the first promotion whose payment system is MASTERCARD,
        // again giving 0.0 when none matches.
        val discountMasterCard = purchaseOption.promotionDiscounts?.firstOrNull { it.reason.paymentSystem == PromotionPaymentSystem.MASTERCARD }?.let { it.percent / 100.0 } ?: 0.0
        val position = 1

        // Only EST gets the purchase-est caption; TVOD and every other model get the TVOD caption.
        val buttonText = if (purchaseOption.monetizationModel == MonetizationModel.EST) {
            stringProvider(R.string.hd_content_action_purchase_est)
        } else {
            stringProvider(R.string.hd_content_action_purchase_tvod)
        }

        when (event) {
            MovieCardOfferAnalytics.Event.SHOWED -> {
                val map = LinkedHashMap<String, Any>()
                map["eventType"] = "offer"
                map["eventSubtype"] = "transaction"
                map["actionType"] = "show"
                map["page"] = "MovieCard"
                map["path"] = "MovieCard_PlayButton"
                map["offerTitle"] = offerTitle
                // Button text and price are written by one helper call. Currency with the
                // monetization model follows, then the discounted price, both discounts and the
                // position.
                StringDoubleParams.putStringAndDouble(map, "buttonText", buttonText, price, "price")
                TransactionEventParams.putTransaction(map, "currency", currency, monetizationModel, "monetizationModel")
                NumericEventParams.putNumeric(
                    priceWithDiscount, map, "priceWithDiscount", discountSubscription, "discountSubscription",
                    discountMasterCard, "discountMasterCard", position, "position"
                )
                // As in SUCCEED, title and uuid are passed to putAndNewMap and its result becomes
                // the meta map, while NAVIGATED writes them into map directly.
                val meta = MapBuilder.putAndNewMap(map, "title", title.orEmpty(), "uuid", uuid.orEmpty())
                val version = HashMap<String, Any>()
                NestedIntMapWriter.putNestedIntMap(1, version, "version", meta, "Offer.Transaction", version)
                // All three film stages pass 1 to createMeta and 1 as the Offer.Transaction
                // version, unlike the subscription events.
                map["_meta"] = analytics.createMeta(1, meta as Map<String, Any?>)
                analytics.trackEvent("MovieCard.TransactionOffer.Showed", map)
            }

            MovieCardOfferAnalytics.Event.NAVIGATED -> {
                val map = LinkedHashMap<String, Any>()
                map["eventType"] = "offer"
                map["eventSubtype"] = "transaction"
                map["actionType"] = "click"
                map["page"] = "MovieCard"
                map["path"] = "MovieCard_PlayButton"
                map["offerTitle"] = offerTitle
                StringDoubleParams.putStringAndDouble(map, "buttonText", buttonText, price, "price")
                TransactionEventParams.putTransaction(map, "currency", currency, monetizationModel, "monetizationModel")
                NumericEventParams.putNumeric(
                    priceWithDiscount, map, "priceWithDiscount", discountSubscription, "discountSubscription",
                    discountMasterCard, "discountMasterCard", position, "position"
                )
                // Written here because this stage passes the to and from pair to putAndNewMap
                // instead of title and uuid.
                map["title"] = title.orEmpty()
                map["uuid"] = uuid.orEmpty()
                val meta = MapBuilder.putAndNewMap(map, "to", "payment", "from", "movie_card_screen")
                val version = HashMap<String, Any>()
                NestedIntMapWriter.putNestedIntMap(1, version, "version", meta, "Offer.Transaction", version)
                map["_meta"] = analytics.createMeta(1, meta as Map<String, Any?>)
                analytics.trackEvent("MovieCard.TransactionOffer.Navigated", map)
            }

            // Unlike the subscription SUCCEED branch, no marketing events follow a film purchase.
            MovieCardOfferAnalytics.Event.SUCCEED -> {
                val map = LinkedHashMap<String, Any>()
                map["eventType"] = "offer"
                map["eventSubtype"] = "transaction"
                map["actionType"] = "successfulPurchase"
                map["page"] = "MovieCard"
                map["path"] = "MovieCard_PlayButton"
                map["offerTitle"] = offerTitle
                StringDoubleParams.putStringAndDouble(map, "buttonText", buttonText, price, "price")
                TransactionEventParams.putTransaction(map, "currency", currency, monetizationModel, "monetizationModel")
                NumericEventParams.putNumeric(
                    priceWithDiscount, map, "priceWithDiscount", discountSubscription, "discountSubscription",
                    discountMasterCard, "discountMasterCard", position, "position"
                )
                val meta = MapBuilder.putAndNewMap(map, "title", title.orEmpty(), "uuid", uuid.orEmpty())
                val version = HashMap<String, Any>()
                NestedIntMapWriter.putNestedIntMap(1, version, "version", meta, "Offer.Transaction", version)
                map["_meta"] = analytics.createMeta(1, meta as Map<String, Any?>)
                analytics.trackEvent("MovieCard.TransactionOffer.Succeed", map)
            }
        }
    }

    /**
     * Joins offerText and offerSubtext with one space, so Try and 30 days gives Try 30 days.
     * trackOffer passes a SubscriptionOption here, which the compiler accepts only as a
     * PurchaseOption.
     */
    fun buildOfferTitle(purchaseOption: PurchaseOption): String =
        "${purchaseOption.offerText} ${purchaseOption.offerSubtext}"
}
