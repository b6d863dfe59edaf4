/*
 * Carries what the widget needs through a Parcel: the user, the token, and the values that
 * buildUrl puts into the widget URL.
 */
package com.yandex.plus.pay.model.webwidget

import android.os.Parcel
import android.os.Parcelable

/**
 * Only uid may be null.
 */
internal data class WidgetBuyInfo(
    val uid: String?,
    val userToken: String,
    val productId: String,
    val serviceName: String,
    val widgetSubServiceName: String,
    val type: String,
    val target: String,
    val language: String
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(userToken)
        parcel.writeString(productId)
        parcel.writeString(serviceName)
        parcel.writeString(widgetSubServiceName)
        parcel.writeString(type)
        parcel.writeString(target)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetBuyInfo> {
        override fun createFromParcel(parcel: Parcel): WidgetBuyInfo {
            // Any of the last seven strings read as null fails on the non-null assertion.
            return WidgetBuyInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WidgetBuyInfo?> {
            // Array slots start as null.
            return arrayOfNulls(size)
        }
    }
}
