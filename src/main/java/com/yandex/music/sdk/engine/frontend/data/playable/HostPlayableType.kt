package com.yandex.music.sdk.engine.frontend.data.playable

/**
 * The kinds of playable the host parcels; HostPlayableContainer writes the ordinal first.
 */
enum class HostPlayableType {
    HOST_TRACK,
}
