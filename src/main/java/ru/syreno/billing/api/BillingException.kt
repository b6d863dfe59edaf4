/*
 * Sealed hierarchy of billing failures that keeps no state beyond an optional message passed to
 * Exception. Callers therefore tell failures apart by subclass, and a when over BillingException
 * can cover every case.
 */
package ru.syreno.billing.api

import com.android.billingclient.api.BillingResult as h_2

/**
 * Every subclass defaults its message to null, so each can be thrown with no arguments.
 */
sealed class BillingException(message: String?) : Exception(message) {

    class BillingUnknownException(message: String? = null, billingResult: h_2? = null) : BillingException(message)
    class BillingParseException(message: String? = null) : BillingException(message)

    class SkuResultException(message: String? = null) : BillingException(message)
    /**
     * MediaBillingProxy.requestOrder throws this when there are no offers, or when no Google
     * product matches the requested id.
     */
    class ProductIsNotAvailableException(message: String? = null) : BillingException(message)

    class PurchaseConsumeException(message: String? = null) : BillingException(message)
    class PurchaseBuyException(message: String? = null, billingResult: h_2? = null) : BillingException(message)
    class PurchaseValidationException(message: String? = null) : BillingException(message)
    class PurchaseUnspecifiedStateException(message: String? = null) : BillingException(message)
    class PurchaseIdNotReceived(message: String? = null) : BillingException(message)

    class UserCanceledException(message: String? = null) : BillingException(message)
}
