/*
 * Fetches the user agreement text once, when the view model is created, and exposes it through
 * agreementTextLiveData.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syreno.data.interactor.GetUserAgreementInteractor
import app.state2.ResourceState

class UserAgreementViewModel(
    val getUserAgreementInteractor: GetUserAgreementInteractor,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val agreementTextLiveData = MutableLiveData<ResourceState<String>>()

    init {
        // Started from init, so the request begins on construction. The class has no method to
        // reload it.
        load(getUserAgreementInteractor(), agreementTextLiveData)
    }

}
