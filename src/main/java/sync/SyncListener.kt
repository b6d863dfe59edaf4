package sync

import com.yandex.music.shared.unified.playback.data.UnifiedSyncSource
import playback.queue.PlaybackSnapshot
import playback.queue.QueueDescriptor

/**
 * Events of the queue synchronizer: an upload, a restore from some source, a skipped restore and
 * a restore that found nothing.
 */
interface SyncListener {
    fun onQueueUploaded(snapshot: PlaybackSnapshot, latest: Boolean, remoteId: String)

    fun onQueueRestored(descriptor: QueueDescriptor, source: UnifiedSyncSource)

    fun onSkipRestore()

    fun onNothingToRestore()
}
