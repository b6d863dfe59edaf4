/*
 * Holds counts of positive, neutral and negative reviews, filled from JSON via Gson names and
 * flattenable into an Android Parcel as three ints.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Reviews(
        @b_2("positive") val positive: Int,
        @b_2("neutral") val neutral: Int,
        @b_2("negative") val negative: Int
) : Parcelable {
    /**
     * Reads the ints in the exact order writeToParcel writes them; swapping either side would
     * silently exchange counts, since all three share type Int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(positive)
        parcel.writeInt(neutral)
        parcel.writeInt(negative)
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
