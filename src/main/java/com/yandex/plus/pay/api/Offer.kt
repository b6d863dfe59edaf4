/*
 * Parcelable contract for an offer that exposes its ProductOffer entries and whether it is
 * available.
 */
package com.yandex.plus.pay.api

import android.os.Parcelable

interface Offer : Parcelable {
    fun getProductOffers(): Collection<ProductOffer>
    fun isAvailable(): Boolean
}
