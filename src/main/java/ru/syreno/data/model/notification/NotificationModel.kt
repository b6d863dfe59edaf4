/*
 * Describes a notification with an optional image URL plus skippable and hasNext flags, mapped by
 * Gson names and carried through an Android Parcel in the order URL, skippable, hasNext.
 */
package ru.syreno.data.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import app.utils2.readBoolean as readBooleanValue
import app.utils2.writeBoolean as writeBooleanValue

data class NotificationModel(
    @b_2("imageUrl") val imageUrl: String? = null,
    @b_2("skippable") val skippable: Boolean = false,
    @b_2("hasNext") private val hasNext: Boolean = false,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readBooleanValue(),
        parcel.readBooleanValue(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeBooleanValue(skippable)
        parcel.writeBooleanValue(hasNext)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationModel> {
            override fun createFromParcel(parcel: Parcel): NotificationModel = NotificationModel(parcel)

            override fun newArray(size: Int): Array<NotificationModel?> = arrayOfNulls(size)
        }

        /**
         * Differs from the constructor defaults: NotificationModel() gives skippable false while
         * DEFAULT gives true, and in both imageUrl stays null and hasNext false.
         */
        val DEFAULT = NotificationModel(null, true, false)
    }
}
