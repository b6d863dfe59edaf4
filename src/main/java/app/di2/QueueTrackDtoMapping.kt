package app.di2

import app.queue3.QueueTrackDto
import playback.queue.UnifiedQueueTrack

/**
 * The track as the queue API takes it: its progress in milliseconds goes out in seconds.
 */
fun UnifiedQueueTrack.toQueueTrackDto() = QueueTrackDto(trackId, albumId, from, progress?.let { it / 1000.0 })
