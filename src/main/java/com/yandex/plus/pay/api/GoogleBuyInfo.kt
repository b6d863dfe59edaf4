/*
 * Pairs a product id with its ProductType and carries both through a Parcel as two strings. The
 * type is written as its type string and turned back into a ProductType through toProductType on
 * read. The round trip therefore depends on that conversion recognizing the string that was
 * written.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import products.toProductType

data class GoogleBuyInfo(
    val id: String,
    val type: ProductType,
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(type.type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleBuyInfo> = object : Parcelable.Creator<GoogleBuyInfo> {
            override fun createFromParcel(
                parcel: Parcel,
            ): GoogleBuyInfo {
                return GoogleBuyInfo(
                    id = parcel.readString()!!,
                    type = parcel.readString().toProductType(),
                )
            }

            override fun newArray(size: Int): Array<GoogleBuyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
