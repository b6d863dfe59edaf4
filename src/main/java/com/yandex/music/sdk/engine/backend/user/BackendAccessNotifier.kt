package com.yandex.music.sdk.engine.backend.user

import authorizer.CallbackGlobalAccessListener
import com.yandex.music.sdk.authorizer.AccessNotifierInterface
import com.yandex.music.sdk.authorizer.GlobalAccessCallback
import com.yandex.music.sdk.facade.Facade

internal class BackendAccessNotifier(private val facade: Facade) : AccessNotifierInterface.Stub() {

    override fun addListener(listener: GlobalAccessCallback) {
        val listenerToAdd = CallbackGlobalAccessListener(listener, facade::removeAccessNotifierListener)
        with(facade.accessNotifier.publisher) {
            // A new wrapper is built on every call, so this duplicate check only matches if
            // wrapper equality compares the wrapped callback.
            if (!listeners.contains(listenerToAdd)) {
                listeners.add(listenerToAdd)
            }
        }
    }

    override fun removeListener(listener: GlobalAccessCallback) {
        // The remover is null here, so only the wrapped callback can match the stored entry.
        val listenerToRemove = CallbackGlobalAccessListener(listener, null)
        facade.accessNotifier.publisher.listeners.remove(listenerToRemove)
    }
}
