package com.yandex.music.shared.unified.playback.remote.converters

/**
 * Constant text, built on each invocation.
 */
private class StationQueueFromMissingMessage: Function0<String> {
    override fun invoke() = "StationQueue.from should not be null"
}
