/*
 * Treats a status as final once payment failed or succeeded; the argument must be a PurchaseState,
 * or the cast throws.
 */
package ru.syreno.domain.viewmodel

import app.payment.PurchaseState

internal object FinalStatusPredicate : (Any) -> Boolean {
    override fun invoke(status: Any): Boolean {
        return (status as PurchaseState).let { f -> f.paymentFailed || f.success }
    }
}
