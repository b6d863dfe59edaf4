/*
 * Process-lifetime cache of content metadata and landing feeds, whose entries expire one hour of
 * uptime after they are stored. Each getter checks its matching slot under the meta cache lock and
 * returns it if fresh and the id matches. Otherwise it downloads without holding the lock and
 * stores the result. Storing any item clears every other slot, so at most one metadata item is
 * held at once.
 */
package com.yandex.music.sdk.contentcontrol

import android.os.SystemClock
import app.api.Result2
import app.content3.Album2
import app.content3.Artist2
import app.content3.Playlist2
import com.yandex.music.sdk.radio.currentstation.RadioStationId
import contentcontrol.state.InfiniteFeedOrError
import radio.station.FullStation
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal object RuntimeProcessCache {

    private val metaCache = RuntimeMetaCache()
    /**
     * Maps each landing to its feed plus the language code and user id it was loaded for; the meta
     * cache lock does not cover this map.
     */
    val landingCache = EnumMap<ContentControl.Landing, CacheEntry<InfiniteFeedWithMetaData>>(
        ContentControl.Landing::class.java
    )

    /**
     * A cached album is a hit only if it is still fresh and its catalogId equals albumId;
     * returning inside withLock exits the function and releases the lock.
     */
    suspend fun getAlbum(albumId: String, downloader: suspend () -> Result2<Album2>): Result2<Album2> {
        metaCache.lock.withLock {
            metaCache.album?.getIfFresh()?.let { album ->
                if (album.catalogId == albumId) {
                    return Result2.Success(album)
                }
            }
        }

        // Runs outside the lock, so concurrent misses may each download; a failed result leaves
        // the cache untouched.
        val response = downloader.invoke()

        response.getOrNull()?.let {
            // Replaces the whole metadata cache with this album, dropping any cached artist,
            // playlist or station.
            metaCache.update(album = it)
        }

        return response
    }

    suspend fun getArtist(artistId: String, downloader: suspend () -> Result2<Artist2>): Result2<Artist2> {
        metaCache.lock.withLock {
            metaCache.artist?.getIfFresh()?.let { artist ->
                if (artist.id == artistId) {
                    return Result2.Success(artist)
                }
            }
        }

        val response = downloader.invoke()

        response.getOrNull()?.let {
            metaCache.update(artist = it)
        }

        return response
    }

    suspend fun getArtistWithTracks(artistId: String, downloader: suspend () -> Result2<Artist2>): Result2<Artist2> {
        metaCache.lock.withLock {
            metaCache.artistWithTracks?.getIfFresh()?.let { artist ->
                if (artist.id == artistId) {
                    return Result2.Success(artist)
                }
            }
        }

        val response = downloader.invoke()

        response.getOrNull()?.let {
            metaCache.update(artistWithTracks = it)
        }

        return response
    }

    suspend fun getPlaylist(playlistId: String, downloader: suspend () -> Result2<Playlist2>): Result2<Playlist2> {
        metaCache.lock.withLock {
            metaCache.playlist?.getIfFresh()?.let { playlist ->
                if ("${playlist.uid}:${playlist.kind}" == playlistId) {
                    return Result2.Success(playlist)
                }
            }
        }

        val response = downloader.invoke()

        response.getOrNull()?.let {
            metaCache.update(playlist = it)
        }

        return response
    }

    suspend fun getStation(stationId: RadioStationId, downloader: suspend () -> FullStation): FullStation {
        metaCache.lock.withLock {
            metaCache.station?.getIfFresh()?.let { station ->
                if (station.stationId == stationId) {
                    return station
                }
            }
        }

        // Exceptions from the downloader propagate and leave the cache unchanged; any station it
        // returns is stored.
        val station = downloader.invoke()

        metaCache.update(station = station)

        return station
    }

    private class RuntimeMetaCache {

        val lock = ReentrantLock()

        var album: CacheEntry<Album2>? = null; private set
        var artist: CacheEntry<Artist2>? = null; private set
        var artistWithTracks: CacheEntry<Artist2>? = null; private set
        var playlist: CacheEntry<Playlist2>? = null; private set
        var station: CacheEntry<FullStation>? = null; private set

        // Keeps only the given items; every entry not passed is cleared
        fun update(
            album: Album2? = null,
            artist: Artist2? = null,
            artistWithTracks: Artist2? = null,
            playlist: Playlist2? = null,
            station: FullStation? = null,
        ) = lock.withLock {
            // Wrapping in CacheEntry stamps the current uptime, so a stored item's hour of
            // validity starts here.
            this.album = album?.let { CacheEntry(it) }
            this.artist = artist?.let { CacheEntry(it) }
            this.artistWithTracks = artistWithTracks?.let { CacheEntry(it) }
            this.playlist = playlist?.let { CacheEntry(it) }
            this.station = station?.let { CacheEntry(it) }
        }
    }

    data class InfiniteFeedWithMetaData(
        val feedOrError: InfiniteFeedOrError,
        val languageCode: String,
        val userId: String?,
    )

    data class CacheEntry<T>(
        val entry: T,
        val timestampMillis: Long = SystemClock.uptimeMillis(),
        val timeToLiveMillis: Long = TimeUnit.HOURS.toMillis(1),
    ) {
        /**
         * Fresh only while less than the TTL has passed: stored at uptime 1,000 ms with the
         * one-hour default, it is stale from 3,601,000 ms. Uptime stops during deep sleep, so
         * sleep does not count toward the hour.
         */
        fun getIfFresh() = entry.takeIf {
            (SystemClock.uptimeMillis() - timestampMillis) < timeToLiveMillis
        }
    }
}
