/*
 * Combines an artist response and a page of that artist's tracks into one artist model that
 * carries those tracks.
 */
package com.yandex.music.sdk.catalogsource

import com.yandex.music.sdk.catalogsource.converters.toArtist
import app.content3.Artist2
import parsing.newParseException as parseError
import app.json3.mapSkipErrors
import responses.ArtistBriefInfo
import responses.ArtistTracksPage

internal class ArtistWithTracksMerger(
    private val from: String,
) : (ArtistBriefInfo, ArtistTracksPage) -> Artist2 {
    override fun invoke(
        artistResponse: ArtistBriefInfo,
        tracksResponse: ArtistTracksPage,
    ): Artist2 {
        // A missing artist or a missing track list fails the whole merge with a parse exception;
        // neither half is returned alone.
        val artistDto = artistResponse.artist
            ?: throw parseError("No artist at get artist response")

        val tracksDto = tracksResponse.tracks
            ?: throw parseError("No tracks at get tracks response")

        val artist = artistDto.toArtist()

        val tracks = tracksDto.mapSkipErrors(transform = ArtistTrackConverter(from))

        // Every field comes from the converted artist except the track list, which is the
        // converted page.
        return Artist2(
            artist.id,
            artist.name,
            artist.various,
            artist.available,
            artist.decomposed,
            artist.coverUri,
            artist.likesCount,
            tracks,
        )
    }
}
