/*
 * Runs one purchase order check per call and ignores the Long it receives. metadata.bundled, read
 * on each call, picks the bundle or the film order check for purchaseId, and the matching getter
 * maps each reply to its bare status, so both branches emit untyped values.
 */
package ru.syreno.domain.viewmodel

import io.reactivex.Observable
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata

class PurchaseStatusUpdater(
    private val metadata: FilmPurchaseOrderMetadata,
    private val model: BaseHdContentCardViewModel<*>,
    private val purchaseId: String
) : (Long) -> Observable<*> {
    override fun invoke(value: Long): Observable<*> {
        return if (metadata.bundled) {
            model.checkBundlePurchaseOrderInteractor(purchaseId)
                .map<Any?>(BundleStatusGetter as (Any) -> Any?)
        } else {
            model.checkFilmPurchaseOrderInteractor(purchaseId)
                .map<Any?>(FilmPurchaseStatusGetter as (Any) -> Any?)
        }
    }
}
