/*
 * Navigation arguments with an optional gift action and action id, both null by default and
 * parcelled via @Parcelize.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId

@Parcelize
data class SelectUserSubprofileArgs(
    val giftAction: GiftAction? = null,
    val actionAndCommunicationId: ActionAndCommunicationId? = null,
) : Parcelable, ArgsValue
