package com.yandex.music.shared.rpc.transport

import android.os.Message
import ipc.bus.IpcBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IpcBusHelperInitialize1(bus: IpcBus)
    : FunctionReferenceImpl(1, bus, IpcBus::class.java, "handleMessage", "handleMessage(Landroid/os/Message;)V", 0), (Message) -> Unit {
    override fun invoke(p0: Message) {
        val bus = this.receiver as IpcBus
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
