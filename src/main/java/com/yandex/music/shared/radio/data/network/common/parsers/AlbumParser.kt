/*
 * Reads one album JSON object into an AlbumDto key by key, handing nested values to other parsers.
 * Artists go to a StationParser list, volumes to lists of lists of TrackParser results, and track
 * position to a UriOrIndexParser. Duplicates go back to this same parser. Keys it does not
 * recognise are skipped, so extra fields in the JSON do not stop parsing.
 */
package com.yandex.music.shared.radio.data.network.common.parsers

import com.yandex.music.shared.jsonparsing.JsonReader2
import com.yandex.music.shared.jsonparsing.ListAdapter2
import com.yandex.music.shared.jsonparsing.TypeAdapter
import app.dto.AlbumDto

/**
 * Duplicates are read with this same instance wrapped in ListAdapter2, so each duplicate album is
 * parsed with the same rules and the same lazily built TrackParser, and duplicates may nest
 * further.
 */
class AlbumParser(enableRawJsonField: Boolean) : TypeAdapter<AlbumDto?>() {

    /**
     * Built only when the first "volumes" key is met. LazyThreadSafetyMode.NONE gives no locking,
     * so first access to one AlbumParser must not happen from two threads at once.
     */
    val trackParser = lazy(LazyThreadSafetyMode.NONE) { TrackParser(enableRawJsonField) }
    val artistParser = StationParser()
    val trackPositionParser = UriOrIndexParser(1)

    override fun read(reader: JsonReader2): AlbumDto? {
        // When beginObject reports false, parsing stops with null before any AlbumDto exists, so
        // callers get null rather than an empty album.
        if (!reader.beginObject()) {
            return null
        }
        val destination = AlbumDto()
        while (reader.hasNext()) {
            // Fields are set in stream order, and a key absent from the JSON leaves the AlbumDto
            // default. If both "originalReleaseYear" and "year" appear, whichever comes later
            // overwrites releaseYear.
            when (reader.nextName()) {
                "id" -> destination.id = reader.nextString()
                "artists" -> destination.artists = ListAdapter2(artistParser, null).read(reader)
                "title" -> destination.title = reader.nextString()
                "type" -> destination.type = reader.nextString()
                "metaType" -> destination.metaType = reader.nextString()
                "description" -> destination.description = reader.nextString()
                "shortDescription" -> destination.shortDescription = reader.nextString()
                "coverUri" -> destination.coverUri = reader.nextString()
                "trackCount" -> destination.tracksCount = reader.nextInt()
                "likesCount" -> destination.likesCount = reader.nextInt()
                "releaseDate" -> destination.releaseDate = reader.nextString()
                "originalReleaseYear", "year" -> destination.releaseYear = reader.nextString()
                "contentWarning" -> destination.contentWarning = reader.nextString()
                "available" -> destination.available = reader.nextBoolean()
                "availablePartially" -> destination.availablePartially = reader.nextBoolean()
                "availableForPremiumUsers" ->
                    destination.availableForPremiumUsers = reader.nextBoolean()
                "genre" -> destination.genre = reader.nextString()
                "duplicates" ->
                    destination.duplicates = ListAdapter2(this, null).read(reader)
                "trackPosition" -> destination.trackPosition = trackPositionParser.readIndexAndVolume(reader)
                "volumes" ->
                    destination.volumes = ListAdapter2(ListAdapter2(trackParser.value, null), null).read(reader)
                "childContent" -> destination.childContent = reader.nextBoolean()
                else -> reader.skipValue()
            }
        }
        // Every key, including skipped ones, has been consumed by this point, so closing the
        // object leaves the reader positioned after the album.
        reader.endObject()
        return destination
    }
}
