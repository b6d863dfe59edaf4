/*
 * Returns true exactly when the value is a PaymentMarker.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import tv.payment.PaymentMarker

object ContinueWatchingButtonPredicate : (Any) -> Boolean {
    override fun invoke(p1: Any) = p1 is PaymentMarker
}
