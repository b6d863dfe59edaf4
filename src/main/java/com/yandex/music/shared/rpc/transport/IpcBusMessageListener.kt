/*
 * Relays bus messages to every bus listener while lastTime is non-negative: data with the released
 * key calls onReleased(true), any other calls onMessage with the bundle.
 */
package com.yandex.music.shared.rpc.transport

import android.os.Message
import ipc.bus.IpcBus

internal class IpcBusMessageListener(private val bus: IpcBus) : (Message) -> Unit {
    override fun invoke(message: Message) {
        if (bus.lastTime >= 0L) {
            val data = message.data
            if (data.containsKey("IPC_bus_released")) {
                bus.listeners.forEach { it.onReleased(true) }
            } else {
                bus.listeners.forEach { it.onMessage(message.data) }
            }
        }
    }
}
