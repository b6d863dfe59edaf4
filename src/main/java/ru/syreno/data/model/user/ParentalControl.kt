/*
 * Parental control state of a profile, with an optional title, image, video and stream. It is
 * mapped from JSON by Gson and sent through a `Parcel` in a fixed order. The status goes in as a
 * Serializable enum and the four nullable strings follow.
 */
package ru.syreno.data.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Status defaults to DENIED and the four strings default to null.
 */
data class ParentalControl(
    @b_2("status") val status: ParentalControlStatus = ParentalControlStatus.DENIED,
    @b_2("title") val title: String? = null,
    @b_2("imageUrl") val imageUrl: String? = null,
    @b_2("videoId") val videoId: String? = null,
    @b_2("streamUrl") val streamUrl: String? = null
) : Parcelable {
    /**
     * Reads in exactly the order `writeToParcel` writes: the status first, then title, image,
     * video and stream.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ParentalControlStatus,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(status)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(videoId)
        parcel.writeString(streamUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParentalControl> {
            override fun createFromParcel(parcel: Parcel): ParentalControl {
                return ParentalControl(parcel)
            }

            override fun newArray(size: Int): Array<ParentalControl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
