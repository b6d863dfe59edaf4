package com.yandex.music.sdk.catalogsource.converters

import com.yandex.music.shared.jsonparsing.ParseException
import content.Artist
import content.Decomposed
import dto.ArtistDto
import errors.throwParseException
import parsing.mapSkipParsingErrors
import parsing.parseSafely

/**
 * Recursive: the artists inside a decomposed entry go through toArtist as well.
 */
fun ArtistDto.toArtist(): Artist =
    Artist(
        id = id,
        name = name,
        various = various,
        available = available,
        decomposed = decomposed?.parseSafely { decomposited ->
            val artists = decomposited.decomposed?.mapSkipParsingErrors { it.toArtist() }
                ?: throwParseException("Decomposed list should not be null")
            // A decomposed entry needs at least one artist and a join symbol, otherwise it throws
            // ParseException.
            if (artists.isEmpty()) {
                throw ParseException("Decomposed list should not be empty")
            }
            Decomposed(
                artists = artists,
                joinSymbol = decomposited.joinSymbol ?: throwParseException("Decomposed joinSymbol should not be null")
            )
        },
        cover = cover?.coverUri,
        likesCount = likesCount,
        null
    )
