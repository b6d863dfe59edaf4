/*
 * Describes a cover logo image by its form factor, theme and URL. Gson parses it, and it is
 * parcelled as two Serializable values followed by the URL string. createFromParcel reads them
 * back in that same order.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class CoverLogo(

    @field:b_2("formFactor")
    val formFactor: LogoFormFactor,

    @field:b_2("theme")
    val theme: LogoTheme,

    @field:b_2("url")
    val url: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CoverLogo> {

        /**
         * Each cast throws ClassCastException if a slot holds another type, and the !! throws on a
         * null URL.
         */
        override fun createFromParcel(parcel: Parcel): CoverLogo = with(parcel) {
            CoverLogo(
                formFactor = readSerializable() as LogoFormFactor,
                theme = readSerializable() as LogoTheme,
                url = readString()!!
            )
        }

        override fun newArray(size: Int): Array<CoverLogo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(formFactor)
        writeSerializable(theme)
        writeString(url)
    }
}
