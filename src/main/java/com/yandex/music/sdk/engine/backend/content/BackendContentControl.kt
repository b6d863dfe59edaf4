/*
 * Exposes a remote-facing content-control stub that runs every incoming call on the main thread
 * through MainThreadDispatcher. Getters use callOnMainThread and return its result; commands and
 * listener changes are posted. Facade events flow the other way: verified quality changes and
 * playback tracking events fan out to wrapped remote listeners kept in two ListenerLists, which
 * are changed only inside main-thread blocks. The init block registers this object's own listeners
 * with the facade, so events start reaching remote clients from construction on.
 */
package com.yandex.music.sdk.engine.backend.content

import android.os.DeadObjectException
import android.os.Looper
import android.os.RemoteException
import collections.ListenerList
import com.yandex.music.sdk.contentcontrol.ContentControl2
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener2
import com.yandex.music.sdk.contentcontrol.ContentControlRequestsListener
import com.yandex.music.sdk.contentcontrol.QualityListener
import com.yandex.music.sdk.contentcontrol.QueuesControl
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.lyrics.LyricsControl
import com.yandex.music.sdk.mediadata.PlaybackIdWrapper
import com.yandex.music.sdk.playback.PlaybackId
import com.yandex.music.sdk.requestdata.PlaybackRequest
import com.yandex.music.sdk.requestdata.RadioRequest
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings
import app.interpolation.ModelMappersKt.wrapPlaybackId
import thread.dispatch.MainThreadDispatcher
import logging.Logger
import app.music.contentcontrol.ContentControlEventAdapter
import app.music.contentcontrol.RemoteStateHandle as QualityListenerWrapper
import app.music.contentcontrol.RemoteCallbackHandle as RequestsListenerWrapper
import app.playback.connect.PlaybackIdListener

internal class BackendContentControl(val facade: Facade) : ContentControl2.ContentControlStub() {
    private val lyricsControl = BackendLyricsControl(facade)

    val queuesControl = BackendQueuesControl(facade)

    val mainDispatcher = MainThreadDispatcher(Looper.getMainLooper())

    private val qualityListeners = ListenerList<QualityListenerWrapper>()

    /**
     * Receives each verified quality change from the facade and pushes it to every wrapped remote
     * listener; any RemoteException calls the wrapper's onDispose, and wrappers built in
     * addContentListener get qualityListeners::removeListener as that callback.
     */
    val qualityListener = object : QualitySettings.QualityListener {
        override fun onVerifiedQualityChanged(current: Quality) {
            qualityListeners.notify {
                try {
                    remote.setQuality(current)
                } catch (e: RemoteException) {
                    onDispose?.invoke(this)
                }
            }
        }
    }

    private val contentRequestsListeners = ListenerList<RequestsListenerWrapper>()

    /**
     * Turns playback tracking events into remote requests: set becomes requestPlayback, cleared
     * becomes requestSkip, changed becomes requestStop, each with the id wrapped. Unlike the
     * quality path, only a DeadObjectException drops the wrapper; other RemoteExceptions are just
     * logged.
     */
    val playbackRequestsListener = object : PlaybackIdListener {
        override fun onPlaybackSet(id: PlaybackId) {
            contentRequestsListeners.notify {
                try {
                    remote.requestPlayback(wrapPlaybackId(id))
                } catch (e: RemoteException) {
                    Logger.e(e)
                    // the remote side is gone, so the listener unregisters itself
                    if (e is DeadObjectException) {
                        onDispose?.invoke(this)
                    }
                }
            }
        }

        override fun onPlaybackCleared(id: PlaybackId) {
            contentRequestsListeners.notify {
                try {
                    remote.requestSkip(wrapPlaybackId(id))
                } catch (e: RemoteException) {
                    Logger.e(e)
                    if (e is DeadObjectException) {
                        onDispose?.invoke(this)
                    }
                }
            }
        }

        // playbackFinished is not passed on, so every change becomes requestStop whether or not
        // playback finished.
        override fun onPlaybackChanged(id: PlaybackId, playbackFinished: Boolean) {
            contentRequestsListeners.notify {
                try {
                    remote.requestStop(wrapPlaybackId(id))
                } catch (e: RemoteException) {
                    Logger.e(e)
                    if (e is DeadObjectException) {
                        onDispose?.invoke(this)
                    }
                }
            }
        }
    }

    /**
     * The contains check keeps this instance's quality listener from being added twice; the
     * playback listener is added with no such check.
     */
    init {
        val settingsListeners = facade.qualitySettings.listeners
        if (!settingsListeners.items.contains(qualityListener)) {
            settingsListeners.items.add(qualityListener)
        }
        facade.playbackFacade.addTrackingListener(playbackRequestsListener)
    }

    override fun getQuality(): Quality {
        // Returns the value computed on the main thread, so callers see the facade state at the
        // moment the block runs.
        return mainDispatcher.callOnMainThread {
            facade.qualitySettings.verifiedQuality
        }
    }

    override fun setQuality(quality: Quality) {
        // Posted, so this returns before the quality is applied and an immediate getQuality may
        // still return the old value.
        mainDispatcher.post {
            facade.qualitySettings.applyQuality(quality, true)
        }
    }

    override fun addContentListener(listener: QualityListener) {
        mainDispatcher.post {
            // Duplicate checks rely on wrapper equality. Removal builds a wrapper with a null
            // callback, so it matches a stored wrapper only if equality ignores the callback.
            val wrapper = QualityListenerWrapper(listener, qualityListeners::removeListener)
            if (!qualityListeners.items.contains(wrapper)) {
                qualityListeners.items.add(wrapper)
            }
        }
    }

    override fun removeContentListener(listener: QualityListener) {
        mainDispatcher.post {
            qualityListeners.items.remove(QualityListenerWrapper(listener, null))
        }
    }

    override fun getLyricsControl(): LyricsControl {
        return mainDispatcher.callOnMainThread {
            lyricsControl
        }
    }

    override fun getQueuesControl(): QueuesControl {
        return mainDispatcher.callOnMainThread {
            queuesControl
        }
    }

    override fun play(playbackRequest: PlaybackRequest, listener: ContentControlEventListener2) {
        mainDispatcher.post {
            // ContentControlEventAdapter adapts the remote event listener to the facade's
            // callbacks for this request.
            facade.playContent(playbackRequest, false, ContentControlEventAdapter(listener))
        }
    }

    override fun playRadio(contentRequest: RadioRequest, listener: ContentControlEventListener2) {
        mainDispatcher.post {
            facade.playRadio(contentRequest, false, ContentControlEventAdapter(listener))
        }
    }

    override fun addListener(listener: ContentControlRequestsListener) {
        mainDispatcher.post {
            val wrapper = RequestsListenerWrapper(listener, contentRequestsListeners::removeListener)
            if (!contentRequestsListeners.items.contains(wrapper)) {
                contentRequestsListeners.items.add(wrapper)
            }
        }
    }

    override fun removeListener(listener: ContentControlRequestsListener) {
        mainDispatcher.post {
            contentRequestsListeners.items.remove(RequestsListenerWrapper(listener, null))
        }
    }

    override fun getPlaybackId(): PlaybackIdWrapper? {
        return mainDispatcher.callOnMainThread {
            // Null when the playback facade has no current playback id.
            facade.playbackFacade.currentPlaybackId?.let(::wrapPlaybackId)
        }
    }
}
