/*
 * Sends like, unlike, dislike and undislike requests for a track to the backend, and keeps the
 * list of like-update listeners. Each of the four actions runs on the main thread. If the facade
 * reports the track as available, the action first applies a visitor to the active playback under
 * the playback lock. Then, for a user with a valid uid, it sends the matching request. On success
 * the store's listeners get the matching notifier before the caller's wrapper is told. On error
 * the Throwable is mapped to an error type. The two listener methods add and remove wrappers in
 * the same store collection that those notifiers go through.
 */
package com.yandex.music.sdk.engine.backend.ixridex

import android.os.Looper
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.ixridex.IxriDex
import com.yandex.music.sdk.ixridex.IxriDexEventListener
import com.yandex.music.sdk.ixridex.IxriDexEventListener2
import com.yandex.music.sdk.ixridex.LikeUpdateEventListener2
import com.yandex.music.sdk.ixridex.DislikeNotifier
import com.yandex.music.sdk.ixridex.LikeNotifier
import com.yandex.music.sdk.ixridex.UndislikeNotifier
import com.yandex.music.sdk.ixridex.UnlikeNotifier
import api.tracks.IxriDexController
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId
import com.yandex.music.sdk.network.enqueue
import thread.dispatch.MainThreadDispatcher
import kotlin.concurrent.withLock
import playback.DislikeVisitor
import playback.LikeVisitor
import ixridex.IxriDexListenerWrapper
import ixridex.LikeUpdateListenerWrapper as LikeUpdateListenerWrapper2

/**
 * Every action method has the same shape and differs only in the visitor flag, the API call and
 * the notifier.
 */
internal class BackendIxriDex(val facade: Facade) : IxriDex.IxriDexStub() {

    /**
     * Bound to the main looper, so the visitor update, the user check and the request's enqueue
     * all start on the main thread whatever thread the caller used.
     */
    val mainExecutor = MainThreadDispatcher(Looper.getMainLooper())

    override fun undislike(misaLixAlbumId: MisaLixAlbumId, listener: IxriDexEventListener2) {
        mainExecutor.callOnMainThread {
            // A new wrapper is made for each call, so each result goes only to this call's
            // listener.
            val wrapper = IxriDexListenerWrapper(listener)
            // the track that is playing right now shows the new state at once
            if (facade.isTrackAvailable(misaLixAlbumId)) {
                val playbackFacade = facade.playbackFacade
                // The visitor is applied while the playback lock is held. If nothing is playing,
                // the safe call skips it, and the request below is still sent.
                playbackFacade.lock.withLock {
                    // False clears the dislike state on the playing track.
                    playbackFacade.activePlayback?.accept(DislikeVisitor(false))
                }
            }
            val likeController = facade.playbackStore
            val user = likeController.apiConfig.currentUser
            // A request needs both a non-null user and a valid uid. Otherwise no request is sent
            // and the caller gets NOT_AUTH_USER, but any visitor update above has already been
            // applied.
            if (user != null && user.hasValidUid()) {
                // Store listeners are notified before the caller's wrapper, so other observers see
                // the change first.
                val onSuccess = {
                    likeController.listeners.notify(UndislikeNotifier(misaLixAlbumId))
                    wrapper.onSuccess()
                }
                // The error type is derived from the throwable together with the controller.
                val onError = { error: Throwable -> wrapper.onError(IxriDexController.toErrorType(likeController, error)) }
                likeController.apiHolder.api
                    .removeDislike(user.uid, misaLixAlbumId.toString())
                    .enqueue({ onSuccess() }, onError)
            } else {
                wrapper.onError(IxriDexEventListener.ErrorType.NOT_AUTH_USER)
            }
        }
    }

    override fun like(misaLixAlbumId: MisaLixAlbumId, listener: IxriDexEventListener2) {
        mainExecutor.callOnMainThread {
            val wrapper = IxriDexListenerWrapper(listener)
            // the track that is playing right now shows the new state at once
            if (facade.isTrackAvailable(misaLixAlbumId)) {
                val playbackFacade = facade.playbackFacade
                playbackFacade.lock.withLock {
                    // True marks the playing track as liked at once, before the server answers.
                    playbackFacade.activePlayback?.accept(LikeVisitor(true))
                }
            }
            val likeController = facade.playbackStore
            val user = likeController.apiConfig.currentUser
            if (user != null && user.hasValidUid()) {
                val onSuccess = {
                    likeController.listeners.notify(LikeNotifier(misaLixAlbumId))
                    wrapper.onSuccess()
                }
                val onError = { error: Throwable -> wrapper.onError(IxriDexController.toErrorType(likeController, error)) }
                likeController.apiHolder.api
                    .addLike(user.uid, misaLixAlbumId)
                    .enqueue({ onSuccess() }, onError)
            } else {
                wrapper.onError(IxriDexEventListener.ErrorType.NOT_AUTH_USER)
            }
        }
    }

    override fun unlike(misaLixAlbumId: MisaLixAlbumId, listener: IxriDexEventListener2) {
        mainExecutor.callOnMainThread {
            val wrapper = IxriDexListenerWrapper(listener)
            // the track that is playing right now shows the new state at once
            if (facade.isTrackAvailable(misaLixAlbumId)) {
                val playbackFacade = facade.playbackFacade
                playbackFacade.lock.withLock {
                    // False clears the liked state on the playing track.
                    playbackFacade.activePlayback?.accept(LikeVisitor(false))
                }
            }
            val likeController = facade.playbackStore
            val user = likeController.apiConfig.currentUser
            if (user != null && user.hasValidUid()) {
                val onSuccess = {
                    likeController.listeners.notify(UnlikeNotifier(misaLixAlbumId))
                    wrapper.onSuccess()
                }
                val onError = { error: Throwable -> wrapper.onError(IxriDexController.toErrorType(likeController, error)) }
                likeController.apiHolder.api
                    .removeLike(user.uid, misaLixAlbumId.toString())
                    .enqueue({ onSuccess() }, onError)
            } else {
                wrapper.onError(IxriDexEventListener.ErrorType.NOT_AUTH_USER)
            }
        }
    }

    override fun removeLikeUpdateListener(listener: LikeUpdateEventListener2) {
        // Removal works only through equality: a fresh wrapper with no removal callback must
        // compare equal to the one that was added. This method runs on the caller's thread, not
        // through mainExecutor.
        val likeUpdateListenerWrapper = LikeUpdateListenerWrapper2(listener, null)
        facade.playbackStore.listeners.items.remove(likeUpdateListenerWrapper)
    }

    override fun dislike(misaLixAlbumId: MisaLixAlbumId, listener: IxriDexEventListener2) {
        mainExecutor.callOnMainThread {
            val wrapper = IxriDexListenerWrapper(listener)
            // the track that is playing right now shows the new state at once
            if (facade.isTrackAvailable(misaLixAlbumId)) {
                val playbackFacade = facade.playbackFacade
                playbackFacade.lock.withLock {
                    // True marks the playing track as disliked.
                    playbackFacade.activePlayback?.accept(DislikeVisitor(true))
                }
            }
            val likeController = facade.playbackStore
            val user = likeController.apiConfig.currentUser
            if (user != null && user.hasValidUid()) {
                val onSuccess = {
                    likeController.listeners.notify(DislikeNotifier(misaLixAlbumId))
                    wrapper.onSuccess()
                }
                val onError = { error: Throwable -> wrapper.onError(IxriDexController.toErrorType(likeController, error)) }
                likeController.apiHolder.api
                    .addDislike(user.uid, misaLixAlbumId)
                    .enqueue({ onSuccess() }, onError)
            } else {
                wrapper.onError(IxriDexEventListener.ErrorType.NOT_AUTH_USER)
            }
        }
    }

    override fun addLikeUpdateListener(listener: LikeUpdateEventListener2) {
        // The wrapper is given a callback that removes it from the store's listeners, so it can
        // drop itself later.
        val liWrapper = LikeUpdateListenerWrapper2(listener) { facade.playbackStore.listeners.remove(it) }
        val updateListeners = facade.playbackStore.listeners
        // The contains check stops a second equal wrapper from being added, so registering the
        // same listener twice leaves one entry as long as wrapper equality follows the listener.
        if (!updateListeners.items.contains(liWrapper)) {
            updateListeners.items.add(liWrapper)
        }
    }
}
