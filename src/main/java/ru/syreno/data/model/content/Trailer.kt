/*
 * Describes a film trailer that Gson builds from JSON and that can be made Parcelable to pass
 * between Android components. writeToParcel and createFromParcel walk the same six fields in one
 * fixed order, and both send the main and promo flags through ParcelUtils.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mapping.ParcelUtils

data class Trailer(
    @SerializedName("trailerId") val trailerId: String,
    @SerializedName("filmId") val filmId: String,
    @SerializedName("main") val main: Boolean,
    @SerializedName("promo") val promo: Boolean,
    @SerializedName("streamUrl") val streamUrl: String,
    @SerializedName("previewImageUrl") val previewImageUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Any change to this order must be made in createFromParcel too, or every later field is read
     * from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(trailerId)
        out.writeString(filmId)
        ParcelUtils.writeBoolean(out, main)
        ParcelUtils.writeBoolean(out, promo)
        out.writeString(streamUrl)
        // previewImageUrl may be null; it is written as null and read back as null.
        out.writeString(previewImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trailer> = object : Parcelable.Creator<Trailer> {
            override fun createFromParcel(parcel: Parcel): Trailer = Trailer(
                trailerId = parcel.readString()!!,
                filmId = parcel.readString()!!,
                main = ParcelUtils.readBoolean(parcel),
                promo = ParcelUtils.readBoolean(parcel),
                streamUrl = parcel.readString()!!,
                previewImageUrl = parcel.readString()
            )

            override fun newArray(size: Int): Array<Trailer?> = arrayOfNulls(size)
        }
    }
}
