package ru.yandex.video.player.drm

/**
 * Stand-in for the player library's DRM modes (the library is not in the tree): PLAYBACK fetches
 * a licence to play; QUERY reads the state of an offline licence by its key id.
 */
enum class DrmSessionManagerMode {
    PLAYBACK,
    QUERY
}
