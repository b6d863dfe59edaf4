/*
 * Wraps a SubscriptionPaymentSuccessArgs with an optional FilmInfo and ValidGiftAction as the
 * Parcelable navigation argument of a success dialog.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.viewmodel.SubscriptionPaymentSuccessArgs

@Parcelize
data class SubscriptionPaymentSuccessDialogArgs(
    val subscriptionPaymentSuccessArgs: SubscriptionPaymentSuccessArgs,

    val filmInfo: FilmInfo?,

    val validGiftAction: ValidGiftAction?,
) : Parcelable, ArgsValue
