/*
 * Groups the player's error kinds and playback states. Only ErrorType is Parcelable; it is written
 * as its constant name and read back with valueOf.
 */
package com.yandex.music.sdk.player

import android.os.Parcel
import android.os.Parcelable

/**
 * Represent playback process.
 */
object Player {
    enum class ErrorType : Parcelable {
        IO_ERROR,
        MEDIA_CORRUPTED,
        INTERNAL_ERROR,
        UNKNOWN;

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<ErrorType> {
            override fun createFromParcel(parcel: Parcel): ErrorType {
                // Throws when the parcel holds null or a name that matches no constant, so the
                // written name must be one of these four.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ErrorType?> = arrayOfNulls(size)
        }
    }

    enum class State {
        PREPARING,
        STARTED,
        STOPPED,
        STOPPED_ON_EOS
    }
}
