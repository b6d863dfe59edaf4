/*
 * Holds three integer counts about user data and carries them across a Parcel, with value-based
 * equality, hashing and text form.
 */
package com.yandex.music.sdk.engine.backend.user

import android.os.Parcel
import android.os.Parcelable

internal class BackendUserDataReadingInfo(
    val id: Int,
    val likedTracksSize: Int,
    val dislikedTracksSize: Int,
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes: id, liked, then disliked; changing either
     * order mixes up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(likedTracksSize)
        parcel.writeInt(dislikedTracksSize)
    }

    /**
     * Zero means no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check comes before the field comparison and also rejects null.
        if (other !is BackendUserDataReadingInfo) return false

        if (id != other.id) return false
        if (likedTracksSize != other.likedTracksSize) return false
        if (dislikedTracksSize != other.dislikedTracksSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: id 1, liked 2 and disliked 3 give (31*1+2)*31+3 = 1026.
        var result = id
        result = 31 * result + likedTracksSize
        result = 31 * result + dislikedTracksSize
        return result
    }

    override fun toString(): String {
        return "BackendUserDataReadingInfo(id=$id, likedTracksSize=$likedTracksSize, dislikedTracksSize=$dislikedTracksSize)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BackendUserDataReadingInfo?> = ReadingInfoCreator()
    }
}

private class ReadingInfoCreator : Parcelable.Creator<BackendUserDataReadingInfo?> {
    override fun createFromParcel(parcel: Parcel): BackendUserDataReadingInfo =
        BackendUserDataReadingInfo(parcel)

    override fun newArray(size: Int): Array<BackendUserDataReadingInfo?> =
        arrayOfNulls(size)
}
