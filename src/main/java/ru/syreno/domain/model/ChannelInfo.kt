/*
 * Parcelable channel record that also serves as a Labeled item, using its content id as the label.
 * The optional numeric fields go through the nullable read and write helpers, so a null kpId or
 * ageRestriction is passed back as null.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.content.Labeled
import app.utils2.readNullableInt
import app.utils2.readNullableLong
import app.utils2.writeNullableInt
import app.utils2.writeNullableLong

data class ChannelInfo(
    val contentId: String,
    val kpId: Long?,
    val title: String?,
    val ageRestriction: Int?
) : Labeled, Parcelable {
    /**
     * Read order must stay in step with writeToParcel: string, nullable long, string, nullable
     * int. Only contentId is forced non-null with !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readNullableLong(),
        parcel.readString(),
        parcel.readNullableInt()
    )

    override val label: String
        get() = contentId

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeNullableLong(kpId)
        dest.writeString(title)
        dest.writeNullableInt(ageRestriction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChannelInfo> {
            override fun createFromParcel(parcel: Parcel): ChannelInfo {
                return ChannelInfo(parcel)
            }

            override fun newArray(size: Int): Array<ChannelInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
