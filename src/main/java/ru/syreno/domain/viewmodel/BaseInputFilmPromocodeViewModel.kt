/*
 * Base for film promo code input: subclasses supply the film, the purchase option and how a code
 * is applied and its state refreshed, while checkPromocode runs a caller-given check and posts the
 * outcome to promocodeResult. Each check attempt logs an input-result event, whether the code is
 * empty, the check fails or it succeeds.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.content.model.PromocodeStatusModel
import ru.syreno.data.exception.InvalidPromocodeException
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.PromocodeStatus
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.stat.PurchaseStat
import app.android.res.Navigator
import app.state2.ResourceState
import state.postContent
import state.postError

abstract class BaseInputFilmPromocodeViewModel<S> constructor(
    val filmReferrer: FilmReferrer,
    val fromBlock: FromBlock,
    val purchasePage: PurchasePage,
    val filmPaymentStat: PurchaseStat,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    abstract val filmId: String

    abstract val purchaseOption: FilmPurchaseOption

    val promocodeState: MutableLiveData<ResourceState<S>> = MutableLiveData()
    val promocodeResult: MutableLiveData<ResourceState<PromocodeStatusModel>> = MutableLiveData()

    abstract fun updatePromocodeState()

    abstract fun applyPromocode(promocode: String)

    /**
     * An empty code never reaches block: it is rejected at once with a NOT_EXIST error and logged
     * as a failure. For a non-empty code, a loaded status still logs false when its status.success
     * is false.
     */
    fun checkPromocode(promocode: String, block: (String) -> Observable<PromocodeStatusModel>) {
        if (promocode.isNotEmpty()) {
            loadAndPostWithHandlers(block.invoke(promocode), promocodeResult,
                onSuccess = {
                    promocodeResult.postContent(it)
                    logInputResult(it.status.success)
                },
                onError = {
                    promocodeResult.postError(it)
                    logInputResult(false)
                }
            )
        } else {
            promocodeResult.postError(InvalidPromocodeException(PromocodeStatus.NOT_EXIST))
            logInputResult(false)
        }
    }

    /**
     * filmId and purchaseOption are abstract, so subclasses must have them ready before the first
     * check; they become the event's purchase parameters, followed by success_input.
     */
    fun logInputResult(isSuccess: Boolean) {
        val stat = filmPaymentStat
        stat.reporter.reportEventWithPairs(
            "P:Promocod\u0435InputField",
            *stat.purchaseParams(filmId, purchaseOption),
            "success_input" to stat.yesNo(isSuccess)
        )
    }
}
