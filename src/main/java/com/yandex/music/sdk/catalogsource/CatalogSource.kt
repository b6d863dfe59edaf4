/*
 * Fetches catalog content through three API clients and turns the responses into app models:
 * albums, playlists, artists, tracks, the feed, the radio dashboard and synced lyrics. The
 * asynchronous methods enqueue a Retrofit call with a response handler and an error callback, then
 * return the call so the caller can cancel it. getInfiniteFeed and getRotorCatalog run their call
 * on the current thread and throw on failure, while getSyncLyrics suspends. Parse failures found
 * inside handlers reach the same error callback as network failures.
 */
package com.yandex.music.sdk.catalogsource

import app.api.MusicApi
import app.api.UrlApi
import com.yandex.music.sdk.catalogsource.converters.LrcLineParser
import com.yandex.music.sdk.lyrics.LyricsFormat
import com.yandex.music.sdk.lyrics.LyricsReportBundle
import com.yandex.music.sdk.network.await
import parsing.newParseException as parseError
import lyrics.LyricsDownloadInfo
import lyrics.SyncLyrics2
import okio.ByteString.Companion.encodeUtf8
import playback2.MajorInfo
import app.station.StationApi
import app.content3.Album2
import app.content3.Artist2
import app.content3.Playlist2
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.network.enqueue
import com.yandex.music.sdk.network.execute
import com.yandex.music.sdk.contentcontrol.ContentControl
import app.content3.InfiniteFeed
import music.rotor.RotorDashboard
import com.yandex.music.sdk.network.zip
import paging.PageRequest
import playback2.MusicTrack
import retrofit2.Call

internal class CatalogSource(
    val catalogApi: MusicApi,
    private val catalogFilesApi: UrlApi,
    private val rotorApi: StationApi,
    private val secretStorageKey: String,
) {

    fun getAlbum(contentId: ContentId.AlbumId, from: String, onSuccess: (Album2) -> Unit, onError: (Throwable) -> Unit): Call<*> =
        catalogApi.getAlbumWithTracks(contentId.albumId).also {
            // Network failures go straight to onError, while a response without an album reaches
            // onError through the handler.
            it.enqueue(GetAlbumResponseHandler(from, onSuccess, onError), onError)
        }

    fun getPlaylist(contentId: ContentId.PlaylistId, from: String, onSuccess: (Playlist2) -> Unit, onError: (Throwable) -> Unit): Call<*> {
        // One logger serves both paths, so network failures and responses without a playlist are
        // both logged with the playlist id before onError is called.
        val errorLogger = PlaylistErrorLogger(onError, contentId)
        return catalogApi.getPlaylist(contentId.owner, contentId.kind).also {
            it.enqueue(GetPlaylistResponseHandler(from, onSuccess, errorLogger), errorLogger)
        }
    }

    /**
     * Blocking: the first batch of the landing's feed; a failure or a feed with no usable row
     * throws.
     */
    fun getInfiniteFeed(landing: ContentControl.Landing): List<InfiniteFeed.Row> =
        catalogApi.getInfiniteFeed(0, landing.backendName, SUPPORTED_BLOCKS).execute(InfiniteFeedConverter, InfiniteFeedErrorHandler)

    /**
     * Same blocking shape as getInfiniteFeed; the rethrower throws whatever error it is handed, so
     * a failure surfaces here as an exception.
     */
    fun getRotorCatalog(): RotorDashboard =
        rotorApi.getDashboard(null).execute(RotorDashboardConverter, RotorErrorRethrower)

    fun getArtist(contentId: ContentId.ArtistId, onSuccess: (Artist2) -> Unit, onError: (Throwable) -> Unit): Call<*> =
        catalogApi.getArtistBriefInfo(contentId.artistId).also {
            it.enqueue(GetArtistResponseHandler(onSuccess, onError), onError)
        }

    /**
     * The artist and the page of its tracks are asked for together; either failing fails both.
     */
    fun getArtistWithTracks(
        contentId: ContentId.ArtistId,
        from: String,
        page: PageRequest,
        onSuccess: (Artist2) -> Unit,
        onError: (Throwable) -> Unit,
    ): List<Call<*>> {
        val artistCall = catalogApi.getArtistBriefInfo(contentId.artistId)
        val tracksCall = catalogApi.getArtistTracks(contentId.artistId, page.page, page.pageSize)
        artistCall.zip(tracksCall, ArtistWithTracksMerger(from), ArtistWithTracksSuccessHandler(onSuccess), onError)
        // Both calls are returned rather than one combined handle, so a caller can cancel each of
        // them.
        return listOf(artistCall, tracksCall)
    }

    fun getTracks(
        id: ContentId.TracksId,
        from: String,
        onSuccess: (List<MusicTrack>) -> Unit,
        onError: (Throwable) -> Unit,
        trackFromIds: List<String>?,
    ): Call<*> {
        // The handler takes lists of responses and errors; this single call feeds it either one
        // response with no errors, or no responses with one error.
        val handler = TracksResponseHandler(onError, onSuccess, trackFromIds, from)
        return catalogApi.postTracks(id.tracksIds.map { it.fullId }).also {
            it.enqueue({ tracks -> handler(listOf(tracks), emptyList()) }, { e -> handler(emptyList(), listOf(e)) })
        }
    }

    suspend fun getSyncLyrics(trackId: Int, timestamp: Long?): SyncLyrics2 {
        // Seconds, not milliseconds; the same value is both signed and sent as a request
        // parameter.
        val epoch = System.currentTimeMillis() / 1000
        // Request is signed with an HMAC-SHA256 of the track id and the epoch seconds
        val signature = "$trackId$epoch".encodeUtf8()
            .hmacSha256(secretStorageKey.encodeUtf8())
            .base64()

        val lyricsResponse = catalogApi.getLyrics(
            trackId.toString(),
            timestamp,
            epoch,
            signature
        ).await().downloadInfo?.let {
            val id = it.lyricId
                ?: throw parseError("Invalid LyricsDownloadInfo - int id is required")
            val externalId = it.externalLyricId
                ?: throw parseError("Invalid LyricsDownloadInfo - external id is required")
            val mdsUrl = it.url
                ?: throw parseError("Invalid mds url")
            val writers = it.writers?.filterNotNull()
            val major = it.major?.let { major ->
                MajorInfo(
                    major.id ?: throw parseError("Invalid major id"),
                    major.name,
                    major.techName ?: throw parseError("Invalid major name")
                )
            } ?: throw parseError("Invalid major object")
            LyricsDownloadInfo(id, externalId, mdsUrl, writers, major)
        } ?: throw parseError("Invalid download info received")

        // The lyrics text is fetched in a second request, from the url that the first response
        // supplied.
        val lrc = catalogFilesApi
            .fetchUrl(lyricsResponse.url)
            .await()

        val reportBundle = LyricsReportBundle.TrackInfo(trackId, null, null)
        val format = LyricsFormat.LRC
        // Matches LRC lines of the form "[mm:ss.xx]text"
        val regex = Regex("\\[(\\d{2,}):(\\d\\d)\\.(\\d\\d)](.*)")
        // For example, [01:23.45]Hi matches with the groups 01, 23, 45 and Hi; minutes need at
        // least two digits, so [1:23.45] does not match. Lines the parser maps to null are
        // dropped, and if no line remains the call fails.
        val lines = lrc.lineSequence()
            .mapNotNull(LrcLineParser(regex))
            .toList()
            .takeIf { it.isNotEmpty() }
            ?: throw parseError("Invalid lyrics")

        return SyncLyrics2(
            reportBundle,
            lyricsResponse.downloadId,
            lyricsResponse.externalId,
            lyricsResponse.major,
            lyricsResponse.writers,
            format,
            lines
        )
    }
}

// The row entity kinds that InfiniteFeedConverter turns into feed entities.
private const val SUPPORTED_BLOCKS = "album,playlist,auto-playlist,artist"
