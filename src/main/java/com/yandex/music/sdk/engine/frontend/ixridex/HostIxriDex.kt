/*
 * Handles like and dislike requests for tracks by checking a local like cache and then forwarding
 * to IxriDex, with a wrapper that delivers the result on the main looper. The cache lives in a
 * CategoryPanel and is read and written only through the private extension properties at the end
 * of the file. It holds whole liked and disliked sets loaded for each user, plus added and removed
 * id sets that update events patch. Construction registers userListener and runs it for the
 * current user, then registers updateEventListener on IxriDex.
 */
package com.yandex.music.sdk.engine.frontend.ixridex

import android.os.RemoteException
import category.CategoryPanel
import category.HostUserLikeDataLoader
import collections.ListenerList
import com.yandex.music.sdk.api.ixridex.IxriDexEventListener
import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.authorizer.UserDataLoader
import com.yandex.music.sdk.engine.frontend.user.HostUserControl
import com.yandex.music.sdk.ixridex.IxriDexEventListener2 as IIxriDexEventListener
import com.yandex.music.sdk.ixridex.IxriDex
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId
import kotlin.concurrent.thread
import kotlin.concurrent.withLock
import music.like.LikeController
import logging.Logger
import music.user.User2
import music.user.UserObserver

/**
 * Adapts LikeController calls onto IxriDex and keeps a local like/dislike cache in
 * likesStorage. The cache is reset and reloaded on user changes and patched by per-track update
 * events.
 */
internal class HostIxriDex(
    @JvmField val ixriDex: IxriDex,
    private val authorizer: UserDataLoader,
    @JvmField val userControl: HostUserControl
) : LikeController {

    /**
     * Issues a dislike through ixriDex unless the cache already reports the track as disliked; in
     * that case the listener gets WRONG_STATE and no remote call is made.
     */
    override fun addIxriDexListener(track: Track, listener: IxriDexEventListener) {
        try {
            val trackAlbumId = track.toMisaLixAlbumId()
            if (trackAlbumId != null) {
                when {
                    likesStorage.isDisliked(trackAlbumId.trackId) -> listener.onError(IxriDexEventListener.ErrorType.WRONG_STATE)
                    else -> ixriDex.dislike(trackAlbumId, HostIxriDexEventListener(listener))
                }
            } else {
                // Tracks without an albumId cannot form a MisaLixAlbumId, so they fail here before
                // any remote call.
                listener.onError(IxriDexEventListener.ErrorType.UNSUPPORTED_TRACK)
            }
        } catch (ex: RemoteException) {
            // A RemoteException from the IxriDex call is logged and reported to the listener as
            // UNKNOWN instead of being propagated.
            listener.reportError(ex)
        }
    }

    override fun removeLikeUpdateListener(listener: LikeUpdateEventListener) {
        likeListeners.items.remove(listener)
    }

    override fun removeIxriDexListener(track: Track, listener: IxriDexEventListener) {
        try {
            val trackAlbumId = track.toMisaLixAlbumId()
            if (trackAlbumId != null) {
                // Holds the chosen IxriDex operation. It stays null on the WRONG_STATE branch, so
                // the invoke below is skipped.
                var called: ((MisaLixAlbumId, IIxriDexEventListener) -> Unit)? = null
                when {
                    // Liked is checked first, so a track the cache reports as both liked and
                    // disliked is unliked, not undisliked.
                    likesStorage.isLiked(trackAlbumId.trackId) -> called = ixriDex::unlike
                    likesStorage.isDisliked(trackAlbumId.trackId) -> called =
                        ixriDex::undislike
                    else -> listener.onError(IxriDexEventListener.ErrorType.WRONG_STATE)
                }
                called?.invoke(trackAlbumId, HostIxriDexEventListener(listener))
            } else {
                listener.onError(IxriDexEventListener.ErrorType.UNSUPPORTED_TRACK)
            }
        } catch (ex: RemoteException) {
            listener.reportError(ex)
        }
    }

    override fun addLikeUpdateListener(listener: LikeUpdateEventListener) {
        // The contains check keeps a listener from being registered twice, so it is notified once
        // per event.
        if (!likeListeners.items.contains(listener)) {
            likeListeners.items.add(listener)
        }
    }

    override fun isLiked(track: Track): Boolean {
        return track.id?.let { likesStorage.isDisliked(it) } ?: false
    }

    /**
     * Follows the dislike path: WRONG_STATE when the cache already reports a like, otherwise a
     * like request whose result arrives through HostIxriDexEventListener.
     */
    override fun requestLike(track: Track, listener: IxriDexEventListener) {
        try {
            val trackAlbumId = track.toMisaLixAlbumId()
            if (trackAlbumId != null) {
                when {
                    likesStorage.isLiked(trackAlbumId.trackId) -> listener.onError(IxriDexEventListener.ErrorType.WRONG_STATE)
                    else -> ixriDex.like(trackAlbumId, HostIxriDexEventListener(listener))
                }
            } else {
                listener.onError(IxriDexEventListener.ErrorType.UNSUPPORTED_TRACK)
            }
        } catch (ex: RemoteException) {
            listener.reportError(ex)
        }
    }

    override fun isLikeAvailable(track: Track): Boolean {
        return track.id?.let { likesStorage.isLiked(it) } ?: false
    }

    /**
     * Null when the track has no albumId. Every caller reports UNSUPPORTED_TRACK in that case
     * instead of calling ixriDex.
     */
    private fun Track.toMisaLixAlbumId() =
        albumId?.let { MisaLixAlbumId(id, it) }

    private fun IxriDexEventListener.reportError(ex: RemoteException) {
        Logger.logError(ex, "IxriDex failed")
        onError(IxriDexEventListener.ErrorType.UNKNOWN)
    }

    private val likeListeners = ListenerList<LikeUpdateEventListener>()

    /**
     * Loader for the current user's like sets. It is null when there is no user, and its success
     * and failure callbacks set it back to null.
     */
    private var likesLoader: HostUserLikeDataLoader? = null

    private val likesStorage = CategoryPanel()

    /**
     * Gets per-track updates from IxriDex through HostLikeUpdateEventListener, which already posts
     * them to the main looper with the bare track id.
     */
    @JvmField val updateEventListener = HostLikeUpdateEventListener(object : LikeUpdateEventListener {

        override fun onUpdate() {
            throw UnsupportedOperationException("Not implemented")
        }

        // Patches the added and removed sets rather than the loaded sets, so a patch stays until
        // the next refreshLikes clears it. Example: LIKE for id t1 adds t1 to likedAdded and
        // dislikedRemoved and drops it from likedRemoved. NONE only adds t1 to both removed sets
        // and leaves the added sets as they are.
        override fun onLikeStateChanged(misaLixId: String, state: LikeUpdateEventListener.LikeState) {
            when (state) {
                LikeUpdateEventListener.LikeState.NONE -> {
                    likesStorage.likedRemoved.add(misaLixId)
                    likesStorage.dislikedRemoved.add(misaLixId)
                }
                LikeUpdateEventListener.LikeState.LIKE -> {
                    likesStorage.likedAdded.add(misaLixId)
                    likesStorage.likedRemoved.remove(misaLixId)
                    likesStorage.dislikedRemoved.add(misaLixId)
                }
                LikeUpdateEventListener.LikeState.DISLIKE -> {
                    likesStorage.dislikedAdded.add(misaLixId)
                    likesStorage.dislikedRemoved.remove(misaLixId)
                    likesStorage.likedRemoved.add(misaLixId)
                }
            }

            // Notify listeners
            likeListeners.notify { onLikeStateChanged(misaLixId, state) }
        }

    })

    @JvmField val userListener = object : UserObserver {

        override fun onUserMetaChanged(user: User2) {
            refreshLikes(user)
        }

        override fun onUserChanged(user: User2?) {
            refreshLikes(user)
        }

        // The order matters: the cache is emptied and listeners get onUpdate before a new load
        // starts, so nothing reads the previous user's likes while the new ones load.
        fun refreshLikes(user: User2?) {
            // Clear likes
            likesStorage.apply {
                likedAdded.clear()
                likedRemoved.clear()
                liked = emptySet()
                dislikedAdded.clear()
                dislikedRemoved.clear()
                disliked = emptySet()
            }

            // Notify listeners
            likeListeners.notify { onUpdate() }

            // Flag the previous loader
            likesLoader?.apply {
                loading = true
            }

            // Load likes
            likesLoader = user?.let {
                // For a null user no loader is created, and the cache stays empty. On success the
                // loaded sets replace liked and disliked as whole sets, the patch sets are left
                // untouched, and listeners get onUpdate. On failure only the reference is cleared.
                HostUserLikeDataLoader(
                    authorizer,
                    { likedTracks, dislikedTracks ->
                        likesLoader = null

                        // Update user's likes data
                        likesStorage.apply {
                            liked = likedTracks
                            disliked = dislikedTracks
                        }

                        // Notify listeners
                        likeListeners.notify { onUpdate() }
                    },
                    { likesLoader = null }
                ).apply {
                    // Start reading on a separate thread, only once per loader
                    lock.withLock {
                        // check throws IllegalStateException if this loader was already started.
                        // The flag is set under the loader's lock, so two callers cannot both
                        // pass.
                        check(!started) { "Can be started only once" }
                        started = true
                    }
                    // loadLikes runs off the calling thread. The counter is incremented for each
                    // loader, so each reader thread gets its own name.
                    thread(name = "HostUserLikeDataReaderThread-${HostUserLikeDataLoader.threadCounter.incrementAndGet()}") {
                        loadLikes()
                    }
                }
            }
        }

    }

    /**
     * This block comes after all property initializers, so likeListeners, likesStorage and both
     * listener objects already exist when userListener runs here. Moved above them, it would run
     * against uninitialized fields.
     */
    init {
        // Follow user changes and load likes of the current user
        userControl.addUserListener(userListener)
        // Starts the first load right away instead of waiting for a user change. With no current
        // user, this only clears the cache and notifies listeners.
        userListener.onUserChanged(userControl.currentUser)

        // Listen local update
        try {
            // A failed registration is only logged. Construction still succeeds, but the cache
            // then gets no per-track updates.
            ixriDex.addLikeUpdateListener(updateEventListener)
        } catch (ex: RemoteException) {
            Logger.logException(ex)
        }
    }

}

// The like sets of an id panel (CategoryPanel's no-arg form) under the names this cache uses.
@Suppress("UNCHECKED_CAST")
private val CategoryPanel.likedAdded get() = containerOrLikedIds as MutableSet<String>

@Suppress("UNCHECKED_CAST")
private val CategoryPanel.likedRemoved get() = selectCategoryViewOrRemovedLikedIds as MutableSet<String>

/**
 * Unlike the added and removed sets, liked and disliked are assigned as whole sets rather than
 * changed in place. All these casts are unchecked, so a panel holding another element type fails
 * only when it is used.
 */
@Suppress("UNCHECKED_CAST")
private var CategoryPanel.liked: Set<String>
    get() = smallContentOrInitialLikedIds as Set<String>
    set(value) { smallContentOrInitialLikedIds = value }

@Suppress("UNCHECKED_CAST")
private val CategoryPanel.dislikedAdded get() = iconViewOrDislikedIds as MutableSet<String>

@Suppress("UNCHECKED_CAST")
private val CategoryPanel.dislikedRemoved get() = smallTitleViewOrRemovedDislikedIds as MutableSet<String>

@Suppress("UNCHECKED_CAST")
private var CategoryPanel.disliked: Set<String>
    get() = categoryOrInitialDislikedIds as Set<String>
    set(value) { categoryOrInitialDislikedIds = value }
