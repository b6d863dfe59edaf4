/*
 * Describes one music entry: a start and end time in milliseconds, plus track, artist, album and
 * cover data that Gson reads from JSON. The entry is Parcelable so it can be passed between
 * components. A private Creator class rebuilds it, and the static CREATOR field exposes that class
 * so Android can look it up.
 */
package ru.syreno.data.model.deepdive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeepdiveMusicMarkupItemModel(
    @SerializedName("startTime")
    val startMillis: Int,
    @SerializedName("endTime")
    val endMillis: Int,
    @SerializedName("trackId")
    val trackId: String,
    @SerializedName("trackTitle")
    val trackTitle: String,
    @SerializedName("artistNames")
    val artistNames: List<String>,
    @SerializedName("albumTitle")
    private val albumTitle: String,
    @SerializedName("coverUrl")
    val coverUrl: String,
    @SerializedName("year")
    private val year: Int,
    @SerializedName("albumType")
    private val albumType: String?,
) : Parcelable {

    /**
     * albumTitle, year and albumType are private but are still written, so the parcel carries
     * every constructor field in declaration order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(startMillis)
        out.writeInt(endMillis)
        out.writeString(trackId)
        out.writeString(trackTitle)
        out.writeStringList(artistNames)
        out.writeString(albumTitle)
        out.writeString(coverUrl)
        out.writeInt(year)
        out.writeString(albumType)
    }

    override fun describeContents() = 0

    private class DeepdiveMusicMarkupItemModelCreator : Parcelable.Creator<DeepdiveMusicMarkupItemModel> {

        /**
         * If the artist list in the parcel is null, requireNotNull throws
         * IllegalArgumentException. A null trackId, trackTitle, albumTitle or coverUrl throws
         * NullPointerException through !!.
         */
        override fun createFromParcel(parcel: Parcel) = DeepdiveMusicMarkupItemModel(
            startMillis = parcel.readInt(),
            endMillis = parcel.readInt(),
            trackId = parcel.readString()!!,
            trackTitle = parcel.readString()!!,
            artistNames = requireNotNull(parcel.createStringArrayList()),
            albumTitle = parcel.readString()!!,
            coverUrl = parcel.readString()!!,
            year = parcel.readInt(),
            albumType = parcel.readString()
        )

        override fun newArray(size: Int): Array<DeepdiveMusicMarkupItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepdiveMusicMarkupItemModel> = DeepdiveMusicMarkupItemModelCreator()
    }
}
