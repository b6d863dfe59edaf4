/*
 * Models the audio and subtitle tracks of a stream as one sealed type, parsed from JSON by Gson
 * and moved between Android components as a Parcelable. The base class writes the fields every
 * track shares, language then title, and each subclass first calls it and then appends its own
 * fields. Each subclass has its own private constructor and CREATOR that read those values back in
 * the same order. The parcel carries no marker for which subclass wrote it, so the data must be
 * read with the matching subclass's CREATOR.
 */
package ru.syreno.data.model.stream

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import app.utils2.readNullableInt
import app.utils2.writeNullableInt
import com.google.gson.annotations.SerializedName as b_2

sealed class Track : Parcelable {
    abstract val language: String?
    abstract val title: String?

    override fun describeContents(): Int = 0

    @CallSuper
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeString(title)
    }

    data class Audio(
        @b_2("language")
        override val language: String? = null,
        @b_2("title")
        override val title: String? = null,
        @b_2("audioChannelsNumber")
        val channelsNumber: Int? = null
    ) : Track() {
        /**
         * channelsNumber goes after the base fields, which matches the order the private
         * constructor reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeNullableInt(channelsNumber)
        }

        private constructor(parcel: Parcel) : this(
            language = parcel.readString(),
            title = parcel.readString(),
            channelsNumber = parcel.readNullableInt()
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Audio> = object : Parcelable.Creator<Audio> {
                override fun createFromParcel(source: Parcel): Audio = Audio(source)
                override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
            }
        }

    }

    data class Subtitle(
        @b_2("language")
        override val language: String? = null,
        @b_2("title")
        override val title: String? = null
    ) : Track() {
        /**
         * Subtitle adds no fields, so the parcel holds only language and title.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
        }

        private constructor(parcel: Parcel) : this(
            language = parcel.readString(),
            title = parcel.readString()
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subtitle> = object : Parcelable.Creator<Subtitle> {
                override fun createFromParcel(source: Parcel): Subtitle = Subtitle(source)
                override fun newArray(size: Int): Array<Subtitle?> = arrayOfNulls(size)
            }
        }

    }

}
