/*
 * Describes subtitle and audio tracks, which Gson fills from JSON and Parcel carries between
 * Android components. The sealed base writes language and then title. Each subclass's private
 * Parcel constructor reads them back in that order. Audio writes its channel count after them, so
 * the write and read orders must match.
 */
package ru.syreno.lib.player

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import com.google.gson.annotations.SerializedName

public sealed class Track : Parcelable {
    public abstract val language: String?
    public abstract val title: String?

    @CallSuper
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CallSuper forces overrides to call this, because each subclass reader expects language
        // and title first.
        with(parcel) {
            writeString(language)
            writeString(title)
        }
    }

    override fun describeContents(): Int =
        0

    //region player
    public data class Subtitle(
        @SerializedName("language")
        override val language: String? = null,
        @SerializedName("title")
        override val title: String? = null
    ) : Track() {

        private constructor(parcel: Parcel) : this(
            language = parcel.readString(),
            title = parcel.readString()
        )

        /**
         * Subtitle has no fields of its own, so the base write is all it needs.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
        }

        /**
         * Parcelable requires the creator to be named CREATOR; newArray returns an array of nulls
         * of the requested size.
         */
        public companion object CREATOR : Parcelable.Creator<Subtitle> {
            override fun createFromParcel(source: Parcel): Subtitle =
                Subtitle(source)

            override fun newArray(size: Int): Array<Subtitle?> =
                arrayOfNulls(size)
        }
    }

    internal data class Audio(
        @SerializedName("language")
        override val language: String? = null,
        @SerializedName("title")
        override val title: String? = null,
        @SerializedName("audioChannelsNumber")
        private val channelsNumber: Int? = null
    ) : Track() {

        // -1 in the parcel stands for an unknown number of channels
        private constructor(parcel: Parcel) : this(
            language = parcel.readString(),
            title = parcel.readString(),
            channelsNumber = parcel.readInt().takeIf { it != -1 }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            with(parcel) {
                // A null count is written as -1, which the reader maps back to null. A real count
                // of -1 would also come back as null.
                writeInt(channelsNumber ?: -1)
            }
        }

        companion object CREATOR : Parcelable.Creator<Audio> {
            override fun createFromParcel(source: Parcel): Audio =
                Audio(source)

            override fun newArray(size: Int): Array<Audio?> =
                arrayOfNulls(size)
        }
    }
    //endregion
}
