/*
 * Adapts four lambdas to SyncListener, each override forwarding its arguments unchanged. The
 * constructor orders them restored, nothing to restore, uploaded, skip, unlike the interface.
 */
package sync

import com.yandex.music.shared.unified.playback.data.UnifiedSyncSource
import playback.queue.PlaybackSnapshot
import playback.queue.QueueDescriptor

/**
 * A SyncListener that hands each event to its function.
 */
class SyncListenerImpl(
    private val onQueueRestored: (QueueDescriptor, UnifiedSyncSource) -> Unit,
    private val onNothingToRestore: () -> Unit,
    private val onQueueUploaded: (PlaybackSnapshot, Boolean, String) -> Unit,
    private val onSkipRestore: () -> Unit,
) : SyncListener {
    /**
     * The explicit invoke calls the lambda property; calling onQueueUploaded(...) here would
     * resolve to this override and recurse.
     */
    override fun onQueueUploaded(snapshot: PlaybackSnapshot, latest: Boolean, remoteId: String) =
        onQueueUploaded.invoke(snapshot, latest, remoteId)

    override fun onQueueRestored(descriptor: QueueDescriptor, source: UnifiedSyncSource) =
        onQueueRestored.invoke(descriptor, source)

    override fun onSkipRestore() = onSkipRestore.invoke()

    override fun onNothingToRestore() = onNothingToRestore.invoke()
}
