/*
 * Groups a film, its purchase option and a subscription option into one Parcelable argument; all
 * three are required.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.model.FilmInfo

/**
 * Parcelize writes the three properties in declaration order, so each must be of a type it can
 * write.
 */
@Parcelize
data class BundlePaymentSuccessArgs(
    val filmInfo: FilmInfo,
    val filmPurchaseOption: FilmPurchaseOption,
    val subscriptionOption: SubscriptionOption
) : Parcelable, ArgsValue
