/*
 * Bundles what is being played: a ContentId, a Context enum, an optional text description and
 * optional analytics options, all parcelable as one value. Equality and hashing cover every field,
 * and nested objects are compared by their own equals. writeToParcel and the Creator must keep the
 * same field order, because Parcel reads go by position.
 */
package com.yandex.music.sdk.mediadata.content

import android.os.Parcel
import android.os.Parcelable
import mapping.ParcelUtils

class PlaybackDescription(
    val contentId: ContentId,
    val contentContext: Context,
    val contentDescription: String?,
    val contentAnalyticsOptions: ContentAnalyticsOptions?
) : Parcelable {
    enum class Context {
        BASED_ON_ENTITY,
        VARIOUS_MY_TRACKS,
        VARIOUS_MY_DOWNLOADS,
        VARIOUS_SEARCH
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // writeParcelable stores the name of the concrete ContentId subclass, so the reader can
        // find that subclass's CREATOR.
        parcel.writeParcelable(contentId, i)
        ParcelUtils.writeEnum(parcel, contentContext)
        parcel.writeString(contentDescription)
        // May be null; writeParcelable records a null marker that readParcelable returns as null.
        parcel.writeParcelable(contentAnalyticsOptions, i)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackDescription) return false

        if (contentId != other.contentId) return false
        if (contentContext != other.contentContext) return false
        if (contentDescription != other.contentDescription) return false
        if (contentAnalyticsOptions != other.contentAnalyticsOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + contentContext.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (contentAnalyticsOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaybackDescription(contentId=$contentId, " +
            "contentContext=$contentContext, " +
            "contentDescription=$contentDescription, " +
            "contentAnalyticsOptions=$contentAnalyticsOptions)"
    }

    class Creator: Parcelable.Creator<PlaybackDescription> {
        override fun createFromParcel(parcel: Parcel): PlaybackDescription {
            // The ContentId class loader lets readParcelable load the subclass named in the
            // Parcel, and a null contentId throws. For contentContext a zero flag byte means no
            // value, which !! also turns into an exception.
            return PlaybackDescription(
                contentId = parcel.readParcelable<ContentId>(ContentId::class.java.classLoader)!!,
                contentContext = (if (parcel.readByte().toInt() == 0) null else Context.values()[parcel.readInt()])!!,
                contentDescription = parcel.readString(),
                contentAnalyticsOptions = parcel.readParcelable<ContentAnalyticsOptions>(ContentAnalyticsOptions::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PlaybackDescription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
