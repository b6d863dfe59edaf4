package com.yandex.music.sdk.playback.conductor

import app.playback.queue.PlaybackQueue
import app.playback.queue.QueueManager
import app.playback.queue.TrackInfo
import collections.ListenerList
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import java.util.concurrent.atomic.AtomicInteger
import playback2.BaseTrack
import playback.control3.PlaybackObserver

/** The queue with the given parts replaced; its internal id stays. */
internal fun QueueManager.Queue.copy(
    tracks: List<BaseTrack> = this.tracks,
    order: List<Int>? = this.order,
    description: PlaybackDescription = this.description,
    trackInfos: Map<BaseTrack, TrackInfo> = this.tracksInfo,
): QueueManager.Queue = QueueManager.Queue(internalId, tracks, order, description, trackInfos)

/**
 * Hands the queue to every listener; onComplete runs once the last of them has loaded it, or at
 * once when there are no listeners.
 */
internal fun ListenerList<PlaybackConductorListener>.notifyQueueChanged(queue: PlaybackQueue, onComplete: (() -> Unit)?) {
    if (isEmpty()) {
        onComplete?.invoke()
        return
    }
    forEach(NotifyQueueChangedBlock(queue, AtomicInteger(size), onComplete))
}

/** Hands the queue to every observer; the callback runs once the last of them has taken it. */
@JvmName("notifyObserversQueueChanged")
internal fun ListenerList<PlaybackObserver>.notifyQueueChanged(queue: PlaybackQueue, callback: Function0<Unit>) {
    if (isEmpty()) {
        callback.invoke()
        return
    }
    val completion = NotifyQueueChangedCompletion(AtomicInteger(size), callback::invoke)
    forEach { it.onQueueChanged(queue, completion) }
}
