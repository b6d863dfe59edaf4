/*
 * Builds the Playlist model from a playlist DTO, where uid, kind and title are required and throw
 * a parse exception when null. Each track is tagged with a uid:kind playlist id, so uid 7 and kind
 * 3 give 7:3.
 */
package com.yandex.music.sdk.catalogsource.converters

import app.content3.Playlist2 as Playlist
import dates.DateParser as DateFormatterHolder
import dto.PlaylistDto
import parsing.newParseException
import java.text.ParseException
import app.json3.mapSkipErrors as mapSkipParsingErrors
import app.json3.nonEmptyOrNull
import track.toTrack

fun PlaylistDto.toPlaylist(from: String?): Playlist =
    Playlist(
        uid ?: throw newParseException("Playlist uid should not be null"),
        kind ?: throw newParseException("Playlist kind should not be null"),
        title ?: throw newParseException("Playlist title should not be null"),
        available,
        cover?.coverUri,
        tracks?.mapSkipParsingErrors { it.toTrack(from, playlistUniqueId = "$uid:$kind") }?.nonEmptyOrNull(),
        likesCount,
        modified?.let {
            // An unparsable modified date becomes null instead of failing the whole playlist.
            try {
                DateFormatterHolder.parse(it)
            } catch (e: ParseException) {
                null
            }
        },
    )
