/*
 * Splash screen arguments, with isFromDeeplink false unless it is set explicitly.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue

@Parcelize
data class SplashArgs(
    val isFromDeeplink: Boolean = false,
) : Parcelable, ArgsValue
