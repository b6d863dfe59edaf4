/*
 * Builds the Album model from an album DTO, sending artists through toArtist and tracks through
 * toTrack, and handing the caller's from value to each track.
 */
package com.yandex.music.sdk.catalogsource.converters

import app.content3.Album2 as Album
import contentwarnings.toContentWarning
import dto.AlbumDto
import app.json3.mapSkipErrors as mapSkipParsingErrors
import app.json3.nonEmptyOrNull
import app.json3.parseSafely
import track.toTrack

fun AlbumDto.toAlbum(from: String?): Album =
    Album(
        id,
        title,
        contentWarning?.parseSafely { it.toContentWarning() },
        year,
        coverUri,
        artists?.mapSkipParsingErrors { it.toArtist() }?.nonEmptyOrNull(),
        available,
        availableForPremiumUsers,
        availablePartially,
        tracks?.flatten()?.mapSkipParsingErrors { it.toTrack(from, albumId = id) }?.nonEmptyOrNull(),
    )
