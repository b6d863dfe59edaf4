package com.yandex.music.shared.rpc.transport

import android.os.Message
import ipc.bus.IpcBus

internal class IpcBusMessageListener(private val bus: IpcBus) : (Message) -> Unit {
    override fun invoke(p0: Message) {
        // Messages are dropped while the connection id is negative.
        if (bus.lastTime >= 0L) {
            val data = p0.data
            // A bundle carrying the IPC_bus_released key signals release, so listeners get
            // onReleased(true) instead of the message.
            if (data.containsKey("IPC_bus_released")) {
                bus.listeners.forEach { it.onReleased(true) }
            } else {
                bus.listeners.forEach { it.onMessage(p0.data) }
            }
        }
    }
}
