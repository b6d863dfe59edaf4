/*
 * Holds three float measurements of a track as a TrackParameters value and parcels them as three
 * floats in the order bpm, hue, energy. The Parcel constructor reads them in that order, and
 * HostTrackParametersCreator delegates to it. equals and hashCode use all three fields.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.TrackParameters

class HostTrackParameters(
    val bpm: Float,
    val hue: Float,
    val energy: Float
) : TrackParameters {

    /**
     * The reads must mirror writeToParcel; swapping two of them would silently exchange values,
     * since all three are floats.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(bpm)
        parcel.writeFloat(hue)
        parcel.writeFloat(energy)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostTrackParameters) return false
        return bpm == other.bpm
                && hue == other.hue
                && energy == other.energy
    }

    /**
     * Folds the three hashes with multiplier 31 in field order, so (1, 2, 3) and (3, 2, 1)
     * generally hash differently.
     */
    override fun hashCode(): Int = (bpm.hashCode() * 31 + hue.hashCode()) * 31 + energy.hashCode()

    override fun toString(): String {
        return "HostTrackParameters(bpm=$bpm, hue=$hue, energy=$energy)"
    }

    companion object {
        @JvmField
        val CREATOR = HostTrackParametersCreator()
    }

    class HostTrackParametersCreator : Parcelable.Creator<HostTrackParameters> {
        override fun createFromParcel(parcel: Parcel): HostTrackParameters {
            return HostTrackParameters(parcel)
        }

        override fun newArray(size: Int): Array<HostTrackParameters?> {
            return arrayOfNulls(size)
        }
    }
}
