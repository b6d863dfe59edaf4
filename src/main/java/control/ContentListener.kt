package control

import app.playback2.PlaybackId2

/**
 * Told when the content that plays changes: a new queue, a track of it, or a radio.
 */
interface ContentListener {
    fun onQueueChanged(id: PlaybackId2)

    fun onTrackChanged(id: PlaybackId2)

    fun onRadioChanged(id: PlaybackId2)
}
