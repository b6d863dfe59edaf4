/*
 * Navigation arguments holding one required SelectionWindowInfo, made parcelable through the
 * @Parcelize annotation.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.model.SelectionWindowInfo

@Parcelize
data class SelectionWindowArgs(
    val selectionWindowInfo: SelectionWindowInfo,
) : Parcelable, ArgsValue
