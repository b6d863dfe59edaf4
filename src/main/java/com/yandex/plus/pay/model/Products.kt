/*
 * Groups a payment URL with native, in-app and operator product collections, parcelled as a string
 * followed by three typed lists. Equality, hashing and toString are written by hand over all four
 * fields, because a plain class gets none of them for free.
 */
package com.yandex.plus.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.OperatorProduct
import com.yandex.plus.pay.model.google.IncompleteInAppProduct
import com.yandex.plus.pay.model.music.NativeProduct

internal class Products(
    val paymentUrl: String,
    val native: Collection<NativeProduct>,
    val inApp: Collection<IncompleteInAppProduct>,
    val operator: Collection<OperatorProduct>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentUrl)
        // toList is needed because writeTypedList takes a List. Element order is kept, and the
        // reader always gets ArrayLists back.
        dest.writeTypedList(native.toList())
        dest.writeTypedList(inApp.toList())
        dest.writeTypedList(operator.toList())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Products> {
        override fun createFromParcel(parcel: Parcel): Products {
            return Products(
                paymentUrl = parcel.readString()!!,
                native = parcel.createTypedArrayList(NativeProduct.CREATOR).orEmpty(),
                inApp = parcel.createTypedArrayList(IncompleteInAppProduct.CREATOR).orEmpty(),
                operator = parcel.createTypedArrayList(OperatorProduct.CREATOR).orEmpty()
            )
        }

        override fun newArray(size: Int): Array<Products?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Products) return false

        if (paymentUrl != other.paymentUrl) return false
        // Each comparison uses the collection's own equals, so a parcelled copy, which holds
        // ArrayLists, equals its source only if the source collections compare equal to lists with
        // the same order.
        if (native != other.native) return false
        if (inApp != other.inApp) return false
        if (operator != other.operator) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination over the same four fields that equals compares,
        // so equal instances hash equally.
        var result = paymentUrl.hashCode()
        result = 31 * result + native.hashCode()
        result = 31 * result + inApp.hashCode()
        result = 31 * result + operator.hashCode()
        return result
    }

    override fun toString(): String {
        return "Products(paymentUrl=$paymentUrl, " +
                "native=$native, " +
                "inApp=$inApp, " +
                "operator=$operator)"
    }
}
