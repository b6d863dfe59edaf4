/*
 * Carries a playlist across a Parcel, and PlaylistCreator reads the fields back in the order
 * writeToParcel writes them. The nullable likesCount and modified use different encodings: a boxed
 * value for one and a -1 sentinel for the other.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Playlist
import image.buildImageUrl
import java.util.Date

data class HostPlaylist(
        override val uid: String,
        override val kind: String,
        override val title: String?,
        val coverUri: String?,
        val likesCount: Int?,
        val modified: Date?,
) : Playlist, Parcelable {

    /**
     * Returns null when there is no cover; otherwise the size is passed to buildImageUrl.
     */
    override fun getCoverUri(size: Int): String? = coverUri?.buildImageUrl(size)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(kind)
        parcel.writeString(title)
        parcel.writeString(coverUri)
        // writeValue keeps a null Int distinct from a number, and the as? Int read matches it.
        parcel.writeValue(likesCount)
        // -1 marks a missing date, so a Date exactly one millisecond before the epoch also reads
        // back as null.
        parcel.writeLong(modified?.time ?: -1)
    }

    companion object {
        @JvmField
        val CREATOR = PlaylistCreator()
    }

    class PlaylistCreator : Parcelable.Creator<HostPlaylist> {
        override fun createFromParcel(parcel: Parcel): HostPlaylist = HostPlaylist(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readLong().let { time ->
                    if (time == -1L)
                        null
                    else
                        Date(time)
                }
        )

        override fun newArray(size: Int): Array<HostPlaylist?> = arrayOfNulls(size)
    }
}
