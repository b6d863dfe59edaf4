package com.yandex.plus.pay.api

import android.os.Parcelable

/**
 * An order of the payment backend or of the store. Implementations are parceled by StoreBuyResult.
 */
interface Order : Parcelable {
    val status: OrderStatus
    val id: Int
}
