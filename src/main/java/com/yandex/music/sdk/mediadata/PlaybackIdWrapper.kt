/*
 * Lets a PlaybackId cross a Parcel by nesting it with writeParcelable, so PlaybackId must itself
 * be Parcelable.
 */
package com.yandex.music.sdk.mediadata

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.playback.PlaybackId

internal class PlaybackIdWrapper(
    val playbackId: PlaybackId
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(playbackId, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Reading uses PlaybackId's class loader so the nested object's class can be resolved, and the
     * !! throws if a null was written.
     */
    constructor(parcel: Parcel) : this(
        playbackId = parcel.readParcelable(PlaybackId::class.java.classLoader)!!
    )

    /**
     * CREATOR is the static field Android looks up to rebuild the wrapper from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackIdWrapper> = object : Parcelable.Creator<PlaybackIdWrapper> {
            override fun createFromParcel(parcel: Parcel): PlaybackIdWrapper {
                return PlaybackIdWrapper(parcel)
            }

            override fun newArray(size: Int): Array<PlaybackIdWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
