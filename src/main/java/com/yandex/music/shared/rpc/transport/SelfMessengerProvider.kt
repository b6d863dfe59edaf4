/*
 * Supplies, on each call, a new Messenger wrapping the bus handler.
 */
package com.yandex.music.shared.rpc.transport

import android.os.Messenger
import ipc.bus.IpcBus

class SelfMessengerProvider(private val bus: IpcBus) : () -> Messenger {
    override fun invoke() = Messenger(bus.handler)
}
