/*
 * Converts a feed response into rows of feed entities, dropping anything malformed instead of
 * failing on it. A simple block needs a row id, a type, a typeForFrom and an entity list, and a
 * block missing any of these is logged and skipped. Each entity is converted according to its
 * kind, and one that is absent or fails to convert is left out. A row is kept only if at least one
 * of its entities survives, and the conversion throws only when no row survives.
 */
package com.yandex.music.sdk.catalogsource

import com.yandex.music.sdk.catalogsource.converters.toAlbum
import com.yandex.music.sdk.catalogsource.converters.toPlaylist
import com.yandex.music.shared.jsonparsing.ParseException
import app.content3.ArtistPreview2
import app.content3.InfiniteFeed
import dto.InfiniteFeedDto
import parsing.newParseException as parseError
import app.json3.logError
import responses.InfiniteFeedResponse

internal object InfiniteFeedConverter : (InfiniteFeedResponse) -> List<InfiniteFeed.Row> {
    override fun invoke(it: InfiniteFeedResponse): List<InfiniteFeed.Row> {
        val feedDto = it.feed
        val rowsDto = feedDto?.rows

        // A null feed is not logged, but a null feed and a feed with null rows both end with an
        // empty row list and hit the throw at the end.
        if (feedDto != null && rowsDto == null) {
            logError(ParseException("Catalog rows should not be null"))
        }

        val rows = ArrayList<InfiniteFeed.Row>().apply {
            for (value in rowsDto.orEmpty()) {
                // Only simple blocks are handled; any other block kind matches no branch and adds
                // no row.
                when (value) {
                    is InfiniteFeedDto.FeedBlock.SimpleFeedBlock -> {
                        val rowId = value.rowId

                        // Each required-field check logs its own message and moves on to the next
                        // block, so one bad block does not stop the others.
                        if (rowId == null) {
                            logError(ParseException("Catalog row id should not be null"))
                            continue
                        }

                        val type = value.type

                        if (type == null) {
                            logError(ParseException("Catalog row type should not be null"))
                            continue
                        }

                        val typeForFrom = value.typeForFrom

                        if (typeForFrom == null) {
                            logError(ParseException("Catalog row typeForFrom should not be null"))
                            continue
                        }

                        // The title is the only row field allowed to be null.
                        val title = value.title

                        val entities = value.entities

                        if (entities == null) {
                            logError(ParseException("Catalog row entities should not be null"))
                            continue
                        }

                        // Entities that fail to convert are skipped
                        val feedEntities = ArrayList<InfiniteFeed.FeedEntity>().apply {
                            entities.forEach { feedEntity ->
                                val entity = when (feedEntity) {
                                    is InfiniteFeedDto.FeedEntity.PlaylistEntityDto -> {
                                        // Playlists are converted with a null from; a
                                        // ParseException during conversion makes the entity null
                                        // instead of ending the row.
                                        feedEntity.playlist?.let { playlist ->
                                            try {
                                                playlist.toPlaylist(null)
                                            } catch (e: ParseException) {
                                                null
                                            }
                                        }?.let { InfiniteFeed.FeedEntity.PlaylistEntity(it) }
                                    }
                                    is InfiniteFeedDto.FeedEntity.AutoPlaylistEntityDto -> {
                                        // Auto-playlists are converted the same way as playlists
                                        // and differ only in the wrapper type.
                                        feedEntity.playlist?.let { playlist ->
                                            try {
                                                playlist.toPlaylist(null)
                                            } catch (e: ParseException) {
                                                null
                                            }
                                        }?.let { InfiniteFeed.FeedEntity.AutoPlaylistEntity(it) }
                                    }
                                    is InfiniteFeedDto.FeedEntity.AlbumEntityDto -> {
                                        feedEntity.album?.let { album ->
                                            try {
                                                album.toAlbum(null)
                                            } catch (e: ParseException) {
                                                null
                                            }
                                        }?.takeIf { it.catalogId != null }
                                            ?.let { InfiniteFeed.FeedEntity.AlbumEntity(it) }
                                    }
                                    is InfiniteFeedDto.FeedEntity.ArtistEntityDto -> {
                                        // Artists are built straight from the DTO fields, with
                                        // null genres removed.
                                        feedEntity.artist?.let { artist ->
                                            try {
                                                ArtistPreview2(
                                                    artist.id,
                                                    artist.name,
                                                    artist.uri,
                                                    artist.genres?.filterNotNull()
                                                )
                                            } catch (e: ParseException) {
                                                null
                                            }
                                        }?.let { InfiniteFeed.FeedEntity.ArtistEntity(it) }
                                    }
                                    else -> null
                                }

                                if (entity != null) {
                                    add(entity)
                                }
                            }
                        }

                        // Example: a row with three entities, one of them an album without a
                        // catalog id, becomes a row of two; a row whose entities are all dropped
                        // is itself dropped.
                        if (feedEntities.isNotEmpty()) {
                            add(InfiniteFeed.Row(rowId, type, typeForFrom, title, feedEntities))
                        }
                    }
                }
            }
        }

        // An empty result counts as an error, so callers never receive an empty row list.
        if (rows.isEmpty()) {
            throw parseError("Invalid catalog received")
        }

        return rows
    }
}
