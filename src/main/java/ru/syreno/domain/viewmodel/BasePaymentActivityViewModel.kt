/*
 * Base for payment screen models: keeps an optional season and episode model and two outputs,
 * paymentLiveData for purchase data of type T and paymentStateLiveData for the payment state,
 * filled once a subclass runs loadPurchaseData.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callbacks2.PaymentState2
import io.reactivex.Scheduler
import app.android.res.Navigator
import ru.syreno.domain.model.SeasonEpisodeModel
import app.state2.ResourceState

abstract class BasePaymentActivityViewModel<T>(
    val seasonEpisode: SeasonEpisodeModel?,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val paymentLiveData = MutableLiveData<ResourceState<T>>()
    val paymentStateLiveData = MutableLiveData<PaymentState2>()

    abstract fun loadPurchaseData()
}
