/*
 * An in-app payment method with no fields. Nothing is written to the parcel, CREATOR builds a
 * fresh instance, and equals and hashCode make every instance equal to every other.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class BoundInAppInfo internal constructor() : BoundPayInfo(PaymentMethodType.IN_APP) {

    override fun equals(other: Any?): Boolean = other is BoundInAppInfo

    /**
     * A constant hash matches equals treating all instances as equal.
     */
    override fun hashCode(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<BoundInAppInfo> {
        override fun createFromParcel(parcel: Parcel): BoundInAppInfo = BoundInAppInfo()

        override fun newArray(size: Int): Array<BoundInAppInfo?> = arrayOfNulls(size)
    }
}
