/*
 * Stateless function object that returns the purchase held by a purchased film, which may be null.
 */
package ru.syreno.domain.viewmodel

import film.PurchasedFilm
import ru.syreno.data.model.purchases.Purchase

object PurchasedFilmPurchaseExtractor : (PurchasedFilm) -> Purchase? {
    override fun invoke(p1: PurchasedFilm) = p1.purchase
}
