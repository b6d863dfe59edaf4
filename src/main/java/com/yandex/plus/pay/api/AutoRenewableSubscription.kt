package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A subscription of the AUTO_RENEWABLE kind, made parcelable by writing six fields in a fixed
 * order that createFromParcel reads back in the same order. Reordering either side misaligns every
 * later field.
 */
data class AutoRenewableSubscription(
    val expirationDate: Date,
    val vendor: String,
    val vendorHelpUrl: String,
    val finished: Boolean,
    val orderId: Int,
    val id: String?,
) : Subscription(SubscriptionType.AUTO_RENEWABLE) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(expirationDate.time)
        parcel.writeString(vendor)
        parcel.writeString(vendorHelpUrl)
        // The Boolean is stored as a single byte, 1 or 0; on read, any nonzero byte counts as
        // true.
        parcel.writeByte((if (finished) 1 else 0).toByte())
        parcel.writeInt(orderId)
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutoRenewableSubscription> {
        /**
         * expirationDate is never null, so its millis are read back as is; a stored 0 becomes the
         * epoch date, not null. vendor and vendorHelpUrl are read with !!.
         */
        override fun createFromParcel(parcel: Parcel): AutoRenewableSubscription = AutoRenewableSubscription(
            Date(parcel.readLong()),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AutoRenewableSubscription?> = arrayOfNulls(size)
    }
}
