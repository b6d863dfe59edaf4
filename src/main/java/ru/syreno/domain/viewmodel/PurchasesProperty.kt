/*
 * Function object returning the purchases list of a time-interval purchase group, for use where a
 * lambda is expected.
 */
package ru.syreno.domain.viewmodel

import app.content.PurchaseGroup
import film.PurchasedFilm

internal object PurchasesProperty : (PurchaseGroup.TimeIntervalGroup) -> List<PurchasedFilm> {

    override fun invoke(timeIntervalGroup: PurchaseGroup.TimeIntervalGroup): List<PurchasedFilm> {
        return timeIntervalGroup.purchases
    }
}
