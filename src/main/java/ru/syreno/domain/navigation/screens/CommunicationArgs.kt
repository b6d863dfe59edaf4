/*
 * Pairs a communication with an optional user id as a Parcelable argument; userId may be null.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.domain.communication.Communication
import ru.syreno.domain.model.UserId

@Parcelize
data class CommunicationArgs(
    val communication: Communication,
    val userId: UserId?
) : Parcelable, ArgsValue
