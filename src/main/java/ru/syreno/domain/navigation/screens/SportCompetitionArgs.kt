/*
 * Navigation arguments carrying one required SportCompetitionId, made parcelable through the
 * @Parcelize annotation.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.model.SportCompetitionId

@Parcelize
data class SportCompetitionArgs(
    val sportCompetitionId: SportCompetitionId
) : Parcelable, ArgsValue
