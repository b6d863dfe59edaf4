package com.yandex.music.shared.unified.playback.remote.converters

import app.queue3.QueueTrackDto

/**
 * tracks.size is read when invoked, from the list passed in.
 */
private class FromDtoIndexMessage(private val index: Int, private val tracks: List<QueueTrackDto>): Function0<String> {
    override fun invoke() = "fromDto(): index = $index, tracks count = ${tracks.size}"
}
