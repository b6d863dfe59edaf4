package ru.syreno.data.model.base

import android.os.Parcelable

import watchoption.CommunicationPresenter

import ru.syreno.data.model.PriceDetails

/**
 * priceDetails is non-null. The billing ids, the texts, introPeriod and the in-app fields may be
 * null, so callers must handle absence.
 */
interface PurchaseOption : CommunicationPresenter, Parcelable {
    val billingProductId: String?
    val promoId: String?
    val subscription: String?
    val subscriptionPurchaseTag: String?
    val name: String?
    val description: String?
    val offerText: String?
    val offerSubtext: String?
    val priceDetails: PriceDetails
    val introPriceDetails: PriceDetails?
    val introPeriod: IntroPeriod?
    val isTrialAvailable: Boolean
    val inAppPayload: InAppPayload?
    val inAppProduct: String?
}
