/*
 * Hands a single station, fixed at construction, to remote callers through the ICurrentStation
 * binder stub, reading it on the main thread.
 */
package com.yandex.music.sdk.engine.backend.playercontrol.radio

import com.yandex.music.sdk.radio.currentstation.Station
import thread.dispatch.MainThreadDispatcher
import app.dalrovan.ICurrentStation

internal class BackendCurrentStation(
    private val executor: MainThreadDispatcher,
    private val currentStation: Station
) : ICurrentStation.Stub() {

    override fun getCurrentStation(): Station = executor.callOnMainThread { currentStation }
}
