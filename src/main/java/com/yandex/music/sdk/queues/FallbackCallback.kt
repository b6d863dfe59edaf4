package com.yandex.music.sdk.queues

/**
 * Called when the user or the playback state leaves nothing to play.
 */
internal fun interface FallbackCallback {
    fun onFallback()
}
