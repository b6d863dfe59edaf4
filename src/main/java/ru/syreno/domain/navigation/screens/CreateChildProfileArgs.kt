/*
 * Wraps a single required FromPromo value as a Parcelable data-class argument.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.model.FromPromo

@Parcelize
data class CreateChildProfileArgs(
    val fromPromo: FromPromo,
) : Parcelable, ArgsValue
