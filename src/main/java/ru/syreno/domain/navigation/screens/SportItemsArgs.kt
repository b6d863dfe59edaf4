/*
 * Navigation arguments wrapping one required SportItemsParams, made parcelable through @Parcelize.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.model.SportItemsParams

@Parcelize
data class SportItemsArgs(
    val sportItemsParams: SportItemsParams
) : Parcelable, ArgsValue
