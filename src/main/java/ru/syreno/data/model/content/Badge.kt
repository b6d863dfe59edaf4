/*
 * Pairs a badge id with its image URL. Gson parses it, and it crosses a Parcel as an int followed
 * by a string.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Badge(

    @field:b_2("id")
    val id: Int,

    @field:b_2("imageUrl")
    val imageUrl: String
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; the !! throws if the string slot holds null.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Badge> {

        override fun createFromParcel(parcel: Parcel): Badge = Badge(parcel)

        override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
    }
}
