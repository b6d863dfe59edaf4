/*
 * Loads playback metadata for albums, artists, playlists, track lists and radio stations, plus
 * infinite feed landings and synced lyrics, through the catalog source, and maps failures to
 * ContentControlEventListener.ErrorType values. Most public fetch methods switch to the IO
 * dispatcher and give fetchQueueMeta two lambdas: one loads the content and one loads specific
 * tracks by id. fetchQueueMeta opens a SkeletonOfTracks, loads the content and fills in any
 * requested tracks the content lacks, and each of its return paths closes the skeleton through
 * successResult or errorResult. Albums, artists and playlists are read through
 * RuntimeProcessCache, feeds through its landingCache under a ReentrantLock, and lyrics through
 * LyricsCache.
 */
package com.yandex.music.sdk.contentcontrol

import android.text.TextUtils
import app.api.Result2
import com.yandex.music.sdk.authorizer.data.User
import com.yandex.music.sdk.catalogsource.CatalogSource
import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.radio.currentstation.RadioStationId
import com.yandex.music.sdk.special.SkeletonOfTracks
import com.yandex.music.shared.backend_utils.MusicBackendResponseException
import com.yandex.music.shared.jsonparsing.ParseException
import com.yandex.music.shared.radio.api.RotorException
import com.yandex.music.shared.utils.coroutines.ioDispatcher as dispatcher
import app.content3.MediaContent
import contentcontrol.state.InfiniteFeedOrError
import contentcontrol.state.SyncLyricsOrError
import logging.Logger
import paging.PageRequest
import radio.station.FullStation
import playback2.MusicTrack
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.withContext
import com.yandex.music.sdk.catalogsource.loadArtistWithTracks
import com.yandex.music.sdk.catalogsource.loadPlaylist
import com.yandex.music.sdk.catalogsource.loadAlbum
import com.yandex.music.sdk.catalogsource.loadTracks
import app.content3.TrackList
import kotlinx.coroutines.coroutineScope

/**
 * Wraps an HttpProvider and reads the catalog source, HTTP config and language from it on demand,
 * so every request uses the provider's current values.
 */
internal class ContentControl(
    internal val httpProvider: HttpProvider,
) {

    /**
     * getInfiniteFeed uses the enum constant itself as the key in
     * RuntimeProcessCache.landingCache, so each landing keeps its own cached feed.
     */
    enum class Landing(val backendName: String) {
        NAVIGATOR("navigator"), KINOPOISK("kinopoisk_tv")
    }

    /**
     * TracksResult is returned by the queue fetches (album, artist, playlist, tracks) and
     * LandingResult by fetchRadioMeta; each Error carries only the mapped ErrorType.
     */
    sealed class Result {
        sealed class TracksResult : Result() {
            data class Success(val entity: PlaybackDescription, val tracks: List<MusicTrack>) :
                TracksResult()

            data class Error(val error: ContentControlEventListener.ErrorType) : TracksResult()
        }

        sealed class LandingResult : Result() {
            data class Success(val entity: FullStation, val tracks: List<MusicTrack>) :
                LandingResult()

            data class Error(val error: ContentControlEventListener.ErrorType) : LandingResult()
        }
    }

    /**
     * A getter rather than a stored field, so httpProvider.catalogSource.value is read again on
     * every access.
     */
    internal val catalogSource: CatalogSource
        get() = httpProvider.catalogSource.value

    private val cache = RuntimeProcessCache
    private val lyricsCache = LyricsCache
    private val lock = ReentrantLock()

    /**
     * A cached feed is reused only if it holds no error, belongs to the same user uid and matches
     * the current config language. Two null uids count as the same user. For example, an entry
     * stored for uid "1" is invalid once the user logs out (null).
     */
    private fun checkIsValid(
        cache: RuntimeProcessCache.InfiniteFeedWithMetaData,
        user: User?,
    ): Boolean {
        val isValidNoErrors = cache.feedOrError.error == null
        val sameUser by lazy { cache.userId == user?.uid }
        val sameLanguage by lazy { cache.languageCode == httpProvider.httpConfig.language }
        return isValidNoErrors && sameUser && sameLanguage
    }

    /**
     * The first matching branch wins. A RotorException is unwrapped recursively through its cause,
     * so a RotorException wrapping an IOException maps to IO_ERROR, and one with no cause maps to
     * UNKNOWN.
     */
    internal fun toErrorType(e: Throwable): ContentControlEventListener.ErrorType {
        val errorType = when (e) {
            is RotorException -> e.cause?.let { toErrorType(it) } ?: ContentControlEventListener.ErrorType.UNKNOWN
            is MusicBackendResponseException -> ContentControlEventListener.ErrorType.SERVER_ERROR
            is HttpException -> ContentControlEventListener.ErrorType.HTTP_ERROR
            is ParseException -> ContentControlEventListener.ErrorType.DATA_ERROR
            is IOException -> ContentControlEventListener.ErrorType.IO_ERROR
            else -> ContentControlEventListener.ErrorType.UNKNOWN
        }
        return errorType
    }

    private suspend fun fetchQueueMeta(
        requestedTrackIds: List<CompositeTrackId>?,
        contentRequest: suspend () -> Result2<Pair<MediaContent, ContentAnalyticsOptions>>,
        freshTracksRequest: suspend (ContentId.TracksId) -> Result2<List<MusicTrack>>,
    ): Result.TracksResult {
        // The skeleton opened here is closed with DROP or REPLACE by errorResult or successResult,
        // which every return below goes through.
        SkeletonOfTracks.open()
        val contentResult = contentRequest()
        val (contentMeta, analyticsOptions) = when (contentResult) {
            is Result2.Success -> contentResult.data
            else -> return errorResult(toErrorType((contentResult as Result2.Failure).error))
        }
        val description = contentMeta.createPlaybackDescription(analyticsOptions)
        val actualTracks = contentMeta.tracks.orEmpty()
        // A null list means the whole content is wanted, so its own tracks are returned as they
        // are.
        if (requestedTrackIds == null) {
            return successResult(description, actualTracks)
        }
        // calc cache hits for requested tracks
        val cacheHitTracks = actualTracks.filter { track -> requestedTrackIds.contains(track.trackId) }
        // calc missing track ids
        val actualTrackIds: List<CompositeTrackId> = actualTracks.map { it.trackId }
        // List minus drops every occurrence of each present id. For example, requested [A, B, A]
        // with content [A] gives missing [B].
        val missingTrackIds: List<CompositeTrackId> = requestedTrackIds - actualTrackIds
        // no missing ids
        if (missingTrackIds.isEmpty()) {
            // Here every requested id was found in the content, so the hits are returned in
            // content order and no separate track request is made.
            return successResult(description, cacheHitTracks)
        }
        // fetch missing tracks

        val missingTracksFetchResult = freshTracksRequest(ContentId.TracksId(missingTrackIds, ContentId.TracksId.Type.VARIOUS))
        val missingTracksFetched = when (missingTracksFetchResult) {
            is Result2.Success -> missingTracksFetchResult.data
            else -> return errorResult(toErrorType((missingTracksFetchResult as Result2.Failure).error))
        }

        // Here we have fetched missing tracks and tracks requested from cache.
        // We need to
        // 1) find them in true order (like in requestedTrackIds)
        // 2) copy duplicate track entries if requested tracks contain duplicates (for same track ids)

        // 1) find in true order
        var currentIndex = 0
        // Each requested id is looked up first by full id in the cache hits, then by full id in
        // the fetched tracks, then at the same index in the fetched list matching only the track
        // id, then by track id anywhere in the fetched list. Ids that are still not found are
        // dropped by mapNotNull.
        val resultTracksMeta = requestedTrackIds.mapNotNull { requestedTrackId ->
            val trackIdComparator = { it: MusicTrack ->
                // filter by only track id, not full id
                // it is possible that tracks are the same but album id is different
                it.trackId.trackId == requestedTrackId.trackId
            }
            val fullIdComparator = { it: MusicTrack -> it.trackId == requestedTrackId }
            // first let's search by full id in cached tracks, then in fetched ones
            val founded = cacheHitTracks.firstOrNull(fullIdComparator)
                ?: missingTracksFetched.firstOrNull(fullIdComparator)
                // then at the same position in fetched tracks, matching only the track id
                ?: missingTracksFetched.getOrNull(currentIndex)?.takeIf(trackIdComparator)
                    ?.also {
                        Logger.warn(
                            "$requestedTrackId not found by full id, but found by position (${it.trackId}, title=${it.title})"
                        )
                    }
                // then by only track id anywhere in fetched tracks
                ?: missingTracksFetched.firstOrNull(trackIdComparator)
                    ?.also {
                        Logger.warn(
                            "$requestedTrackId not found by full id, but found by track id (${it.trackId}, title=${it.title})"
                        )
                    }
            // The index advances for every requested id, including ones served from the cache. The
            // positional match therefore lines up only when the fetched list mirrors the requested
            // order.
            currentIndex++
            founded
        }

        // 2) copy duplicate tracks
        val repetitions = HashMap<CompositeTrackId, Int>()
        // The first occurrence of a full id is kept and later ones are copied with
        // MusicTrack.COPIER, so each queue entry is its own object. For example, [A, B, A] becomes
        // A, B, copy of A.
        val normalizedOrderedTracksFromCacheAndFetch = resultTracksMeta
            .map { track ->
                val count = (repetitions[track.trackId] ?: 0) + 1
                repetitions[track.trackId] = count
                // the first entry is kept as is
                if (count != 1) {
                    // copy later duplicates
                    MusicTrack.COPIER.copy(track, null, false)
                } else {
                    track
                }
            }

        // Empty when no requested id could be matched at all; this gives DATA_ERROR.
        return if (normalizedOrderedTracksFromCacheAndFetch.isEmpty()) {
            errorResult(ContentControlEventListener.ErrorType.DATA_ERROR)
        } else {
            successResult(description, normalizedOrderedTracksFromCacheAndFetch)
        }
    }

    /**
     * Drops the skeleton before building the error result.
     */
    private fun errorResult(errorType: ContentControlEventListener.ErrorType): Result.TracksResult {
        SkeletonOfTracks.close(SkeletonOfTracks.Method.DROP)
        return Result.TracksResult.Error(errorType)
    }

    /**
     * An empty track list is treated as DATA_ERROR through errorResult, so the skeleton is dropped
     * rather than replaced.
     */
    private fun successResult(
        description: PlaybackDescription,
        tracks: List<MusicTrack>,
    ): Result.TracksResult =
        if (tracks.isNotEmpty()) {
            SkeletonOfTracks.close(SkeletonOfTracks.Method.REPLACE)
            Result.TracksResult.Success(description, tracks)
        } else {
            errorResult(ContentControlEventListener.ErrorType.DATA_ERROR)
        }

    /**
     * The album is cached in RuntimeProcessCache under its album id. A null customTrackIds queues
     * the whole album.
     */
    suspend fun fetchAlbumMeta(
        albumId: ContentId.AlbumId,
        options: ContentAnalyticsOptions,
        customTrackIds: List<CompositeTrackId>?,
    ): Result.TracksResult = withContext(dispatcher) {
        fetchQueueMeta(
            requestedTrackIds = customTrackIds,
            contentRequest = { RuntimeProcessCache.getAlbum(albumId.albumId) { catalogSource.loadAlbum(albumId, options.fromId) }.map { it to options } },
            freshTracksRequest = { catalogSource.loadTracks(it, options.fromId) },
        )
    }

    /**
     * With no custom ids, the artist's default page is loaded and its own tracks are used.
     * Otherwise the requested ids are matched against the artist response.
     */
    suspend fun fetchArtistMeta(
        artistId: ContentId.ArtistId,
        options: ContentAnalyticsOptions,
        customTrackIds: List<CompositeTrackId>?,
    ): Result.TracksResult {
        // special case
        val trackIdsOrDefault = customTrackIds ?: return withContext(dispatcher) {
            fetchArtistWithDefaultTracksMeta(artistId, options, PageRequest.DEFAULT)
        }
        return withContext(dispatcher) {
            fetchQueueMeta(
                requestedTrackIds = trackIdsOrDefault,
                contentRequest = { RuntimeProcessCache.getArtist(artistId.artistId) { catalogSource.loadArtistWithTracks(artistId, options.fromId, PageRequest.DEFAULT) }.map { it to options } },
                freshTracksRequest = { catalogSource.loadTracks(it, options.fromId) },
            )
        }
    }

    /**
     * Content comes from the private overload below, which caches the playlist under its key.
     */
    suspend fun fetchPlaylistMeta(
        playlistId: ContentId.PlaylistId,
        options: ContentAnalyticsOptions,
        customTrackIds: List<CompositeTrackId>?,
    ): Result.TracksResult = withContext(dispatcher) {
        fetchQueueMeta(
            requestedTrackIds = customTrackIds,
            contentRequest = { fetchPlaylistMeta(playlistId, options) },
            freshTracksRequest = { catalogSource.loadTracks(it, options.fromId) },
        )
    }

    /**
     * The content is an empty TrackList, so every requested id counts as missing and all of them
     * are fetched in one loadTracks call, with trackFromIds passed along.
     */
    suspend fun fetchTracksMeta(
        tracksId: ContentId.TracksId,
        options: ContentAnalyticsOptions,
        trackFromIds: List<String>?,
    ): Result.TracksResult = withContext(dispatcher) {
        fetchQueueMeta(
            requestedTrackIds = tracksId.tracksIds,
            contentRequest = { Result2.Success(TrackList(tracksId, emptyList()) to options) },
            freshTracksRequest = { catalogSource.loadTracks(it, options.fromId, trackFromIds) },
        )
    }

    /**
     * A null trackIds is passed on as an empty list.
     */
    suspend fun fetchRadioMeta(
        id: RadioStationId,
        analyticsOptions: ContentAnalyticsOptions,
        trackIds: List<CompositeTrackId>?,
        restrictionList: List<String>,
    ): Result.LandingResult = withContext(dispatcher) {
        loadRadioMeta(id, trackIds.orEmpty(), analyticsOptions, restrictionList)
    }

    /**
     * This function is not suspending and holds the lock through the network fetch, so concurrent
     * callers block and run one at a time. Any exception is turned into an InfiniteFeedOrError
     * with a mapped error type instead of being thrown.
     */
    fun getInfiniteFeed(landing: Landing, user: User?): InfiniteFeedOrError = lock.withLock {
        // When force is false, a fresh landingCache entry is returned if there is one. Otherwise a
        // new feed is fetched and stored for this landing, along with the user's uid.
        fun fetch(force: Boolean): RuntimeProcessCache.InfiniteFeedWithMetaData {
            if (!force) {
                val entry = cache.landingCache[landing]
                if (entry != null) {
                    val freshEntry = entry.getIfFresh()
                    if (freshEntry != null) {
                        return freshEntry
                    }
                }
            }

            val (feedOrError, childrenEntries) = fetchInfiniteFeed(landing, user)
            return RuntimeProcessCache.InfiniteFeedWithMetaData(feedOrError, childrenEntries, user?.uid).also { result ->
                cache.landingCache[landing] = RuntimeProcessCache.CacheEntry(result)
            }
        }

        try {
            // A cache miss already fetches in the first call. If that entry, or a fresh cached
            // one, fails checkIsValid (for example it holds an error or belongs to another user),
            // a second, forced fetch replaces it, and its result is returned even if it also has
            // an error.
            val entryData = fetch(false).takeIf { checkIsValid(it, user) }
            // on cache miss or cache invalidation
                ?: fetch(true)
            entryData.feedOrError
        } catch (t: Throwable) {
            InfiniteFeedOrError(null, toErrorType(t))
        }
    }

    /**
     * Lyrics are cached by the pair of track id and duration. On a miss the cache calls
     * downloadSyncLyrics.
     */
    suspend fun getSyncLyrics(trackId: String, duration: Long?): SyncLyricsOrError =
        lyricsCache.getSyncLyrics2(trackId to duration, ::downloadSyncLyrics, trackId, duration)

    suspend fun downloadSyncLyrics(id: String, timestamp: Long?): SyncLyricsOrError {
        // Non-numeric ids are rejected without a request. A digit string too long for Int still
        // makes toInt throw, which the Throwable branch maps to UNKNOWN.
        if (!TextUtils.isDigitsOnly(id)) {
            Logger.d("non numeric track id for lyrics: $id")
            return SyncLyricsOrError(null, false, ContentControlEventListener.ErrorType.DATA_ERROR)
        }
        return try {
            val lyrics = catalogSource.getSyncLyrics(id.toInt(), timestamp)
            SyncLyricsOrError(lyrics, false, null)
        } catch (e: HttpException) {
            // A 404 is not an error: it returns no lyrics, a true flag and a null error type.
            if (e.code() == 404) { // no lyrics for this track
                SyncLyricsOrError(null, true, null)
            } else {
                SyncLyricsOrError(null, false, toErrorType(e))
            }
        } catch (t: Throwable) {
            SyncLyricsOrError(null, false, toErrorType(t))
        }
    }


    /**
     * Because requestedTrackIds is null, fetchQueueMeta returns before ever calling
     * freshTracksRequest. This function does not switch dispatchers itself; fetchArtistMeta calls
     * it inside withContext(dispatcher).
     */
    internal suspend fun fetchArtistWithDefaultTracksMeta(
        artistId: ContentId.ArtistId,
        options: ContentAnalyticsOptions,
        page: PageRequest,
    ) = coroutineScope {
        fetchQueueMeta(
            requestedTrackIds = null,
            contentRequest = {
                RuntimeProcessCache.getArtist(artistId.artistId) {
                    catalogSource.loadArtistWithTracks(artistId, options.fromId, page)
                }.map { it to options }
            },
            freshTracksRequest = {
                // The artist response already carries the tracks, so no separate track lookup is expected
                Result2.Failure(IllegalStateException("expected meta from artist response")) as Result2<List<MusicTrack>>
            },
        )
    }

    /**
     * The playlist is cached in RuntimeProcessCache under playlistId.key and paired with the
     * caller's analytics options.
     */
    private suspend fun fetchPlaylistMeta(
        playlistId: ContentId.PlaylistId,
        options: ContentAnalyticsOptions,
    ): Result2<Pair<MediaContent, ContentAnalyticsOptions>> =
        RuntimeProcessCache.getPlaylist(playlistId.key) {
            catalogSource.loadPlaylist(playlistId, options.fromId)
        }.map { it to options }
}
