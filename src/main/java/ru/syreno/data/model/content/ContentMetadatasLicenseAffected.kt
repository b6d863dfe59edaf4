/*
 * Wraps the list of license-affected content metadata that Gson reads from the "metadata" field.
 * The list defaults to empty and is parcelled as one typed list.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ContentMetadatasLicenseAffected(

    @field:b_2("metadata")
    val metadatas: List<ContentMetadataLicenseAffected> = emptyList()
) : Parcelable {

    /**
     * Each element is rebuilt through the ContentMetadataLicenseAffected creator; the !! throws if
     * the parcel holds a null list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ContentMetadataLicenseAffected)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeTypedList(metadatas)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentMetadatasLicenseAffected> {

        override fun createFromParcel(parcel: Parcel): ContentMetadatasLicenseAffected =
            ContentMetadatasLicenseAffected(parcel)

        override fun newArray(size: Int): Array<ContentMetadatasLicenseAffected?> =
            arrayOfNulls(size)
    }
}
