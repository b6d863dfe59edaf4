/*
 * Converts an artist DTO from the radio API into the app's Artist model, and an Artist into the
 * lighter BaseArtist. toArtist keeps the artist even when fields are missing: flags become false,
 * counts become EMPTY and links become an empty list. Nested parts such as the decomposed artists,
 * the description, the counts and each link are built inside parseSafely or mapSkipErrors blocks,
 * where a missing required field throws. Decomposed entries are converted by calling toArtist
 * recursively.
 */
package com.yandex.music.shared.radio.data.network.common.converters

import com.yandex.music.shared.jsonparsing.ParseException
import covers.toCoverPath
import radio.session.RadioDecomposed
import app.dto.ArtistDto
import parsing.newParseException
import app.json3.mapSkipErrors
import app.json3.parseSafely
import ru.yandex.music.data.audio.Artist
import ru.yandex.music.data.audio.BaseArtist
import ru.yandex.music.data.audio.Link
import storage.StorageTypes

fun toArtist(dto: ArtistDto): Artist {
    // With no name and no usable id, the two fallbacks combine into the id "_fake:unknown".
    val name = dto.name ?: "unknown"
    // Artists without a usable id get a synthetic one derived from the name
    val id = dto.id.takeUnless { StorageTypes.isEmpty(it) } ?: "_fake:$name"
    // A decomposed block is accepted only with a non-null item list, at least one converted artist
    // and a join symbol; each check throws otherwise.
    val radioDecomposed = dto.decomposed?.parseSafely {
        val decomposedItems = it.decomposed ?: throw newParseException("Decomposed list should not be null")
        val artists = decomposedItems
            .mapSkipErrors { item -> toArtist(item) }
        // The check runs on the converted list, not on the raw items.
        if (artists.isEmpty()) {
            throw ParseException("Decomposed list should not be empty")
        }
        val joinSymbol = it.joinSymbol ?: throw newParseException("Decomposed joinSymbol should not be null")
        RadioDecomposed(artists, joinSymbol)
    }
    return Artist(
        id,
        StorageTypes.getIdStorageType(id),
        name,
        various = dto.various ?: false,
        composer = dto.composer ?: false,
        available = dto.available ?: false,
        description = dto.description?.parseSafely {
            // A description without text throws here rather than producing an Artist.Description
            // with empty text.
            val text = it.text ?: throw newParseException("ArtistDescription text should not be null")
            Artist.Description(text)
        },
        likesCount = dto.likesCount ?: 0,
        decomposed = radioDecomposed?.artists,
        joinSymbol = radioDecomposed?.joinSymbol,
        counts = dto.counts?.parseSafely {
            // The tracks, directAlbums and alsoAlbums counts are required and narrowed with toInt,
            // while discography defaults to 0. The last three positional arguments are always -1,
            // and a null result falls back to Counts.EMPTY.
            Artist.Counts(
                tracks = (it.tracks ?: throw newParseException("ArtistCounts tracks should not be null")).toInt(),
                directAlbums = (it.directAlbums ?: throw newParseException("ArtistCounts directAlbums should not be null")).toInt(),
                alsoAlbums = (it.alsoAlbums ?: throw newParseException("ArtistCounts alsoAlbums should not be null")).toInt(),
                discographyAlbums = it.discography ?: 0,
                -1,
                -1,
                -1
            )
        } ?: Artist.Counts.EMPTY,
        links = dto.links
            ?.mapSkipErrors {
                // A link needs a type that Link.Type.fromString recognizes, a url and a title,
                // while socialNetwork may stay null. A null links list becomes an empty list
                // through orEmpty.
                Link(
                    Link.Type.fromString(it.type ?: throw newParseException("Link type should not be null"))
                        ?: throw newParseException("Link type unknown"),
                    it.url ?: throw newParseException("Link url should not be null"),
                    it.title ?: throw newParseException("Link title should not be null"),
                    it.socialNetwork
                )
            }
            .orEmpty(),
        coverPath = dto.cover?.uri.toCoverPath(),
        childContent = dto.childContent ?: false
    )
}

/**
 * The decomposed artists are mapped through BaseArtist.fromArtist rather than through this
 * function, and a null decomposed list stays null.
 */
fun toBaseArtist(artist: Artist): BaseArtist {
    return BaseArtist(
        artistId = artist.id,
        artistTitle = artist.name,
        artistTitleSurrogate = artist.nameSurrogate,
        storage = artist.storageType,
        composeSymbol = artist.joinSymbol,
        decomposed = artist.decomposed?.map { BaseArtist.fromArtist(it) }
    )
}
