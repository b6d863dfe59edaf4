package app.radio3

import com.yandex.music.shared.radio.api.playback.NextMode

/**
 * Radio playback service.
 */
interface RadioPlayer {

    /**
     * Observable radio session state.
     */
    val state: kotlinx.coroutines.flow.StateFlow<RadioState>

    /**
     * Start a radio session from the given seeds.
     */
    suspend fun startRadio(radioSessionId: String, seeds: List<String>, from: String?, mixSerializedJson: String?, sourceId: String?)

    /**
     * Skip the current track and move one step in [mode].
     *
     * @param currentTrackId Track id the caller considers current.
     */
    suspend fun moveNext(mode: NextMode, currentTrackId: Long): Boolean

    /**
     * Jump directly to [targetIndex].
     *
     * @param currentTrackId Track id the caller considers current.
     */
    suspend fun jumpToIndex(targetIndex: Int, currentTrackId: Long): Boolean

    /**
     * Treat the current track as skipped.
     *
     * @param currentTrackId Track id the caller considers current.
     */
    suspend fun skipTrack(currentTrackId: Long): Boolean

    /**
     * Report a like of the current track.
     */
    suspend fun like()

    /**
     * Withdraw the like of the current track.
     */
    suspend fun undoLike()

    /**
     * Withdraw the dislike of the current track.
     */
    suspend fun undoDislike()

    /**
     * Report a dislike of the current track, played up to [totalPlayedMillis], and rebuild the queue after it.
     */
    suspend fun dislike(totalPlayedMillis: Long)

    /**
     * End the session; returns at once, the last report runs in the background.
     *
     * @param totalPlayedMillis Position reached in the current track.
     */
    fun stop(totalPlayedMillis: Long)
}
