/*
 * Lifecycle states of the player facade, sent between processes as a Parcelable written by
 * constant name.
 */
package com.yandex.music.sdk.playerfacade

import android.os.Parcel
import android.os.Parcelable

/**
 * Represent process of playing playable.
 */
enum class PlayerFacadeState : Parcelable {
    PREPARING,

    STARTED,

    SUSPENDED,

    STOPPED,

    STOPPED_ON_EOS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<PlayerFacadeState> {
        override fun createFromParcel(parcel: Parcel): PlayerFacadeState {
            // Throws when the parcel holds null or a name with no matching constant, so reading
            // only works for names these constants still carry.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlayerFacadeState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
