/*
 * Callback for the outcome of a track access check. On failure it gets a reason that is a
 * Parcelable enum, written and read by its constant name.
 */
package com.yandex.music.sdk.playback.conductor

import android.os.Parcel
import android.os.Parcelable

interface TrackAccessEventListener {
    fun onSuccess()

    fun onError(errorType: ErrorType)

    enum class ErrorType : Parcelable {
        NOT_AVAILABLE,

        NEED_SUBSCRIPTION,

        EXPLICIT_FORBIDDEN;

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<ErrorType> {
            override fun createFromParcel(parcel: Parcel): ErrorType {
                // Throws on a null string or an unknown constant name, so renaming a constant
                // breaks reading values written before the rename.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ErrorType?> = arrayOfNulls(size)
        }
    }
}
