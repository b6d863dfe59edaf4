/*
 * Carries sync lyrics, a no-lyrics flag or an error type across a Parcel. Each field defaults to
 * null or false, and the class does not check how many of them are set. LyricsOrErrorCreator reads
 * the parcelable, the boolean and the enum back in write order.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import mapping.readBooleanValue
import mapping.writeBooleanValue
import mapping.writeEnum

class HostSyncLyricsOrError(
        val syncLyrics: HostSyncLyrics? = null,
        val noLyrics: Boolean = false,
        val error: ContentControlEventListener.ErrorType? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(syncLyrics, flags)
        dest.writeBooleanValue(noLyrics)
        // The reader restores null when the presence byte is zero, so here a missing error is
        // allowed, unlike the non-null enum fields in the other classes.
        dest.writeEnum(error)
    }

    companion object {
        @JvmField
        val CREATOR = LyricsOrErrorCreator()
    }

    class LyricsOrErrorCreator : Parcelable.Creator<HostSyncLyricsOrError> {
        override fun createFromParcel(parcel: Parcel) = HostSyncLyricsOrError(
                parcel.readParcelable(HostSyncLyrics::class.java.classLoader),
                parcel.readBooleanValue(),
                // presence byte followed by the ordinal
                if (parcel.readByte() == 0.toByte()) null else ContentControlEventListener.ErrorType.values()[parcel.readInt()],
        )

        override fun newArray(size: Int): Array<HostSyncLyricsOrError?> = arrayOfNulls(size)
    }
}
