/*
 * Wraps a numeric region id that can be sent through a Parcel. The secondary constructor maps a
 * two-letter country code to an id, ignoring case. Equality and hashing use only that id.
 */
package com.yandex.music.shared.utils.localization

import android.os.Parcel
import android.os.Parcelable

class GeoRegion(
    val region: Int,
) : Parcelable {

    /**
     * Example: "ru" gives 225, "KZ" gives 187 just as "UA" does, and null or any other code gives
     * 0, which equals unknown.
     */
    constructor(countryCode: String?) : this(
        region = when {
            "BY".equals(countryCode, ignoreCase = true)
                -> 149
            "RU".equals(countryCode, ignoreCase = true)
                -> 225
            "UA".equals(countryCode, ignoreCase = true)
                || "KZ".equals(countryCode, ignoreCase = true)
                -> 187
            else
                -> 0
        },
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoRegion) return false
        return region == other.region
    }

    /**
     * The hash is the id itself, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return region
    }

    override fun toString(): String {
        return "GeoRegion(region=$region)"
    }

    /**
     * Writes only the region int; createFromParcel reads that one int back, so the two must change
     * together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(region)
    }

    companion object {

        val unknown = GeoRegion(0)

        val regionIds = listOf(
            225,
            187,
            149,
            187,
        )

        @JvmField val CREATOR = object : Parcelable.Creator<GeoRegion> {
            override fun newArray(size: Int): Array<GeoRegion?> =
                arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): GeoRegion =
                GeoRegion(parcel.readInt())
        }
    }
}
