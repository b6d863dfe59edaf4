/*
 * Read-through lyrics lookup: returns a cache hit right away, otherwise calls the downloader with
 * the track id and duration, then stores any lyrics it returned under the key.
 */
package com.yandex.music.sdk.contentcontrol

import contentcontrol.state.SyncLyricsOrError
import lyrics.SyncLyrics2
import kotlin.concurrent.withLock

internal suspend inline fun LyricsCache.getSyncLyrics2(
    key: Pair<String, Long?>,
    downloader: suspend (String, Long?) -> SyncLyricsOrError,
    trackId: String,
    duration: Long?,
): SyncLyricsOrError {
    cache.lock.withLock { cache.map[key] }?.let {
        return SyncLyricsOrError(it, false, null)
    }

    return downloader(trackId, duration).also {
        val response: SyncLyrics2? = it.syncLyrics
        // Only non-null lyrics are cached, so a failed result is tried again on the next call.
        if (response != null) {
            cache.lock.withLock { cache.map[key] = response }
        }
    }
}
