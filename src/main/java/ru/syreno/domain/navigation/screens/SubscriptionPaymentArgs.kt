/*
 * Bundles the values a subscription payment screen is opened with into one navigation argument. It
 * is both Parcelable and ArgsValue, so the same object can pass through the navigation layer and
 * be written to and restored from a Parcel.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentState
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchaseOrderId
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.Subscription
import ru.syreno.domain.model.SubscriptionPromocode

@Parcelize
data class SubscriptionPaymentArgs(
    val paymentState: PaymentState,

    val validGiftAction: ValidGiftAction?,

    val filmId: FilmId?,

    val subscription: Subscription?,

    val subscriptionOption: SubscriptionOption?,

    val purchaseOrderId: PurchaseOrderId?,

    val seasonEpisodeModel: SeasonEpisodeModel?,

    val subscriptionPromocode: SubscriptionPromocode?,

    val paymentCard: PaymentCard?,

    val contentPosition: ContentPosition?,

    val fromBlock: FromBlock?,

    val purchasePage: PurchasePage?,

    val filmReferrer: FilmReferrer?,

    ) : Parcelable, ArgsValue
