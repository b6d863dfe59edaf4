/*
 * Sets emptyQueueFixState on the client's playerStateProvider to a new IdentityEvent labelled
 * "passive queue fix", and logs it. This happens only for a received state that has no playables,
 * at most one known device, and an inactive current device.
 */
package com.yandex.music.sdk.connect.domain

import app.connect.ConnectCombinedState
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.data.provider.ConnectPlayerStateProvider

private val tag = ConnectLogTags.dispatcherTag

// Resets the player state of a passive device whose received queue is empty
private fun ConnectRemoteClient.observeConnectState(receivedState: ConnectCombinedState?) {
    // All conditions must hold, and a null state does nothing; playablesCount <= 0 treats zero and
    // any negative count alike.
    if (receivedState != null
        && receivedState.queueState.playablesCount <= 0
        && receivedState.devices.allDevices.size <= 1
        // когда мы еще пассивный
        && !receivedState.devices.currentDevice.active
    ) {
        interceptor.connectFacade.remoteClient.playerStateProvider.apply {
            val reason = "passive queue fix"
            tag.log { "force empty queue fix: $reason" }

            emptyQueueFixState.value = ConnectPlayerStateProvider.IdentityEvent(reason)
        }
    }
}
