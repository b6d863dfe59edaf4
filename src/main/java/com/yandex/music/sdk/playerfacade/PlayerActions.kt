/*
 * Available player actions, holding only the seek state. It is parcelled by nesting SeekAction's
 * own parcel form.
 */
package com.yandex.music.sdk.playerfacade

import android.os.Parcel
import android.os.Parcelable

/**
 * Set of available player actions.
 */
data class PlayerActions(
    /**
     * Seek action.
     */
    val seek: SeekAction
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(seek, flags)
    }

    class ParcelCreator : Parcelable.Creator<PlayerActions> {
        override fun createFromParcel(parcel: Parcel) = PlayerActions(
            seek = parcel.readParcelable(SeekAction::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<PlayerActions?> = arrayOfNulls(size)
    }
}
