/*
 * Parcelable error that carries a code and a Throwable, which defaults to one built from that
 * code.
 */
package com.yandex.passport.ui.common

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventError @JvmOverloads constructor(
    val errorCode: String,
    val exception: Throwable = Throwable(errorCode)
) : Parcelable
