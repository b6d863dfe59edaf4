/*
 * Callback for connect events: device list updates, connection status changes, and errors typed by
 * ErrorType.
 */
package com.yandex.music.sdk.api.connect

import connect.SearchItem

interface ConnectEventListener {
    fun onDevicesChanged(devices: MutableList<SearchItem>)
    fun onConnectionStatusChanged(status: ConnectionStatus)
    fun onError(type: ErrorType)

    /**
     * Active and passive states each have a separate playing variant.
     */
    enum class ConnectionStatus {
        DISABLED,
        CONNECTING,
        CONNECTED_ACTIVE,
        CONNECTED_ACTIVE_PLAYING,
        CONNECTED_PASSIVE,
        CONNECTED_PASSIVE_PLAYING,
    }

    enum class ErrorType {
        REMOTE_INCOMPATIBLE_PLAYABLE_SELECTED,
        REMOTE_INCOMPATIBLE_QUEUE_LAUNCHED,
        LOCAL_ILLEGAL_PLAYING_ATTEMPT,
        LOCAL_ILLEGAL_ACTIVE_REQUEST
    }
}
