/*
 * Holds a subtitle's language and title, both private, filled from JSON via Gson names and
 * flattenable into an Android Parcel in that order.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class SubtitleModel(
        @b_2("language")
        private val language: String,
        @b_2("title")
        private val title: String
) : Parcelable {
    /**
     * The !! assertions rely on writeToParcel having stored two non-null strings; language must be
     * read before title.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SubtitleModel> {
        override fun createFromParcel(parcel: Parcel): SubtitleModel {
            return SubtitleModel(parcel)
        }

        override fun newArray(size: Int): Array<SubtitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
