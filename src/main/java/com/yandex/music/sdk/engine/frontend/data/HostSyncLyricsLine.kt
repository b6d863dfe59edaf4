/*
 * Carries one timed lyrics line, a time and its text, across a Parcel. The parcel constructor
 * reads the fields in the order writeToParcel writes them.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.lyrics.SyncLyricsLine

class HostSyncLyricsLine(
        override val time: Long,
        override val text: String,
) : SyncLyricsLine, Parcelable {

    /**
     * time is read before text, matching writeToParcel; a null text throws via !!.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(time)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = LyricsLineCreator()
    }

    class LyricsLineCreator : Parcelable.Creator<HostSyncLyricsLine> {
        /**
         * Delegates to the parcel constructor, so the read order is kept in one place.
         */
        override fun createFromParcel(parcel: Parcel): HostSyncLyricsLine = HostSyncLyricsLine(parcel)

        override fun newArray(size: Int): Array<HostSyncLyricsLine?> = arrayOfNulls(size)
    }
}
