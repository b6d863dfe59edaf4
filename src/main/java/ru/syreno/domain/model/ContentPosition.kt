/*
 * Parcelable record of an item's place within a selection window. Its explicit CREATOR reads the
 * fields back in the exact order writeToParcel writes them.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.utils2.readNullableInt
import app.utils2.writeNullableInt

data class ContentPosition(
    val selectionWindowId: String,
    val selectionId: String,
    val selectionTitle: String?,
    val selectionPosition: Int?,
    val position: Int?,
    val selectionIds: String,
) : Parcelable {

    /**
     * Both Int? positions go through writeNullableInt, which must pair with readNullableInt on the
     * read side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectionWindowId)
        parcel.writeString(selectionId)
        parcel.writeString(selectionTitle)
        parcel.writeNullableInt(selectionPosition)
        parcel.writeNullableInt(position)
        parcel.writeString(selectionIds)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentPosition> {
            // Values are read into locals in write order before the object is built. The !! on
            // selectionWindowId, selectionId and selectionIds throws if any of those slots holds
            // null.
            override fun createFromParcel(source: Parcel): ContentPosition {
                val selectionWindowId = source.readString()!!
                val selectionId = source.readString()!!
                val selectionTitle = source.readString()
                val selectionPosition = source.readNullableInt()
                val position = source.readNullableInt()
                val selectionIds = source.readString()!!
                return ContentPosition(
                    selectionWindowId,
                    selectionId,
                    selectionTitle,
                    selectionPosition,
                    position,
                    selectionIds
                )
            }

            override fun newArray(size: Int): Array<ContentPosition?> = arrayOfNulls(size)
        }
    }
}
