/*
 * Parcelable order whose only required member is its OrderStatus.
 */
package ru.syreno.billing.api

import android.os.Parcelable

/**
 * Describes order.
 */
interface Order : Parcelable {
    val orderStatus: OrderStatus

}
