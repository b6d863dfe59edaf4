/*
 * Builds a Track from a track DTO, using AlbumConverter for the album and toArtist and
 * toBaseArtist for the artists. Only the track id is mandatory. Every other field falls back to a
 * default such as Album.UNKNOWN, AlbumTrack.UNKNOWN, an empty title or false.
 */
package com.yandex.music.shared.radio.data.network.common.converters

import covers.toCoverPath
import app.dto.TrackDto
import parsing.newParseException
import java.util.Locale
import app.json3.mapSkipErrors
import app.json3.nonEmptyOrNull
import app.json3.parseSafely
import ru.yandex.music.data.audio.Album
import ru.yandex.music.data.audio.AlbumTrack
import ru.yandex.music.data.audio.AvailableType
import ru.yandex.music.data.audio.Track
import ru.yandex.music.data.audio.WarningContent
import storage.StorageTypes

fun toTrack(trackDto: TrackDto): Track {
    val albumConverter = AlbumConverter()
    // An error string in the DTO decides availability when present, and the available flag is used
    // only without one.
    val availableType = trackDto.error?.let(AvailableType::fromErrorString)
        ?: AvailableType.fromAvailableBool(trackDto.available)

    // The position is read from the first raw album entry, while the album is the first converted
    // one. Album.UNKNOWN is used when no album converts.
    val trackPosition = trackDto.albums?.firstOrNull()?.trackPosition
    val album = trackDto.albums
        ?.mapSkipErrors { albumConverter.toAlbum(it) }
        ?.nonEmptyOrNull()
        ?.firstOrNull()
        ?: Album.UNKNOWN

    // Artists stay null when the DTO has none or none of them convert.
    val artists = trackDto.artists
        ?.mapSkipErrors { toArtist(it) }
        ?.nonEmptyOrNull()

    // A missing id is the only case in which this function itself throws.
    val id = trackDto.id ?: throw newParseException("Track id should not be null")

    val albumTrack = album
        .parseSafely {
            // Without a track position, the index and volume come from AlbumTrack.UNKNOWN.
            AlbumTrack(
                title = it.title,
                albumId = it.id,
                id = id,
                albumCoverPath = it.coverUri,
                index = trackPosition?.index ?: AlbumTrack.UNKNOWN.index,
                volume = trackPosition?.volume ?: AlbumTrack.UNKNOWN.volume,
                isBest = trackDto.best ?: false
            )
        }
        ?: AlbumTrack.UNKNOWN

    // The title is uppercased with Locale.ENGLISH so the result does not depend on the device
    // locale. The artists are passed twice, once as a BaseArtist list and once as the full Artist
    // list. A missing duration becomes -1 and a missing preview duration becomes 0.
    return Track(
        id,
        trackDto.realId,
        trackDto.title.orEmpty(),
        albumTrack,
        trackDto.durationMs ?: -1L,
        StorageTypes.getIdStorageType(id),
        artists
            ?.mapSkipErrors { toBaseArtist(it) }
            .orEmpty().toMutableList(),
        trackDto.title.orEmpty().uppercase(Locale.ENGLISH),
        false,
        availableType,
        trackDto.rememberPosition ?: false,
        trackDto.contentWarning?.let { WarningContent.fromString(it) } ?: WarningContent.NONE,
        trackDto.lyricsAvailable ?: false,
        trackDto.lyricsInfo?.let { info -> Track.LyricsInfo(info.hasAvailableTextLyrics, info.hasAvailableSyncLyrics) },
        album.coverPath,
        trackDto.version,
        Track.PodcastEpisodeType.FULL.value,
        trackDto.type,
        album,
        artists?.toMutableList(),
        null,
        trackDto.coverUri?.toCoverPath(),
        null,
        null,
        null,
        trackDto.backgroundVideoUri,
        trackDto.backgroundVideoId,
        trackDto.shortDescription,
        trackDto.isSuitableForChildren ?: false,
        trackDto.availableForPremiumUsers ?: false,
        trackDto.availableFullWithoutPermission ?: false,
        trackDto.previewDurationMs ?: 0L,
        trackDto.rawJson
    )
}
