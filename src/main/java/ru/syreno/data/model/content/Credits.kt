/*
 * Groups optional actor and director lists, parcelling them as two typed lists of Participant in
 * that order.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Credits(

    @field:b_2("actors")
    val actors: List<Participant>? = null,

    @field:b_2("directors")
    val directors: List<Participant>? = null
) : Parcelable {

    /**
     * createTypedArrayList returns null for a list written as null, so absent actors or directors
     * stay null after a round trip instead of becoming empty.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Participant.CREATOR),
        parcel.createTypedArrayList(Participant.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeTypedList(actors)
        writeTypedList(directors)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Credits> {

        override fun createFromParcel(parcel: Parcel): Credits = Credits(parcel)

        override fun newArray(size: Int): Array<Credits?> = arrayOfNulls(size)
    }
}
