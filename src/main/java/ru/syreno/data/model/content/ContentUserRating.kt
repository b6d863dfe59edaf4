/*
 * Holds an optional user rating, with EMPTY as a shared instance that has no rating. It is
 * parcelled as a presence int, followed by the rating only when one exists.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable

data class ContentUserRating(

    val userRating: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the rating value
        if (userRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userRating)
        }
    }

    companion object {

        val EMPTY =
            ContentUserRating()

        @JvmField
        val CREATOR: Parcelable.Creator<ContentUserRating> =
            object : Parcelable.Creator<ContentUserRating> {
                // A leading 0 means no rating, and no second int is read; any other value reads
                // the next int, so the ints [1, 7] give rating 7.
                override fun createFromParcel(parcel: Parcel): ContentUserRating =
                    ContentUserRating(if (parcel.readInt() == 0) null else parcel.readInt())

                override fun newArray(size: Int): Array<ContentUserRating?> = arrayOfNulls(size)
            }
    }
}
