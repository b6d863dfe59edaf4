/*
 * Builds the Artist model from an artist DTO, converting a decomposed artist group by calling this
 * same function on each member; the last model field is always passed as null.
 */
package com.yandex.music.sdk.catalogsource.converters

import com.yandex.music.shared.jsonparsing.ParseException
import app.content3.Artist2 as Artist
import app.content3.Decomposed2 as Decomposed
import dto.ArtistDto
import parsing.newParseException
import app.json3.mapSkipErrors as mapSkipParsingErrors
import app.json3.parseSafely

fun ArtistDto.toArtist(): Artist =
    Artist(
        id,
        name,
        various,
        available,
        decomposed?.parseSafely { decomposited ->
            val artists = decomposited.decomposed?.mapSkipParsingErrors { it.toArtist() }
                ?: throw newParseException("Decomposed list should not be null")
            // An empty member list counts as a parse failure inside the parseSafely block, as a
            // null list or a missing joinSymbol does.
            if (artists.isEmpty()) {
                throw ParseException("Decomposed list should not be empty")
            }
            Decomposed(
                artists,
                decomposited.joinSymbol ?: throw newParseException("Decomposed joinSymbol should not be null")
            )
        },
        cover?.coverUri,
        likesCount,
        null
    )
