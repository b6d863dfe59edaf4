package com.yandex.music.shared.unified.playback.remote.converters

/**
 * Constant text, built on each invocation.
 */
private class FromDtoTracksMissingMessage: Function0<String> {
    override fun invoke() = "fromDto(): tracks == null"
}
