/*
 * Describes license-affected metadata for one content item: its id, optional cover logos and two
 * optional poster URLs. Gson parses it, and it is parcelled with a field order that differs from
 * the constructor's. createFromParcel must mirror writeToParcel, which writes the id, the logos,
 * the horizontal poster and then the poster.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelStrings
import com.google.gson.annotations.SerializedName as b_2

data class ContentMetadataLicenseAffected(

    @field:b_2("contentId")
    val contentId: String,

    @field:b_2("coverLogos")
    val coverLogos: List<CoverLogo>?,

    @field:b_2("posterUrl")
    val posterUrl: String?,

    @field:b_2("horizontalPoster")
    val horizontalPosterUrl: String?,

    ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ContentMetadataLicenseAffected> {

        override fun createFromParcel(parcel: Parcel): ContentMetadataLicenseAffected =
            with(parcel) {
                val contentId = readString()!!
                // createTypedArrayList returns null when writeTypedList was given null, so a
                // missing logo list stays null after a round trip.
                val coverLogos = createTypedArrayList(CoverLogo)
                // The horizontal poster is written before the poster
                val horizontalPosterUrl = readString()
                // This read must come right after the horizontal poster read, so that it lines up
                // with the poster slot writeToParcel writes last.
                val posterUrl = ParcelStrings.readNextString(horizontalPosterUrl, parcel)
                ContentMetadataLicenseAffected(
                    contentId,
                    coverLogos,
                    posterUrl,
                    horizontalPosterUrl
                )
            }

        override fun newArray(size: Int): Array<ContentMetadataLicenseAffected?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * This order defines the parcel layout, and createFromParcel must follow it when either side
     * changes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(contentId)
        writeTypedList(coverLogos)
        writeString(horizontalPosterUrl)
        writeString(posterUrl)
    }
}
