/*
 * Parcelable summary of a selection window, holding an id plus an optional title and poster URL,
 * written and read back in that order.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SelectionWindowInfo(
    val id: String,
    val title: String?,
    val posterUrl: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(posterUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectionWindowInfo> {
        override fun createFromParcel(parcel: Parcel): SelectionWindowInfo {
            // Only id is forced non-null, so a parcel with a null first string throws here. title
            // and posterUrl may stay null.
            return SelectionWindowInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SelectionWindowInfo?> = arrayOfNulls(size)
    }
}
