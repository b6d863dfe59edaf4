package com.yandex.music.sdk.queues

/**
 * What the playback trackers ask of the queues facade: a sync, a resume, or a stop.
 */
internal interface QueueEventsListener {
    fun onWantSync(trigger: String, force: Boolean)

    fun onWantResume(trigger: String, force: Boolean)

    fun onPlaybackStopped(trigger: String)
}
