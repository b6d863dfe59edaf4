/*
 * When invoked with Unit, adds the given purchase update listener to the listeners of the
 * repository's billing client.
 */
package ru.syreno.billing.model.google

import app.functions2.GoogleBillingRepository
import app.functions2.PurchaseUpdateListener

internal class BuyFlowListenerRegistration(
    private val repository: GoogleBillingRepository,
    private val updatedListener: PurchaseUpdateListener
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        repository.billingClient.listeners.add(updatedListener)
    }

}
