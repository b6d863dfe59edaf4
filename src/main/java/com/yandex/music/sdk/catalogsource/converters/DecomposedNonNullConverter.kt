/*
 * Wraps toArtist as a function object usable wherever an ArtistDto-to-Artist mapper is needed.
 */
package com.yandex.music.sdk.catalogsource.converters

import app.content3.Artist2 as Artist
import dto.ArtistDto

internal object DecomposedNonNullConverter : (ArtistDto) -> Artist {
    override fun invoke(p1: ArtistDto): Artist = p1.toArtist()
}
