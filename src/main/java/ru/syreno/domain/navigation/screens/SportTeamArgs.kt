/*
 * Navigation arguments carrying one required SportTeamId, made parcelable via @Parcelize.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.model.SportTeamId

@Parcelize
data class SportTeamArgs(
    val sportTeamId: SportTeamId
) : Parcelable, ArgsValue
