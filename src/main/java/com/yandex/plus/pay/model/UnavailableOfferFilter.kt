/*
 * Predicate that is true exactly when an offer reports itself as not available.
 */
package com.yandex.plus.pay.model

import com.yandex.plus.pay.api.Offer

internal object UnavailableOfferFilter : Function1<Offer, Boolean> {
    override fun invoke(offer: Offer): Boolean = !offer.isAvailable()
}
