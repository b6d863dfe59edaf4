/*
 * Pairs a Track with its TrackParameters and a preview flag as a TrackPlayable that can cross a
 * Parcel. getDurationMs chooses between the preview length and the full length of the track based
 * on the flag. writeToParcel writes the track, the parameters and the flag in that order, and
 * HostTrackPlayableCreator reads them back in the same order. accept hands this object to a
 * PlayableVisitor.
 */
package com.yandex.music.sdk.engine.frontend.data.playable

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.media.data.TrackParameters
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable
import app.utils2.readBoolean as readBooleanCompat
import app.utils2.writeBoolean as writeBooleanCompat
import mapping.ParcelUtils
import visitor.PlayableVisitor

class HostTrackPlayable(
    private val track: Track,
    private val trackParameters: TrackParameters,
    private val preview: Boolean
) : TrackPlayable {

    override fun getTrack() = track

    /**
     * When preview is true the preview duration is used; for example, previewDuration 30000 and
     * duration 200000 give 30000. Otherwise the full duration is returned.
     */
    override fun getDurationMs(): Long {
        val duration = if (preview) {
            track.getPreviewDuration()
        } else {
            track.getDurationMs()
        }
        // The special markers -1 and -2 are passed through unchanged
        return when (duration) {
            -1L -> -1L
            -2L -> -2L
            else -> duration
        }
    }

    override fun isPreview() = preview

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(track, flags)
        parcel.writeParcelable(trackParameters, flags)
        // The flag is written with the compat writeBoolean helper and the creator reads it with
        // the matching readBoolean helper, so both sides must keep using the same pair.
        parcel.writeBooleanCompat(preview)
    }

    /**
     * The visitor's visit overload for this type decides the result; HostPlayableContainer relies
     * on this to get the type tag.
     */
    override fun <R : Any?> accept(visitor: PlayableVisitor<R>): R {
        return visitor.visit(this)
    }

    companion object {
        @JvmField
        val CREATOR = HostTrackPlayableCreator()
    }

    class HostTrackPlayableCreator : Parcelable.Creator<HostTrackPlayable> {
        /**
         * The track and parameters are read back through ParcelUtils.readVerifiedParcelable, with
         * their interface classes given as the expected type.
         */
        override fun createFromParcel(parcel: Parcel): HostTrackPlayable {
            return HostTrackPlayable(
                ParcelUtils.readVerifiedParcelable(Track::class.java, parcel) as Track,
                ParcelUtils.readVerifiedParcelable(TrackParameters::class.java, parcel) as TrackParameters,
                parcel.readBooleanCompat()
            )
        }

        override fun newArray(size: Int): Array<HostTrackPlayable?> {
            return arrayOfNulls(size)
        }
    }
}
