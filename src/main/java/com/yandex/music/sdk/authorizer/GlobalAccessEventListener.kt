/*
 * Declares a callback for access-level changes, with a Reason enum that crosses Parcel boundaries
 * as its constant name.
 */
package com.yandex.music.sdk.authorizer

import android.os.Parcel
import android.os.Parcelable

interface GlobalAccessEventListener {
    fun onAccessChanged(accessLevel: AccessLevel, reason: Reason)

    enum class Reason : Parcelable {
        PREVIEW_SEEK,
        RADIO_SKIP,
        HQ_TOGGLE;

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Reason> {
            /**
             * An unknown name makes valueOf throw IllegalArgumentException, and a null string
             * fails the non-null assertion.
             */
            override fun createFromParcel(parcel: Parcel) = Reason.valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Reason>(size)
        }
    }
}
