package com.yandex.music.sdk.network.data

/**
 * The kind of network the device is on; NONE when there is no active network.
 */
enum class MusicSdkNetworkTransport {
    NONE,
    WIFI,
    MOBILE,
    OTHER,
}
