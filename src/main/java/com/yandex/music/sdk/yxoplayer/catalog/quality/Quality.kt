/*
 * Two playback quality levels, each with a string value, that cross Android Parcel boundaries as
 * their ordinal.
 */
package com.yandex.music.sdk.yxoplayer.catalog.quality

import android.os.Parcel
import android.os.Parcelable

enum class Quality(val value: String) : Parcelable {
    HIGH("high"),
    NORMAL("regular");

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the ordinal is written, so reordering constants changes what existing parcels
        // decode to.
        parcel.writeInt(this.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<Quality> {
        override fun createFromParcel(parcel: Parcel): Quality {
            // An int outside the constants' range throws ArrayIndexOutOfBoundsException here.
            return Quality.values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<Quality?> {
            return arrayOfNulls(size)
        }
    }
}
