/*
 * Sealed base of the bound payment methods; type is only a constructor argument and is never
 * stored.
 */
package com.yandex.plus.pay.api

import android.os.Parcelable

sealed class BoundPayInfo(type: PaymentMethodType) : Parcelable {
    override fun describeContents(): Int = 0
}
