/*
 * Exposes the facade's global access listeners through a Stub; callbacks are wrapped when access
 * is requested and removed when it is restored.
 */
package com.yandex.music.sdk.engine.backend.user

import authorizer.CallbackGlobalAccessListener
import com.yandex.music.sdk.authorizer.AccessNotifier2 as AccessNotifierInterface
import com.yandex.music.sdk.authorizer.GlobalAccessCallback
import com.yandex.music.sdk.facade.Facade

internal class BackendAccessNotifier(private val facade: Facade) : AccessNotifierInterface.Stub() {

    override fun onAccessRequested(listener: GlobalAccessCallback) {
        // The removal callback lets the wrapper take itself out of the facade's listeners.
        val listenerToAdd = CallbackGlobalAccessListener(listener) { facade.accessNotifier.listeners.remove(it) }
        with(facade.accessNotifier.listeners) {
            if (!items.contains(listenerToAdd)) {
                items.add(listenerToAdd)
            }
        }
    }

    override fun onAccessRestored(listener: GlobalAccessCallback) {
        // Only used to find the stored wrapper by equality, so no removal callback is given.
        val listenerToRemove = CallbackGlobalAccessListener(listener, null)
        facade.accessNotifier.listeners.items.remove(listenerToRemove)
    }
}
