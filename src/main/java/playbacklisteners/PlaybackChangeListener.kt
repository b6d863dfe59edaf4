package playbacklisteners

/**
 * Told when the facade switches the active playback: to a queue, a radio or a Connect one.
 */
interface PlaybackChangeListener {
    fun onPlaybackChanged()
}
