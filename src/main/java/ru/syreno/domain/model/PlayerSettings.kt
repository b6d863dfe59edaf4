/*
 * Carries a header, a list of setting strings and a selected index as a Parcelable data class. The
 * three values are written and read in that same order.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PlayerSettings(
    val header: String? = null,
    val settings: List<String>? = null,
    val selectedIndex: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(header)
            // A null list is written as null and createStringArrayList returns null for it, so a
            // null settings survives the round trip. A non-null list comes back as an ArrayList.
            writeStringList(settings)
            writeInt(selectedIndex)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerSettings> {
            override fun createFromParcel(source: Parcel): PlayerSettings =
                PlayerSettings(source.readString(), source.createStringArrayList(), source.readInt())

            override fun newArray(size: Int): Array<PlayerSettings?> = arrayOfNulls(size)
        }
    }
}
