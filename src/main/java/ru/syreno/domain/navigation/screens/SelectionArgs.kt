/*
 * Navigation arguments holding one required SelectionInfo, made parcelable through @Parcelize.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.model.SelectionInfo

@Parcelize
data class SelectionArgs(
    val selectionInfo: SelectionInfo,
) : Parcelable, ArgsValue
