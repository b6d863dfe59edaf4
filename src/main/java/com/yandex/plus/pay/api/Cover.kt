/*
 * Wraps an image path as a Parcelable whose url always starts with an http or https scheme, adding
 * https when neither prefix is present. Equality and hashing use only that normalized url. The
 * parcel round trip writes the url and rebuilds the object through the same constructor.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class Cover(rawPath: String) : Parcelable {

    val url: String

    init {
        url = when {
            rawPath.startsWith("https://") -> rawPath
            rawPath.startsWith("http://") -> rawPath
            else -> "https://$rawPath" // No scheme given: default to https
        }
    }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Cover

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun writeToParcel(
        dest: Parcel,
        flag: Int
    ) {
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cover> = object : Parcelable.Creator<Cover> {
            override fun createFromParcel(
                parcel: Parcel
            ): Cover {
                // The stored url already has a scheme, so running init again returns it unchanged.
                // A null string from the parcel throws here.
                return Cover(
                    rawPath = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Cover?> {
                return arrayOfNulls(size)
            }
        }
    }
}
