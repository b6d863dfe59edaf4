/*
 * Wraps an ExoPlayer text Cue with its start and end times in microseconds, so the cue can be
 * passed along as a Metadata entry. It supplies no wrapped format or bytes and adds nothing to
 * MediaMetadata. CREATOR rebuilds instances only through the Parcel constructor below.
 */
package ru.yandex.video.player.impl.renderer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue

@Keep
class CueWithStartEndInfo(
    val cue: Cue,
    val startTimeUs: Long,
    val endTimeUs: Long
) : Metadata.Entry {

    override fun populateMediaMetadata(metadataBuilder: MediaMetadata.Builder) {}

    override fun getWrappedMetadataFormat(): Format? = null

    override fun getWrappedMetadataBytes(): ByteArray? = null

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {}

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CueWithStartEndInfo> =
            object : Parcelable.Creator<CueWithStartEndInfo> {
                override fun createFromParcel(parcel: Parcel): CueWithStartEndInfo =
                    CueWithStartEndInfo(parcel)

                // Returns an array of nulls of the requested size, which Parcelable.Creator uses
                // for typed arrays.
                override fun newArray(size: Int): Array<CueWithStartEndInfo?> =
                    arrayOfNulls(size)
            }
    }

    // Nothing is written to the parcel, so an empty cue is restored
    constructor(source: Parcel) : this(Cue(""), 0, 0)
}
