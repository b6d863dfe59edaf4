package connect

/**
 * Told when the facade switches the active playback: to a queue, a radio or a Connect one.
 */
interface PlaybackUpdateListener {
    fun onPlaybackChanged()
}
