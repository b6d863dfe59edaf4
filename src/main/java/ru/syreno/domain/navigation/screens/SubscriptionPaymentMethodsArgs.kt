/*
 * Carries the arguments for a screen where a subscription's payment method is chosen, as a
 * Parcelable ArgsValue for navigation.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SubscriptionPromocode

/**
 * subscriptionOption is the one non-null value. The film, referrer, block, page, position,
 * promocode and gift action are optional and are parcelled as null when absent.
 */
@Parcelize
data class SubscriptionPaymentMethodsArgs(
    val subscriptionOption: SubscriptionOption,

    val filmInfo: FilmInfo?,

    val filmReferrer: FilmReferrer?,

    val filmBlock: FromBlock?,

    val purchasePage: PurchasePage?,

    val contentPosition: ContentPosition?,

    val subscriptionPromocode: SubscriptionPromocode?,

    val validGiftAction: ValidGiftAction?,
) : Parcelable, ArgsValue
