/*
 * Exception that wraps a payment failure together with optional support data and user id.
 */
package ru.syreno.domain.exception

import app.android.res.SupportData

class PaymentErrorException(
    val error: Throwable,
    val supportData: SupportData?,
    val userId: Long? = null
) : Exception()
