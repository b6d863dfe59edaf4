/*
 * Identifies what a playback is playing, either a content queue or a radio station, as a
 * Parcelable. Each variant wraps a single id and writes only that id to the parcel. Its CREATOR
 * rebuilds the variant from that id, and equality and hashing use the id alone.
 */
package com.yandex.music.sdk.playback

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.radio.currentstation.RadioStationId
import host.ParcelUtils

sealed class PlaybackId : Parcelable {
    class PlaybackQueueId(val contentId: ContentId) : PlaybackId() {
        /**
         * Only contentId is written, and createFromParcel reads exactly this one value back. Any
         * new field needs matching changes in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(contentId, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * Two PlaybackQueueId values are equal when their contentId values are equal, so they work
         * as map keys; a PlaybackRadioId never equals one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaybackQueueId) return false

            if (contentId != other.contentId) return false

            return true
        }

        override fun hashCode(): Int {
            return contentId.hashCode()
        }

        override fun toString(): String {
            return "PlaybackQueueId(id=$contentId)"
        }

        /**
         * The companion is named CREATOR because Android's Parcelable lookup requires that name.
         */
        companion object CREATOR : Parcelable.Creator<PlaybackQueueId> {
            override fun createFromParcel(parcel: Parcel): PlaybackQueueId {
                return PlaybackQueueId(ParcelUtils.readParcelable(ContentId::class.java, parcel))
            }

            override fun newArray(size: Int): Array<PlaybackQueueId?> = arrayOfNulls(size)
        }
    }

    class PlaybackRadioId(val radioStationId: RadioStationId) : PlaybackId() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(radioStationId, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * Mirrors PlaybackQueueId: equality and hashCode depend solely on radioStationId.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaybackRadioId) return false

            if (radioStationId != other.radioStationId) return false

            return true
        }

        override fun hashCode(): Int {
            return radioStationId.hashCode()
        }

        override fun toString(): String {
            return "PlaybackRadioId(id=$radioStationId)"
        }

        companion object CREATOR : Parcelable.Creator<PlaybackRadioId> {
            override fun createFromParcel(parcel: Parcel): PlaybackRadioId {
                return PlaybackRadioId(ParcelUtils.readParcelable(RadioStationId::class.java, parcel))
            }

            override fun newArray(size: Int): Array<PlaybackRadioId?> = arrayOfNulls(size)
        }
    }
}
