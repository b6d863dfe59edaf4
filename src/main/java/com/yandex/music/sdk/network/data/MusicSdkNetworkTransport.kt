package com.yandex.music.sdk.network.data

/**
 * The kind of connection the device is on; NONE when it has none.
 */
enum class MusicSdkNetworkTransport {
    NONE,
    WIFI,
    MOBILE,
    OTHER,
}
