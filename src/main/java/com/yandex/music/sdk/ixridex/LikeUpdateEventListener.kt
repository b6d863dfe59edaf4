/*
 * Receives like state changes for a MisaLixAlbumId; the notifier classes send LIKE, DISLIKE or
 * NONE, and NONE follows both an unlike and an undislike.
 */
package com.yandex.music.sdk.ixridex

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId

internal interface LikeUpdateEventListener {
    public fun onLikeStateChanged(usingMediaDataId: MisaLixAlbumId, likeState: LikeState)

    public enum class LikeState : Parcelable {

        NONE,
        LIKE,
        DISLIKE;

        override fun describeContents() = 0

        // Writes only the name, so renaming a constant breaks the reading of parcels written
        // before the rename.
        override fun writeToParcel(dst: Parcel, flags: Int) {
            dst.writeString(name)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<LikeState> = LikeStateCreator()
        }

        private class LikeStateCreator : Parcelable.Creator<LikeState> {
            override fun createFromParcel(src: Parcel): LikeState {
                // Throws on a null string, and valueOf throws for a name that no constant has.
                return LikeState.valueOf(src.readString()!!)
            }

            override fun newArray(size: Int): Array<LikeState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
