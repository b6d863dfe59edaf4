/*
 * Takes a token string and calls the view model's unbind interactor with it and the captured
 * device's deviceId.
 */
package ru.syreno.domain.viewmodel

import devices2.DeviceModel

internal class DevicesViewModelUnbindDevice1(model: DevicesViewModel, device: DeviceModel) :
    Function1<String, Any> {

    private val unbindDeviceInteractor = model.unbindDeviceWithAuthTokenInteractor

    private val device = device

    override fun invoke(p1: String): Any {
        return unbindDeviceInteractor.invoke(p1, device.deviceId)
    }
}
