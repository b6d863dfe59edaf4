/*
 * Carries a notification model as a screen argument; @Parcelize generates the Parcelable code from
 * the constructor property.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsValue
import ru.syreno.data.model.notification.NotificationModel

@Parcelize
data class AlertArgs(
    val notificationModel: NotificationModel
) : Parcelable, ArgsValue
