/*
 * Builds analytics events for item impressions and selection load errors in selection windows, and
 * sends each one through EvgenAnalytics.trackEvent with a "_meta" entry from makeMeta. Only the
 * MY_FILMS and STORE windows produce events; every other window is ignored. An impression is also
 * dropped when its selection type maps to no impression entity. In the store, whether an
 * unpurchased paid price can be found decides between the plain event and the with-price event.
 * The class holds no state besides the analytics reference, so calls can come in any order.
 */
package ru.syreno.domain.evgen

import androidx.annotation.VisibleForTesting
import errors.getErrorMessage
import errors.getErrorName
import errors.toSelectionErrorType
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.analytics.evgen.EvgenAnalytics.MyMoviesImpressionEntityV2
import ru.syreno.analytics.evgen.EvgenAnalytics.ShopImpressionEntityV2
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.base.WatchingOptionType
import ru.syreno.data.model.selections.SelectionType
import ru.syreno.domain.model.SelectionWindow
import watchoption.WatchingOption
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Version declared for the Impression.MLWindowItem interface in every impression's meta; the
 * PromoOffer.WindowItem interface uses this plus one, which is 2.
 */
private const val CURRENT_WINDOW_EVENT_VERSION = 1

/**
 * Each call builds a new ordered parameter map and sends at most one event.
 */
class EvgenHomePageSelectionWindowAnalytics(val analytics: EvgenAnalytics) {

    /**
     * Sends zero or one event. cardPosition and selectionPosition arrive zero-based and are sent
     * one-based, and destination picks the "to" value from the enum that belongs to the chosen
     * event.
     */
    fun reportSelectionItemImpression(
        selectionWindow: SelectionWindow,
        selectionType: SelectionType,
        contentId: String,
        title: String?,
        cardPosition: Int,
        selectionWindowId: String,
        selectionId: String,
        selectionName: String?,
        selectionPosition: Int,
        windowSessionId: String?,
        watchingOption: WatchingOption?,
        destination: Destination
    ) {
        when (selectionWindow) {
            SelectionWindow.MY_FILMS -> {
                // A null entity (only UNKONWN for this window) drops the impression without
                // sending anything.
                toMyMoviesImpressionEntity(selectionType)?.let {
                    // LinkedHashMap keeps the keys in the order they are put here.
                    val parameters = LinkedHashMap<String, Any>()
                    parameters["eventType"] = "impression"
                    parameters["eventSubtype"] = "windowItem"
                    parameters["actionType"] = "click"
                    parameters["page"] = "MyMoviesScreen"
                    parameters["entityType"] = it.eventValue
                    parameters["uuid"] = contentId
                    // Null title, selectionName and windowSessionId go out as empty strings
                    // because the map only holds non-null values.
                    parameters["title"] = title.orEmpty()
                    parameters["uuidType"] = "ott"
                    // Example: the first card, position 0, is reported as cardPosition 1.
                    parameters["cardPosition"] = cardPosition + 1
                    parameters["windowId"] = selectionWindowId
                    parameters["selectionId"] = selectionId
                    parameters["selectionName"] = selectionName.orEmpty()
                    parameters["selectionPosition"] = selectionPosition + 1
                    parameters["windowSessionId"] = windowSessionId.orEmpty()
                    parameters["to"] = destination.toMyMoviesWindowItemTo().eventValue
                    parameters["from"] = "my_movies_screen"
                    val interfaces = HashMap<String, Any>()
                    // The interfaces map names each event interface and its version. It goes to
                    // makeMeta together with the leading number, and the result is stored under
                    // "_meta".
                    interfaces["Impression.MLWindowItem"] = hashMapOf("version" to CURRENT_WINDOW_EVENT_VERSION)
                    parameters["_meta"] = analytics.makeMeta(2, interfaces)
                    analytics.trackEvent("MyMovies.MovieImpression.Navigated", parameters)
                }
            }

            SelectionWindow.STORE -> {
                // Null when there is no watching option, when it is already purchased, or when its
                // type is not PAID or PAID_MULTIPLE; this alone picks which of the two store
                // events is built.
                val selectPriceDetails = watchingOption?.let { selectPriceDetails(it) }
                if (selectPriceDetails != null) {
                    // The with-price variant adds price and currency to the plain fields, uses its
                    // own "to" enum and declares a second interface.
                    toShopImpressionEntity(selectionType)?.let {
                        val parameters = LinkedHashMap<String, Any>()
                        parameters["eventType"] = "impression_promoOffer"
                        parameters["eventSubtype"] = "windowItemAndTransPromoOffer"
                        parameters["actionType"] = "click"
                        parameters["page"] = "ShopScreen"
                        parameters["entityType"] = it.eventValue
                        parameters["uuid"] = contentId
                        parameters["title"] = title.orEmpty()
                        parameters["uuidType"] = "ott"
                        parameters["price"] = selectPriceDetails.value.toDouble()
                        parameters["currency"] = selectPriceDetails.currencyCode
                        parameters["cardPosition"] = cardPosition + 1
                        parameters["windowId"] = selectionWindowId
                        parameters["selectionId"] = selectionId
                        parameters["selectionName"] = selectionName.orEmpty()
                        parameters["selectionPosition"] = selectionPosition + 1
                        parameters["windowSessionId"] = windowSessionId.orEmpty()
                        parameters["to"] = destination.toShopWithPriceWindowItemTo().eventValue
                        parameters["from"] = "shop_screen"
                        val interfaces = HashMap<String, Any>()
                        interfaces["Impression.MLWindowItem"] = hashMapOf("version" to CURRENT_WINDOW_EVENT_VERSION)
                        // 1 + 1 makes the promo offer interface version 2, one above the
                        // impression interface.
                        interfaces["PromoOffer.WindowItem"] = hashMapOf("version" to CURRENT_WINDOW_EVENT_VERSION + 1)
                        parameters["_meta"] = analytics.makeMeta(3, interfaces)
                        analytics.trackEvent("Shop.MovieImpressionWithPrice.Navigated", parameters)
                    }
                } else {
                    // No price details: the same fields without price and currency, under a
                    // different event name and "to" mapping.
                    toShopImpressionEntity(selectionType)?.let {
                        val parameters = LinkedHashMap<String, Any>()
                        parameters["eventType"] = "impression"
                        parameters["eventSubtype"] = "windowItem"
                        parameters["actionType"] = "click"
                        parameters["page"] = "ShopScreen"
                        parameters["entityType"] = it.eventValue
                        parameters["uuid"] = contentId
                        parameters["title"] = title.orEmpty()
                        parameters["uuidType"] = "ott"
                        parameters["cardPosition"] = cardPosition + 1
                        parameters["windowId"] = selectionWindowId
                        parameters["selectionId"] = selectionId
                        parameters["selectionName"] = selectionName.orEmpty()
                        parameters["selectionPosition"] = selectionPosition + 1
                        parameters["windowSessionId"] = windowSessionId.orEmpty()
                        parameters["to"] = destination.toShopWindowItemTo().eventValue
                        parameters["from"] = "shop_screen"
                        val interfaces = HashMap<String, Any>()
                        interfaces["Impression.MLWindowItem"] = hashMapOf("version" to CURRENT_WINDOW_EVENT_VERSION)
                        parameters["_meta"] = analytics.makeMeta(3, interfaces)
                        analytics.trackEvent("Shop.MovieImpression.Navigated", parameters)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Both handled windows send the same fields; only the event name differs. The error type,
     * title and message all come from extension functions called on the throwable. Other windows
     * send nothing.
     */
    fun reportSelectionError(
        throwable: Throwable,
        selectionId: String,
        selectionName: String?,
        selectionWindow: SelectionWindow
    ) {
        when (selectionWindow) {
            SelectionWindow.MY_FILMS -> {
                val parameters = LinkedHashMap<String, Any>()
                parameters["errorType"] = throwable.toSelectionErrorType().eventValue
                parameters["selectionName"] = selectionName.orEmpty()
                parameters["errorTitle"] = throwable.getErrorName()
                parameters["errorMessage"] = throwable.getErrorMessage()
                // requestId is always sent as an empty string.
                parameters["requestId"] = ""
                parameters["selectionId"] = selectionId
                // Error events declare no interfaces, so makeMeta gets an empty map.
                parameters["_meta"] = analytics.makeMeta(1, HashMap<String, Any>())
                analytics.trackEvent("MyMovies.ErrorRaised", parameters)
            }

            SelectionWindow.STORE -> {
                val parameters = LinkedHashMap<String, Any>()
                parameters["errorType"] = throwable.toSelectionErrorType().eventValue
                parameters["selectionName"] = selectionName.orEmpty()
                parameters["errorTitle"] = throwable.getErrorName()
                parameters["errorMessage"] = throwable.getErrorMessage()
                parameters["requestId"] = ""
                parameters["selectionId"] = selectionId
                parameters["_meta"] = analytics.makeMeta(1, HashMap<String, Any>())
                analytics.trackEvent("Shop.ErrorRaised", parameters)
            }

            else -> {
            }
        }
    }

    /**
     * A null purchased flag counts as not purchased, because the test is != true. Example:
     * purchased = null with type PAID returns priceDetails, and purchased = true returns null
     * whatever the type. PAID_MULTIPLE reports its minimum price.
     */
    fun selectPriceDetails(watchingOption: WatchingOption): PriceDetails? =
        when (watchingOption.purchased != true) {
            true -> when (watchingOption.type) {
                WatchingOptionType.PAID -> watchingOption.priceDetails
                WatchingOptionType.PAID_MULTIPLE -> watchingOption.minimumPriceDetails
                else -> null
            }

            false -> null
        }

    /**
     * Public so that tests can check the mapping. Container types and their ITEM_ variants map to
     * the same entity, and UNKONWN is the only type that yields null.
     */
    @VisibleForTesting
    fun toMyMoviesImpressionEntity(type: SelectionType): MyMoviesImpressionEntityV2? =
        when (type) {
            SelectionType.CONTINUE_WATCHING -> MyMoviesImpressionEntityV2.ContinueWatching
            SelectionType.FEATURE -> MyMoviesImpressionEntityV2.Feature
            SelectionType.UPSALE -> MyMoviesImpressionEntityV2.UpsaleMovieIcon
            SelectionType.ITEM_CHANNEL_PROGRAM -> MyMoviesImpressionEntityV2.TVChannel

            // The item variants match their container types above.
            SelectionType.ITEM_CONTINUE_WATCHING -> MyMoviesImpressionEntityV2.ContinueWatching
            SelectionType.ITEM_FEATURE -> MyMoviesImpressionEntityV2.Feature
            SelectionType.ANNOUNCE,
            SelectionType.SELECTION,
            SelectionType.MULTISELECTION,
            SelectionType.FAVORITES,
            SelectionType.GENRE,
            SelectionType.ORIGINAL,
            SelectionType.TOP10,
            SelectionType.TOP_YEAR,
            SelectionType.ITEM_GENRE,
            SelectionType.ITEM_CONTENT,
            SelectionType.ITEM_ANNOUNCE,
            SelectionType.ITEM_ORIGINAL,
            SelectionType.NEW_YEAR_HOT,
            SelectionType.ITEM_ORIGINAL_ANNOUNCE,
            SelectionType.ITEM_SELECTION_WINDOW -> MyMoviesImpressionEntityV2.SelectionMovieIcon

            SelectionType.PROMO -> MyMoviesImpressionEntityV2.Promoblock
            SelectionType.CHANNEL_PROGRAMS -> MyMoviesImpressionEntityV2.TVChannel

            // The only type that suppresses a MY_FILMS impression.
            SelectionType.UNKONWN -> null
        }

    /**
     * Differs from the MY_FILMS mapping: CONTINUE_WATCHING and ITEM_CONTINUE_WATCHING become
     * SelectionMovieIcon. Both channel types and UNKONWN give null, so channel items never produce
     * a store impression.
     */
    @VisibleForTesting
    fun toShopImpressionEntity(type: SelectionType): ShopImpressionEntityV2? =
        when (type) {
            SelectionType.CONTINUE_WATCHING -> ShopImpressionEntityV2.SelectionMovieIcon
            SelectionType.FEATURE -> ShopImpressionEntityV2.Feature
            SelectionType.UPSALE -> ShopImpressionEntityV2.UpsaleMovieIcon
            SelectionType.ITEM_FEATURE -> ShopImpressionEntityV2.Feature

            SelectionType.ITEM_CONTINUE_WATCHING,
            SelectionType.ANNOUNCE,
            SelectionType.SELECTION,
            SelectionType.MULTISELECTION,
            SelectionType.FAVORITES,
            SelectionType.GENRE,
            SelectionType.ORIGINAL,
            SelectionType.TOP10,
            SelectionType.TOP_YEAR,
            SelectionType.ITEM_GENRE,
            SelectionType.ITEM_CONTENT,
            SelectionType.ITEM_ANNOUNCE,
            SelectionType.ITEM_ORIGINAL,
            SelectionType.NEW_YEAR_HOT,
            SelectionType.ITEM_ORIGINAL_ANNOUNCE,
            SelectionType.ITEM_SELECTION_WINDOW -> ShopImpressionEntityV2.SelectionMovieIcon

            SelectionType.PROMO -> ShopImpressionEntityV2.Promoblock
            SelectionType.CHANNEL_PROGRAMS,
            SelectionType.UNKONWN,
            SelectionType.ITEM_CHANNEL_PROGRAM -> null
        }

    /**
     * Where the impressed item leads. It is mapped into the "to" enum of whichever event gets
     * sent.
     */
    enum class Destination {
        CONTENT_CARD,
        PLAYER
    }

    /**
     * Three mappers exist because each event family has its own "to" enum, even though all of them
     * name the same two screens.
     */
    private fun Destination.toMyMoviesWindowItemTo() =
        when (this) {
            Destination.CONTENT_CARD -> EvgenAnalytics.MyMoviesMovieImpressionNavigatedV2To.MovieCardScreen
            Destination.PLAYER -> EvgenAnalytics.MyMoviesMovieImpressionNavigatedV2To.PlayerScreen
        }

    private fun Destination.toShopWindowItemTo() =
        when (this) {
            Destination.CONTENT_CARD -> EvgenAnalytics.ShopMovieImpressionNavigatedV3To.MovieCardScreen
            Destination.PLAYER -> EvgenAnalytics.ShopMovieImpressionNavigatedV3To.PlayerScreen
        }

    private fun Destination.toShopWithPriceWindowItemTo() =
        when (this) {
            Destination.CONTENT_CARD -> EvgenAnalytics.ShopMovieImpressionWithPriceNavigatedV3To.MovieCardScreen
            Destination.PLAYER -> EvgenAnalytics.ShopMovieImpressionWithPriceNavigatedV3To.PlayerScreen
        }
}
