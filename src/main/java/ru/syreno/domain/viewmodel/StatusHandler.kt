/*
 * Turns a purchase status into the next content step. waitForPayment is checked before success, so
 * a status with both set emits one copy of data carrying that status. A success switches to the
 * model's purchase loader through SwitchingFunction, and anything else reloads purchase options.
 * The argument must be a PurchaseState, or the cast throws.
 */
package ru.syreno.domain.viewmodel

import io.reactivex.Observable
import app.functions2.SwitchingFunction
import io.reactivex.internal.operators.observable.ObservableJust
import app.payment.PurchaseState

/**
 * Emits the content data updated for the given purchase status.
 */
class StatusHandler(
    private val data: BaseHdContentCardViewModel.ContentInfo,
    private val model: BaseHdContentCardViewModel<*>
) : (Any) -> Observable<*> {

    override fun invoke(status: Any): Observable<*> {
        return (status as PurchaseState).run {
            if (waitForPayment) {
                ObservableJust(data.copy(purchaseStatus = this))
            } else if (success) {
                model.getPurchaseLoader().map(SwitchingFunction(data, status))
            } else {
                model.loadPurchaseOptions(data, status)
            }
        }
    }
}
