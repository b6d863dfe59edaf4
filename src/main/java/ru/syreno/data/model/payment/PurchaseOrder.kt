/*
 * Parcelable purchase order exposing an optional state S, error code and payment link.
 */
package ru.syreno.data.model.payment

import android.os.Parcelable
import app.payment.PurchaseState

interface PurchaseOrder<S : PurchaseState> : Parcelable {
    val status: S?
    val errorCode: PurchaseErrorCode?
    val paymentUrl: String?
}
