/*
 * Ignores its Unit argument and posts the captured device as content into the view model's
 * deviceLiveData.
 */
package ru.syreno.domain.viewmodel

import app.state2.StateLiveDataHelper
import devices2.DeviceModel

internal class DevicesViewModelUnbindDevice2(model: DevicesViewModel, device: DeviceModel) :
    Function1<Unit, Unit> {

    private val deviceLiveData = model.deviceLiveData

    private val device = device

    override fun invoke(p1: Unit) {
        StateLiveDataHelper.postContent(deviceLiveData, device)
    }
}
