package com.yandex.music.shared.unified.playback.data

/**
 * Where a restored queue came from.
 */
enum class UnifiedSyncSource {
    PLAYER, LOCAL_STORAGE, REMOTE_SERVER
}
