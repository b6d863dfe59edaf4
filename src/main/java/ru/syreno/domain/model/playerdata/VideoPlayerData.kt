/*
 * Holds a single optional video URL as player data that can be written to and rebuilt from a
 * Parcel by hand. The public constructors build it directly. The private Parcel constructor,
 * reached only through CREATOR, restores it from a parcel.
 */
package ru.syreno.domain.model.playerdata

import android.os.Parcel
import android.os.Parcelable

class VideoPlayerData : PlayerData {
    var videoUrl: String? = null

    constructor()

    constructor(videoUrl: String?) {
        this.videoUrl = videoUrl
    }

    /**
     * Reads the one string field back in the same order writeToParcel writes it; adding a field
     * needs matching changes in both places.
     */
    private constructor(source: Parcel) {
        this.videoUrl = source.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when their videoUrl values match, including both being null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayerData) return false
        if (videoUrl != other.videoUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null URL hashes to 0, which keeps this consistent with equals.
        return videoUrl?.hashCode() ?: 0
    }

    companion object {
        /**
         * Exposed as a static field so Parcelable code can find the CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerData> = object : Parcelable.Creator<VideoPlayerData> {
            override fun createFromParcel(source: Parcel): VideoPlayerData {
                return VideoPlayerData(source)
            }

            override fun newArray(size: Int): Array<VideoPlayerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
