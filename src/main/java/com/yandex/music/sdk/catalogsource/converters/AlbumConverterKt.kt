package com.yandex.music.sdk.catalogsource.converters

import content.Album
import contentwarnings.toContentWarning
import dto.AlbumDto
import parsing.mapSkipParsingErrors
import parsing.nonEmptyOrNull
import parsing.parseSafely
import trackconverter.toTrack

/**
 * Tracks come as nested lists and are flattened; each track is tagged with this album's id and the
 * caller's from value.
 */
fun AlbumDto.toAlbum(from: String): Album =
    Album(
        id = id,
        title = title,
        contentWarning = contentWarning?.parseSafely { it.toContentWarning() },
        year = year,
        cover = coverUri,
        artists = artists?.mapSkipParsingErrors { it.toArtist() }?.nonEmptyOrNull(),
        available = available,
        availableForPremiumUsers = availableForPremiumUsers,
        availablePartially = availablePartially,
        tracks = tracks?.flatten()?.mapSkipParsingErrors { it.toTrack(from, albumId = id) }?.nonEmptyOrNull(),
    )
