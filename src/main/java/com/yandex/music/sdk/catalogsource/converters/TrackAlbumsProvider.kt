package com.yandex.music.sdk.catalogsource.converters

import content.Album
import dto.TrackDto
import parsing.mapSkipParsingErrors
import parsing.nonEmptyOrNull

/**
 * Converts the albums on every invoke; nothing is cached between calls.
 */
internal class TrackAlbumsProvider(
    private val track: TrackDto,
    private val from: String,
) : () -> List<Album>? {
    override fun invoke(): List<Album>? = track.albums?.mapSkipParsingErrors { it.toAlbum(from) }?.nonEmptyOrNull()
}
