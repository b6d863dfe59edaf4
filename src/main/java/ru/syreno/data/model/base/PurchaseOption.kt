package ru.syreno.data.model.base

import android.os.Parcelable

import watchoption.CommunicationPresenter

import ru.syreno.data.model.PriceDetails

/**
 * price() and description are non-null. fullPrice, introPeriod and every text accessor may be
 * null, so callers must handle absence.
 */
interface PurchaseOption : CommunicationPresenter, Parcelable {
    val name: String?
    val inAppProduct: String?
    val description: String
    fun fullPrice(): PriceDetails?
    fun introPeriod(): IntroPeriod?
    fun price(): PriceDetails
    fun promoText(): String?
    fun trialText(): String?
    fun subtitle(): String?
    fun actionUrl(): String?
    fun actionText(): String?
    fun inAppPayload(): InAppPayload?
    fun shortDescription(): String?
}
