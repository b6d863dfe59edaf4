/*
 * Reads the status from film purchase order metadata for non-bundled purchase checks.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata

internal object FilmPurchaseStatusGetter : (FilmPurchaseOrderMetadata) -> Any? {
    override fun invoke(o: FilmPurchaseOrderMetadata) = o.status
}
