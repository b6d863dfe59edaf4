/*
 * Carries two analytics fields, a required fromId and an optional aliceSessionId, as a value
 * object that can cross Android Parcels. Equality and hashing cover both fields, and the Creator
 * reads them back in the order writeToParcel writes them.
 */
package com.yandex.music.sdk.mediadata.content

import android.os.Parcel
import android.os.Parcelable

class ContentAnalyticsOptions(
    val fromId: String,
    val aliceSessionId: String?
): Parcelable {
    /**
     * The field order here must match createFromParcel, since Parcel values are read by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromId)
        parcel.writeString(aliceSessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentAnalyticsOptions) return false

        if (fromId != other.fromId) return false
        if (aliceSessionId != other.aliceSessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromId.hashCode()
        // The usual 31-multiplier combination; a null aliceSessionId contributes 0.
        result = 31 * result + (aliceSessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentAnalyticsOptions(fromId=$fromId" +
            ", aliceSessionId=$aliceSessionId" +
            ")"
    }

    class Creator: Parcelable.Creator<ContentAnalyticsOptions> {
        override fun createFromParcel(parcel: Parcel): ContentAnalyticsOptions {
            // Throws if the parcel held a null fromId.
            return ContentAnalyticsOptions(
                fromId = parcel.readString()!!,
                aliceSessionId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentAnalyticsOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
