/*
 * Immutable set of three flags telling which playback navigation actions are available, sent
 * between processes as a Parcelable. writeToParcel and ParcelCreator must agree on field order:
 * rewind, previous, next.
 */
package com.yandex.music.sdk.playback.conductor

import android.os.Parcel
import android.os.Parcelable
import mapping.ParcelUtils

data class PlaybackActions(
    val rewind: Boolean,
    val previous: Boolean,
    val next: Boolean
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = ParcelCreator()

        /**
         * Shared instance with every action disabled.
         */
        @JvmField
        val EMPTY = PlaybackActions(
            rewind = false,
            previous = false,
            next = false
        )
    }

    override fun toString(): String = "Action($rewind, $previous, $next)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeBoolean(parcel, rewind)
        ParcelUtils.writeBoolean(parcel, previous)
        ParcelUtils.writeBoolean(parcel, next)
    }

    class ParcelCreator : Parcelable.Creator<PlaybackActions> {
        /**
         * Reads the booleans in the same order writeToParcel wrote them; swapping either side
         * would silently mix up the flags.
         */
        override fun createFromParcel(parcel: Parcel): PlaybackActions {
            return PlaybackActions(
                rewind = ParcelUtils.readBoolean(parcel),
                previous = ParcelUtils.readBoolean(parcel),
                next = ParcelUtils.readBoolean(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlaybackActions?> = arrayOfNulls(size)
    }
}
