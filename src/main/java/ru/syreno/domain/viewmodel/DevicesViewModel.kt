/*
 * Lists the user's devices, unbinds one of them, and sends the user to authorization, publishing
 * each load's state to LiveData. Both loads wrap FunctionCallable(this) in ObservableFromCallable,
 * so the token string is produced on subscription and fed by flatMap into the matching interactor.
 * Unbinding uses two function objects that capture this view model and the device: one calls the
 * unbind interactor with the token and the device id, and the other, passed to load as its third
 * argument, posts the device into deviceLiveData.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.callbacks2.MappingFunction
import app.passport.AccountRepository
import app.state2.ResourceState
import com.yandex.passport.api.PassportUid
import devices2.DeviceModel
import deeplink.IntentHolder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.observable.ObservableFromCallable
import purchase.OAuthRequestLoader
import ru.syreno.data.interactor.GetDevicesInteractor
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import callables.FunctionCallable

class DevicesViewModel(
    private val giftAction: GiftAction?,
    private val actionAndCommunicationId: ActionAndCommunicationId?,
    val passportUid: PassportUid?,
    private val getDevicesInteractor: GetDevicesInteractor,
    val unbindDeviceWithAuthTokenInteractor: OAuthRequestLoader,
    val passportHelper: AccountRepository,
    private val initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Clears the held intent before navigating, and replace = true swaps out the current screen;
     * giftAction, actionAndCommunicationId and passportUid are passed on even when null.
     */
    fun authorize() {
        initialDeepLinkProvider.setIntent(null)
        navigator?.navigate(
            "AUTHORIZE",
            replace = true,
            args = *arrayOf(giftAction, actionAndCommunicationId, passportUid)
        )
    }

    /**
     * devicesLiveData carries the whole device list, while deviceLiveData carries only the result
     * of the latest unbind.
     */
    val devicesLiveData: MutableLiveData<ResourceState<List<DeviceModel>>> = MutableLiveData()
    val deviceLiveData: MutableLiveData<ResourceState<DeviceModel>> = MutableLiveData()

    fun loadDevices() {
        // The callable runs again on each subscription, so every load takes a fresh token before
        // asking for devices.
        val request = ObservableFromCallable(FunctionCallable(this))
            .flatMap { token -> getDevicesInteractor(token) }
        load(request, devicesLiveData)
    }

    /**
     * Unbinds the device with the token from FunctionCallable(this). deviceLiveData gets loading
     * and any error, and the device itself once it is unbound.
     */
    fun unbindDevice(device: DeviceModel) {
        // Built once per call, so the device stays fixed even if later unbinds run for other
        // devices.
        val unbind = DevicesViewModelUnbindDevice1(this, device)
        val request = ObservableFromCallable(FunctionCallable(this))
            .flatMap { token -> unbind(token) as Observable<Unit> }
        load(request, deviceLiveData, DevicesViewModelUnbindDevice2(this, device))
    }
}
