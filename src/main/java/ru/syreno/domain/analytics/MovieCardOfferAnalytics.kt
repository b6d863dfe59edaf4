/*
 * Declares the tracking contract for purchase offers on a movie card, with a general method taking
 * nullable identifiers and a film-specific one requiring them, each tagged with an Event stage.
 */
package ru.syreno.domain.analytics

import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.content.FilmPurchaseOption

interface MovieCardOfferAnalytics {
    fun trackOffer(type: String?,
                   cinemaId: String?,
                   contentId: String?,
                   purchaseOption: PurchaseOption,
                   event: Event)

    fun trackFilmOffer(type: String,
                       cinemaId: String,
                       purchaseOption: FilmPurchaseOption,
                       event: Event)

    enum class Event {
        SHOWED,
        NAVIGATED,
        SUCCEED
    }
}
