package com.yandex.music.sdk.helper.api.launcher

import android.net.Uri
import bundle.ContentBundle
import bundle.RadioBundle
import station.StationId
import com.yandex.music.sdk.api.content.ContentId
import content.CompositeTrackId2 as CompositeTrackId

/**
 * Parses a launch Uri. At most one of radioBundle and contentBundle is non-null; both are null for
 * an unrecognised Uri or a missing "from".
 */
internal class MusicBundle(uri: Uri) {
    val radioBundle: RadioBundle?
    val contentBundle: ContentBundle?

    enum class ContentType {
        TRACKS,
        ALBUM,
        ARTIST,
        PLAYLIST,
        RADIO,
    }

    init {
        val host = uri.host
        val from = uri.getQueryParameter("from")
        val play = uri.getBooleanQueryParameter("play", false)

        // Order sets priority: a Uri with both track and album is read as TRACKS. A playlist needs
        // both owner and kind; radio needs both radio and tag.
        val contentType = when {
            uri.queryParameterNames.contains("track") -> ContentType.TRACKS
            uri.queryParameterNames.contains("album") -> ContentType.ALBUM
            uri.queryParameterNames.contains("artist") -> ContentType.ARTIST
            uri.queryParameterNames.contains("owner") && uri.queryParameterNames.contains("kind") -> ContentType.PLAYLIST
            uri.queryParameterNames.contains("radio") && uri.queryParameterNames.contains("tag") -> ContentType.RADIO
            else -> null
        }

        when (contentType) {
            ContentType.TRACKS,
            ContentType.ALBUM,
            ContentType.ARTIST,
            ContentType.PLAYLIST -> {
                val fullScreen = uri.getBooleanQueryParameter("fullScreen", false)

                val builder: ContentBundle.Builder? = when (contentType) {
                    ContentType.TRACKS -> {
                        // The !! relies on the key check that selected this branch.
                        val value = uri.getQueryParameter("track")!!
                        // Comma-separated ids, e.g. track=1,2 gives two CompositeTrackIds.
                        val trackIds = value.split(",").map { CompositeTrackId(it) }
                        ContentBundle.Builder(ContentId.TracksId(trackIds, ContentId.TracksId.Context.VARIOUS))
                    }

                    ContentType.ALBUM -> {
                        val value = uri.getQueryParameter("album")!!
                        ContentBundle.Builder(ContentId.AlbumId(value))
                    }

                    ContentType.ARTIST -> {
                        val value = uri.getQueryParameter("artist")!!
                        ContentBundle.Builder(ContentId.ArtistId(value))
                    }

                    ContentType.PLAYLIST -> {
                        val owner = uri.getQueryParameter("owner")!!
                        val kind = uri.getQueryParameter("kind")!!
                        ContentBundle.Builder(ContentId.PlaylistId(owner, kind))
                    }

                    else -> null
                }

                var playerBundle: ContentBundle? = null

                // Without "from", no bundle is built even for a recognised content type.
                if (from == null || builder == null) {
                    // NOP
                } else {
                    // Kept null when absent, so builder.shuffle is called only when the Uri sets
                    // it.
                    val shuffle = if (uri.queryParameterNames.contains("shuffle")) {
                        uri.getBooleanQueryParameter("shuffle", false)
                    } else {
                        null
                    }
                    val trackPos = uri.getQueryParameter("trackpos")
                    val aliceSessionId = uri.getQueryParameter("aliceSessionId")

                    builder.from(from)
                    builder.play(play)

                    shuffle?.let { builder.shuffle(it) }
                    // A non-integer trackpos such as "abc" skips trackPosition instead of failing
                    // the whole parse.
                    trackPos?.run {
                        try {
                            builder.trackPosition(toInt())
                        } catch (e: NumberFormatException) {
                            // A malformed position is ignored
                        }
                    }
                    aliceSessionId?.let { builder.aliceSessionId(it) }

                    playerBundle = builder.build()
                }

                radioBundle = null
                contentBundle = playerBundle
            }

            ContentType.RADIO -> {
                val fullScreen = uri.getBooleanQueryParameter("fullScreen", false)

                val radio = uri.getQueryParameter("radio")
                val tag = uri.getQueryParameter("tag")

                // "from" is required here too; dashboard_id and aliceSessionId are optional.
                var radioBundle = if (radio == null || tag == null || from == null) {
                    null
                } else {
                    val dashBoardId = uri.getQueryParameter("dashboard_id")
                    val aliceSessionId = uri.getQueryParameter("aliceSessionId")

                    RadioBundle(
                        StationId(radio, tag),
                        play,
                        null,
                        from,
                        dashBoardId,
                        aliceSessionId,
                    )
                }

                contentBundle = null
                this.radioBundle = radioBundle
            }

            null -> {
                radioBundle = null
                contentBundle = null
            }
        }
    }
}
