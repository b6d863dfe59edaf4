/*
 * Describes a skippable playback segment by kind, start time and end time. Gson parses it, and it
 * is parcelled as a Serializable kind followed by two longs.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ContentSkip(

    @field:b_2("type")
    val type: ContentSkipType,

    @field:b_2("startTime")
    val startTime: Long,

    @field:b_2("endTime")
    val endTime: Long
) : Parcelable {

    /**
     * Reads in writeToParcel's order; the cast throws ClassCastException if the first slot is not
     * a ContentSkipType.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readSerializable() as ContentSkipType,
        startTime = parcel.readLong(),
        endTime = parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(type)
        writeLong(startTime)
        writeLong(endTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentSkip> {
        override fun createFromParcel(parcel: Parcel) = ContentSkip(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ContentSkip>(size)
    }
}
