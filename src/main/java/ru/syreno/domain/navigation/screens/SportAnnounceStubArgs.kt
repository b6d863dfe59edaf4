/*
 * Navigation arguments carrying a single sport announce event, made parcelable via @Parcelize.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.data.model.sport.SportItem

@Parcelize
data class SportAnnounceStubArgs(
    val announce: SportItem.Event.Announce
) : Parcelable, ArgsValue
