package com.yandex.music.sdk.catalogsource.converters

import content.Playlist
import dates.DateFormatterHolder
import dto.PlaylistDto
import errors.throwParseException
import java.text.ParseException
import parsing.mapSkipParsingErrors
import parsing.nonEmptyOrNull
import trackconverter.toTrack

/**
 * uid, kind and title are required; each track is tagged with the playlist id "uid:kind".
 */
fun PlaylistDto.toPlaylist(from: String): Playlist =
    Playlist(
        uid = uid ?: throwParseException("Playlist uid should not be null"),
        kind = kind ?: throwParseException("Playlist kind should not be null"),
        title = title ?: throwParseException("Playlist title should not be null"),
        available = available,
        coverUri = cover?.coverUri,
        tracks = tracks?.mapSkipParsingErrors { it.toTrack(from, playlistUniqueId = "$uid:$kind") }?.nonEmptyOrNull(),
        likesCount = likesCount,
        modified = modified?.let {
            // A modified date that fails to parse becomes null instead of failing the playlist.
            try {
                DateFormatterHolder.parse(it)
            } catch (e: ParseException) {
                null
            }
        },
    )
