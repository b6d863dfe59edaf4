/*
 * Copies a remote QueueSnapshot into a local PlaybackQueue. create pulls the tracks, an optional
 * position-to-track index list and the content description over binder in batches, releases the
 * snapshot, and wraps the results, so later reads touch only local lists. Any RemoteException
 * during the copy is logged and yields null.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.playback

import android.os.RemoteException
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue
import com.yandex.music.sdk.api.content.ContentId
import app.playback.ipc.QueueSnapshot
import logging.Logger
import app.mapping.ContentIdMapper.toContentId
import kotlin.math.min

internal class HostPlaybackQueue private constructor(
    private val tracks: List<Track>,
    private val order: List<Int>?,
    private val description: Pair<ContentId, String?>
) : PlaybackQueue {

    override fun getSize() = tracks.size

    override fun getItems() = description

    override fun getTrack(index: Int) = tracks[index]

    /**
     * Maps a queue position to a track through order when it is present; for example, order [2, 0,
     * 1] makes getTrackAt(0) return tracks[2]. Out-of-range indices throw from the list lookup.
     */
    override fun getTrackAt(index: Int): Track {
        val trackIndex: Int = if (order == null) {
            index
        } else {
            order[index]
        }
        return tracks[trackIndex]
    }

    companion object {

        fun create(snapshot: QueueSnapshot): PlaybackQueue? {
            return try {
                val queueSize = snapshot.size()
                val maxBatchSize = 10

                val tracks = ArrayList<Track>(queueSize).also { tracks ->
                    while (tracks.size < queueSize) {
                        // Requests at most 10 tracks per call; a queue of 23 is fetched as 10, 10,
                        // then 3, and a size of 0 makes no call at all.
                        val batchSize = min(queueSize - tracks.size, maxBatchSize)
                        tracks.addAll(snapshot.getTracks(
                            tracks.size,
                            batchSize
                        ))
                    }
                }

                // When present, order is filled with the same batching as tracks, so it ends up
                // holding queueSize indices.
                val order: MutableList<Int>? = if (snapshot.isEmpty()) {
                    ArrayList<Int>(queueSize).also { order ->
                        while (order.size < queueSize) {
                            val batchSize = min(queueSize - order.size, maxBatchSize)
                            order.addAll(snapshot.getIndices(
                                order.size,
                                batchSize
                            ).asList())
                        }
                    }
                } else {
                    null
                }

                val snapshotDescription = snapshot.getDescription()

                val description = Pair(
                    toContentId(snapshotDescription.contentId),
                    snapshotDescription.contentDescription
                )

                snapshot.release()

                HostPlaybackQueue(tracks, order, description)
            } catch (e: RemoteException) {
                Logger.logException(e)
                null
            }
        }
    }

}
