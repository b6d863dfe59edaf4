/*
 * Whether seeking is possible, possible only with a subscription, or impossible. It is sent
 * between processes as a Parcelable written by constant name.
 */
package com.yandex.music.sdk.playerfacade

import android.os.Parcel
import android.os.Parcelable

enum class SeekAction : Parcelable {
    /**
     * Action is available.
     */
    AVAILABLE,

    /**
     * Action can be available after subscription does buying.
     */
    SUBSCRIPTION_REQUIRED,

    /**
     * Action is unavailable.
     */
    UNAVAILABLE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SeekAction> {
        override fun createFromParcel(parcel: Parcel): SeekAction {
            // Reads the name written by writeToParcel; a null or unknown name throws, so renaming
            // a constant breaks values already written.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SeekAction?> = arrayOfNulls(size)
    }
}
