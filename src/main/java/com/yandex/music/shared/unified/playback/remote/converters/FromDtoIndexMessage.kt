/*
 * Builds a message pairing a track index with the size of the given track list.
 */
package com.yandex.music.shared.unified.playback.remote.converters

import app.functions.Producer
import app.queue3.QueueTrackDto

class FromDtoIndexMessage(private val index: Int, private val tracks: List<QueueTrackDto>): Producer<String> {
    override fun invoke() = "fromDto(): index = $index, tracks count = ${tracks.size}"
}
