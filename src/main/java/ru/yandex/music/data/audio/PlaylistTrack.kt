package ru.yandex.music.data.audio

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A track's place in a playlist: the playlist's id and the track's position in it.
 */
class PlaylistTrack(
    val playlistId: String,
    val position: Int,
) : Parcelable, Serializable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(playlistId)
        out.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaylistTrack> {
        override fun createFromParcel(parcel: Parcel): PlaylistTrack =
            PlaylistTrack(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<PlaylistTrack?> = arrayOfNulls(size)
    }
}
