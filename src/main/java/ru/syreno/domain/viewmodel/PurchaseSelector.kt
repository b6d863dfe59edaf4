/*
 * Mapping function that takes a purchased film and returns the purchase it holds.
 */
package ru.syreno.domain.viewmodel

import film.PurchasedFilm
import ru.syreno.data.model.purchases.Purchase

object PurchaseSelector : (PurchasedFilm) -> Purchase {

    override fun invoke(film: PurchasedFilm): Purchase = film.purchase
}
