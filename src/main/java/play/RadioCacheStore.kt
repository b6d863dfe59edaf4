package play

import com.yandex.music.shared.radio.domain.playback.PlaybackActions2
import radiocore.CacheStore

/**
 * The cache store of one radio request, kept over the playback it was made for.
 */
internal class RadioCacheStore(
    private val playback: PlaybackActions2,
) : CacheStore
