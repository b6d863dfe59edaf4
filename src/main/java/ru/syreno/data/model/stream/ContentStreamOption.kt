/*
 * Describes one way content can be streamed: a required stream type and an optional DRM type, read
 * from JSON by Gson and passed between Android components as a Parcelable. The parcel holds both
 * strings in a fixed order, streamType then drmType. The private constructor and CREATOR rebuild
 * the object by reading them back in that same order.
 */
package ru.syreno.data.model.stream

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ContentStreamOption(
    @b_2("streamType")
    val streamType: String,
    @b_2("drmType")
    val drmType: String?
) : Parcelable {
    /**
     * The write order here must match the read order in the private constructor, or the two values
     * come back swapped.
     */
    override fun writeToParcel(writeVal: Parcel, flags: Int) {
        writeVal.writeString(streamType)
        writeVal.writeString(drmType)
    }

    override fun describeContents(): Int = 0

    /**
     * A null streamType in the parcel makes the !! throw, because the type is not nullable.
     */
    private constructor(parcel: Parcel) : this(streamType = parcel.readString()!!, drmType = parcel.readString())

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android looks up by name when it
        // rebuilds the object.
        @JvmField
        val CREATOR: Parcelable.Creator<ContentStreamOption> =
            object : Parcelable.Creator<ContentStreamOption> {
                override fun createFromParcel(source: Parcel): ContentStreamOption = ContentStreamOption(source)
                override fun newArray(size: Int): Array<ContentStreamOption?> = arrayOfNulls(size)
            }
    }
}
