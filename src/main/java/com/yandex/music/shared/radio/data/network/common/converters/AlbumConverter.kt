/*
 * Builds an Album domain model from an AlbumDto, filling defaults for missing fields. Artists,
 * duplicate albums and volume tracks are mapped with mapSkipErrors, and duplicates are converted
 * by calling toAlbum recursively. A null title is the one case that throws from toAlbum itself.
 */
package com.yandex.music.shared.radio.data.network.common.converters

import covers.toCoverPath
import app.datetime2.DateFormatter
import java.util.Locale
import app.json3.mapSkipErrors
import app.json3.nonEmptyOrNull
import app.dto.AlbumDto
import parsing.newParseException
import ru.yandex.music.data.audio.Album
import ru.yandex.music.data.audio.Artist
import ru.yandex.music.data.audio.WarningContent
import storage.StorageTypes

/**
 * The default pattern parses timestamps with a zone offset, using the US locale.
 */
internal class AlbumConverter(
    private val dateFormat: DateFormatter = DateFormatter("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
) {

    fun toAlbum(dto: AlbumDto): Album {
        // The list falls back to a single Artist.UNKNOWN when dto.artists is null or
        // nonEmptyOrNull yields null.
        val artists = dto.artists
            ?.let { artistsDto -> artistsDto.mapSkipErrors { toArtist(it) }.nonEmptyOrNull() }
            ?: listOf(Artist.UNKNOWN)

        val rawTitle = dto.title
            ?: throw newParseException("Album title should not be null")

        // An id that StorageTypes counts as empty is replaced by one built from the title. For
        // example, the title "Hits" gives "_fake:Hits", and the storage type below is derived from
        // that final id.
        val rawId = dto.id.takeUnless { StorageTypes.isEmptyId(it) }
        val safeTitle = rawTitle
        val id = rawId ?: ("_fake:$safeTitle")

        // Missing counts become -1, a missing availability becomes true, and missing child,
        // premium and partial flags become false.
        val album = Album(
            /* id                 = */ id,
            /* storage            = */ StorageTypes.getIdStorageType(id),
            /* title              = */ safeTitle,
            /* trackOrder         = */ Album.TrackOrder.Forward,
            /* isAvailable        = */ dto.available ?: true,
            /* shortDescription   = */ dto.shortDescription,
            /* description        = */ dto.description,
            /* contentWarning     = */ dto.contentWarning
                ?.let { WarningContent.fromString(it) }
                ?: WarningContent.NONE,
            /* duplicates         = */ dto.duplicates
                ?.mapSkipErrors { toAlbum(it) }
                ?.nonEmptyOrNull()
                .orEmpty(),
            /* year               = */ dto.releaseYear,
            /* type               = */ dto.type ?: Album.AlbumType.COMMON.stringValue(),
            /* metaType           = */ dto.metaType,
            /* trackCount         = */ dto.tracksCount ?: -1,
            /* genreId            = */ dto.genre,
            /* artists            = */ artists.mapSkipErrors { toBaseArtist(it) },
            /* coverUri           = */ dto.coverUri.toCoverPath(),
            /* releaseDate        = */ dateFormat.parse3(dto.releaseDate),
            likesCount = dto.likesCount ?: -1,
            childContent = dto.childContent ?: false,
            availableForPremiumUsers = dto.availableForPremiumUsers ?: false,
            availablePartially = dto.availablePartially ?: false
        )

        // Each volume is a list of tracks. Volumes and tracks are converted with mapSkipErrors and
        // flattened into one list. When volumes is null, setTracks is not called at all.
        dto.volumes?.let { volumes ->
            album.setTracks(volumes
                .mapSkipErrors { volume ->
                    volume.mapSkipErrors { track -> toTrack(track) }
                }
                .flatten()
            )
        }

        return album
    }

}
