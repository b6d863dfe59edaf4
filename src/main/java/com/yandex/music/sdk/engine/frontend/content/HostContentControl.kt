/*
 * Host-side facade over a remote content control. It builds sub-controls for lyrics and queues,
 * and at construction it registers two bridge listeners with the remote object, whose callbacks
 * are fanned out to local listener lists. Quality and the current queue are read and written
 * through the remote object, with a RemoteException turned into null or a log entry. Playback and
 * radio requests are mapped from public bundles into remote requests, each with its own
 * HostContentControlEventListener, so the caller's listener gets success or error on the main
 * thread.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.content.Context
import android.os.RemoteException
import bundle.ContentBundle
import bundle.RadioBundle
import collections.ListenerList
import com.yandex.music.sdk.api.content.control.ContentControl
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import com.yandex.music.sdk.contentcontrol.ContentControl2 as FContentControl
import app.playback.control.LyricsListener
import app.playback.control.PlaybackListener
import app.playback.control.QualityListener
import app.playback.control.PlayerController
import idmapping.toPlaybackSource
import logging.Logger
import app.lyrics.LyricsControl
import mapping.toContentQuality
import app.playback2.PlaybackId2 as PlaybackRequestId
import app.interpolation.ModelMappersKt as RadioRequestMapper
import app.music.util.MusicHelpers as PlaybackRequestMapper

internal class HostContentControl(
    context: Context,
    @JvmField val contentControl: FContentControl,
) : ContentControl {

    override val contentState: LyricsListener = LyricsControl(context, contentControl.lyricsControl)
    @JvmField
    val queuesControl = HostQueuesControl(contentControl.queuesControl)

    /**
     * source and restrictions() both return the same queuesControl instance, so both views share
     * one state.
     */
    override val source: PlayerController get() = queuesControl

    override fun restrictions(): PlayerController = queuesControl

    /**
     * Quality subscribers, managed through setTrack and removeTrack. The qualityListener below is
     * the single bridge registered remotely for all of them.
     */
    private val qualityListeners = ListenerList<QualityListener>()
    @JvmField val qualityListener = HostQualityListener(
        object : QualityListener {
            override fun onQualityChanged(quality: ContentControl.Quality) {
                qualityListeners.notify { onQualityChanged(quality) }
            }
        }
    )

    /**
     * Playback request subscribers, managed through addListener and removeListener and fed by
     * playbackRequestsListener.
     */
    private val playbackRequestsListeners = ListenerList<control.ContentListener>()
    @JvmField val playbackRequestsListener = HostPlaybackRequestsListener(
        object : PlaybackListener {
            override fun onQueueChanged(id: PlaybackRequestId) {
                playbackRequestsListeners.notify { onQueueChanged(id) }
            }

            override fun onRadioChanged(id: PlaybackRequestId) {
                playbackRequestsListeners.notify { onRadioChanged(id) }
            }

            override fun onTrackChanged(id: PlaybackRequestId) {
                playbackRequestsListeners.notify { onTrackChanged(id) }
            }
        }
    )

    /**
     * Each registration has its own try, so a failure of the first still lets the second run. A
     * failed registration is only logged, and its local list then receives no events.
     */
    init {
        try {
            contentControl.addContentListener(qualityListener)
        } catch (e: RemoteException) {
            Logger.logException(e)
        }

        try {
            contentControl.addListener(playbackRequestsListener)
        } catch (e: RemoteException) {
            Logger.logException(e)
        }
    }

    override var quality: ContentControl.Quality?
        get() = try {
            // A RemoteException makes the getter return null, which is also the value the setter
            // treats as "leave unchanged".
            contentControl.quality.toContentQuality()
        } catch (e: RemoteException) {
            null
        }
        set(quality) {
            try {
                // Both public qualities must map to a player quality, because this when has no else
                // branch; null leaves the quality as it is.
                contentControl.quality = when (quality) {
                    ContentControl.Quality.NORMAL -> com.yandex.music.sdk.yxoplayer.catalog.quality.Quality.NORMAL
                    ContentControl.Quality.HIGH -> com.yandex.music.sdk.yxoplayer.catalog.quality.Quality.HIGH
                    null -> return
                }
            } catch (e: RemoteException) {
                Logger.logException(e)
            }
        }

    override fun setTrack(listener: QualityListener) {
        // Duplicate adds are ignored, as in addListener below.
        if (listener in qualityListeners.items) return
        qualityListeners.items.add(listener)
    }

    override fun removeTrack(listener: QualityListener?) {
        qualityListeners.items.remove(listener)
    }

    override val queue: PlaybackRequestId?
        get() = try {
            // A null at either step of the chain, or a lost connection, yields null.
            contentControl.playbackId?.playbackId?.toPlaybackSource()
        } catch (e: RemoteException) {
            null
        }

    /**
     * loadTracks and loadContent differ only in the mapper and the remote method: radio bundles go
     * to playRadio, content bundles go to play.
     */
    override fun loadTracks(contentBundle: RadioBundle, listener: ContentControlEventListener) {
        try {
            contentControl.playRadio(
                RadioRequestMapper.toRadioRequest(contentBundle),
                HostContentControlEventListener(listener)
            )
        } catch (e: RemoteException) {
            // On a lost connection the caller's listener gets UNKNOWN directly on the calling
            // thread. It does not go through the main-thread dispatch that
            // HostContentControlEventListener uses.
            Logger.logWarning(e, "Host lost connection in ContentControl")
            listener.onError(ContentControlEventListener.ErrorType.UNKNOWN)
        }
    }

    override fun loadContent(contentBundle: ContentBundle, listener: ContentControlEventListener) {
        try {
            contentControl.play(
                PlaybackRequestMapper.toPlaybackRequest(contentBundle),
                HostContentControlEventListener(listener)
            )
        } catch (e: RemoteException) {
            Logger.logWarning(e, "Host lost connection in ContentControl")
            listener.onError(ContentControlEventListener.ErrorType.UNKNOWN)
        }
    }

    override fun addListener(listener: control.ContentListener) {
        if (listener in playbackRequestsListeners.items) return
        playbackRequestsListeners.items.add(listener)
    }

    override fun removeListener(listener: control.ContentListener?) {
        playbackRequestsListeners.items.remove(listener)
    }

}
