package com.yandex.music.sdk.helper.ui.navigator.bigplayer.progress

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Artist
import com.yandex.music.sdk.api.media.data.ContentWarning
import com.yandex.music.sdk.api.media.data.Track

internal class NaviProgressPresenter {

    private class TrackPlaceholder : Track {

        override fun available(): Boolean = true

        override fun availableForPremiumUser(): Boolean = true

        override fun getId(): String = ""

        override fun getCoverUri(size: Int): String? = null

        override fun getTitle(): String? = null

        override fun getDurationMs() = -1L

        override fun getPreviewDuration() = -1L

        override fun getAlbumId(): String? = null

        override fun isLiked() = true

        override fun getArtists(): List<Artist> = emptyList()

        override fun getTimestamp(): Long = -1

        override fun getContentWarning(): ContentWarning = ContentWarning.NONE

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel?, flags: Int) {
            // Nothing to write: every parcel restores the shared placeholder.
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TrackPlaceholder> {

                override fun newArray(size: Int): Array<TrackPlaceholder?> = arrayOfNulls(size)

                // No data was written, so every unparcelled value is the same EMPTY object and
                // nothing is read from the parcel.
                override fun createFromParcel(parcel: Parcel): TrackPlaceholder = EMPTY

            }

            /**
             * Declared after CREATOR, which is fine because createFromParcel reads EMPTY only when
             * it is called, after the companion has finished initialising.
             */
            private val EMPTY = TrackPlaceholder()
        }

    }

}
