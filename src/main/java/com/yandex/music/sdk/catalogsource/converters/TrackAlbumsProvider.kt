/*
 * Converts a track DTO's albums to Album models each time it is invoked, forwarding from, then
 * applies nonEmptyOrNull.
 */
package com.yandex.music.sdk.catalogsource.converters

import app.content3.Album2 as Album
import dto.TrackDto
import app.json3.mapSkipErrors as mapSkipParsingErrors
import app.json3.nonEmptyOrNull

internal class TrackAlbumsProvider(
    private val track: TrackDto,
    private val from: String?,
) : () -> List<Album>? {
    override fun invoke(): List<Album>? = track.albums?.mapSkipParsingErrors { it.toAlbum(from) }?.nonEmptyOrNull()
}
