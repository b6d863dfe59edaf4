/*
 * Describes a request to start or load playback of a content item and carries it between processes
 * as a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order: play,
 * fromId, position, progressMs, shuffle, contentId, aliceSessionId. The nullable progress and
 * shuffle values are packed into sentinel primitives. customTrackList is never written.
 */
package com.yandex.music.sdk.requestdata

import android.os.Parcel
import android.os.Parcelable
import mapping.ParcelUtils
import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId

data class PlaybackRequest(
    val play: Boolean,
    val fromId: String,
    val position: Int,
    val progressMs: Long?,
    val shuffle: Boolean?,
    val contentId: ContentId,
    val aliceSessionId: String?,
    @Transient val customTrackList: List<CompositeTrackId>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeBoolean(parcel, play)
        parcel.writeString(fromId)
        parcel.writeInt(position)
        // A missing progress is written as Long.MIN_VALUE and any negative value reads back as null
        parcel.writeLong(progressMs ?: Long.MIN_VALUE)
        // A missing shuffle flag is written as -1
        parcel.writeInt(shuffle?.let { if (it) 1 else 0 } ?: -1)
        parcel.writeParcelable(contentId, flags)
        parcel.writeValue(aliceSessionId)
    }

    /**
     * This value is declared in the class body, so the data class equals and hashCode ignore it.
     * copy rebuilds it from the copied fields.
     */
    val analyticsOptions: ContentAnalyticsOptions =
        ContentAnalyticsOptions(
            fromId,
            aliceSessionId
        )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaybackRequest> {

            override fun createFromParcel(parcel: Parcel): PlaybackRequest =
                PlaybackRequest(
                    play = ParcelUtils.readBoolean(parcel),
                    fromId = parcel.readString()!!,
                    position = parcel.readInt(),
                    progressMs = parcel.readLong().takeIf { it >= 0 },
                    shuffle = parcel.readInt().takeIf { it >= 0 }?.let { it == 1 },
                    contentId = parcel.readParcelable(ContentId::class.java.classLoader)!!,
                    aliceSessionId = parcel.readValue(String::class.java.classLoader) as String?,
                    customTrackList = null,
                )

            override fun newArray(size: Int): Array<PlaybackRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
