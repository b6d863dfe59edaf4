/*
 * Holds a logo image's URL and its width and height, mapped from JSON keys by Gson and made
 * Parcelable; writeToParcel and CREATOR must handle the fields in the same order.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TitleLogo(
    @SerializedName("url") val url: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes url, then width, then height, which is the order createFromParcel reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleLogo> = object : Parcelable.Creator<TitleLogo> {
            override fun createFromParcel(parcel: Parcel): TitleLogo {
                // url is non-nullable, so a null string in the parcel throws NullPointerException
                // through !!.
                return TitleLogo(
                    url = parcel.readString()!!,
                    width = parcel.readInt(),
                    height = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TitleLogo?> = arrayOfNulls(size)

        }
    }
}
