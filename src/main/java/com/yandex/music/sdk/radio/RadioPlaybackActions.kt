/*
 * Immutable value recording which radio controls (skip, previous, replay) are currently allowed.
 * It is Parcelable, so it can be written to and rebuilt from a Parcel. writeToParcel and
 * ParcelCreator encode the three flags in one fixed order, and equals and hashCode compare all
 * three by value.
 */
package com.yandex.music.sdk.radio

import android.os.Parcel
import android.os.Parcelable
import mapping.readBooleanValue as readBool
import mapping.writeBooleanValue as writeBool

class RadioPlaybackActions(
    val skip: Boolean,
    val prev: Boolean,
    val replay: Boolean
) : Parcelable {
    companion object {
        /**
         * Shared instance with every action disabled.
         */
        @JvmField
        val EMPTY = RadioPlaybackActions(
            skip = false,
            prev = false,
            replay = false
        )

        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Writes skip, prev, replay in this order; createFromParcel reads them back in the same order,
     * so reordering either side swaps flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBool(skip)
        parcel.writeBool(prev)
        parcel.writeBool(replay)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioPlaybackActions) return false

        if (skip != other.skip) return false
        if (prev != other.prev) return false
        if (replay != other.replay) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the flags with factor 31, e.g. skip=true, prev=false, replay=true gives 1, then
        // 31, then 962.
        var result = if (skip) 1 else 0
        result = 31 * result + (if (prev) 1 else 0)
        result = 31 * result + (if (replay) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RadioPlaybackActions(skip=$skip, prev=$prev, replay=$replay)"
    }

    class ParcelCreator : Parcelable.Creator<RadioPlaybackActions> {
        override fun createFromParcel(parcel: Parcel): RadioPlaybackActions {
            val skip = parcel.readBool()
            val prev = parcel.readBool()
            val replay = parcel.readBool()
            return RadioPlaybackActions(skip, prev, replay)
        }

        override fun newArray(size: Int): Array<RadioPlaybackActions?> {
            return arrayOfNulls(size)
        }
    }
}
