/*
 * Maps a PurchaseNotFoundException to an OptionalValue holding null, meaning no purchase, and
 * rethrows every other error unchanged to the caller.
 */
package ru.syreno.domain.viewmodel

import app.error.ValueHolder as OptionalValue
import ru.syreno.data.interactor.PurchaseNotFoundException
import ru.syreno.data.model.purchases.Purchase

class PurchaseLoadErrorHandler2(private val model: BaseHdEpisodesViewModel) : (Throwable) -> OptionalValue<Purchase?> {
    override fun invoke(p1: Throwable): OptionalValue<Purchase?> {
        when (p1) {
            is PurchaseNotFoundException -> return OptionalValue<Purchase?>(null)
            else -> throw p1
        }
    }
}
