/*
 * Holds the play queue, cursor and current-track state, and turns queue positions into tracks
 * loaded on the player facade. The cursor must first be set through applyCursor, which
 * replaceTracks and setShuffle also call, before doSetCurrentTrack or next read it. findCandidate
 * steps the cursor with a repeat-mode function, skips tracks the access policy refuses, and builds
 * a TrackCandidate with metadata and actions. startPlayback records that candidate and loads it.
 * The candidate's actions are published only when loading completes.
 */
package com.yandex.music.sdk.playback.conductor

import app.music.authorizer.Authorizer
import playback2.BaseTrack
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import com.yandex.music.sdk.playback.PlaybackId
import app.playback.queue.PlaybackQueue
import app.playback.queue.QueueCursor
import app.playback.queue.QueueManager
import app.playback.queue.TrackInfo
import com.yandex.music.sdk.playerfacade.PlaybackCallback as DeepLinkCallback
import com.yandex.music.sdk.playerfacade.PlayerFacade2 as PlayerFacade
import com.yandex.music.sdk.storage.preferences.PlayerControlsPreferences
import app.music.util.MusicHelpers
import collections.ListenerList
import com.yandex.music.sdk.playback.conductor.PlaybackConductorListener as ActionsListener
import app.div.MusicUtils.stepBackIfPossible
import utils.toMetadata

internal class PlaybackConductor(
    val authorizer: Authorizer,
    val playerFacade: PlayerFacade,
    private val preferences: PlayerControlsPreferences,
    val keepCursorForUser: Boolean,
    val accessController: TrackAccessPolicy
) {
    /**
     * The lambda is true only when shuffle memory is enabled, a user is signed in and that user's
     * stored shuffle flag is set.
     */
    val queueManager: QueueManager = QueueManager {
        val currentUser = authorizer.currentUser
        preferences.shuffleMemoryEnabled && currentUser != null && preferences.getShuffle(currentUser)
    }
    val listeners: ListenerList<ActionsListener> = ListenerList()

    /**
     * While this is null, findCandidate returns null and next returns false; replaceTracks sets it
     * from the queue description.
     */
    var contentId: ContentId? = null

    lateinit var cursor: QueueCursor
    var position: Long = 0L
    var playingTrack: BaseTrack? = null
    var currentTrack: BaseTrack? = null
    /**
     * Stays -1 until the first successful startPlayback, which sets it to the candidate's resolved
     * cursor index.
     */
    var currentIndex: Int = -1
    var repeatMode: RepeatMode = RepeatMode.NONE

    var availableActions: PlaybackActions = PlaybackActions.EMPTY
        set(value) {
            // Equal values are dropped, so listeners only hear about real changes.
            if (value == field) return

            field = value
            listeners.notify { setActions(value) }
        }

    /**
     * The error lambda runs only on failure, either when the track is unavailable or when no
     * playable candidate is found from the position.
     */
    fun playIfAvailable(
        available: Boolean,
        position: Int,
        playWhenReady: Boolean,
        error: () -> TrackAccessEventListener.ErrorType
    ): ApplyResult {
        if (!available) return ApplyResult.Failure(error())

        return if (doSetCurrentTrack(position, playWhenReady)) ApplyResult.Success else ApplyResult.Failure(error())
    }

    fun doSetCurrentTrack(position: Int, paused: Boolean): Boolean {
        // Needs a cursor from an earlier applyCursor, since the lateinit property throws
        // otherwise.
        cursor.index = position

        // The candidate comes from stepping the cursor with the repeat mode's next, skipping
        // refused tracks, so it need not be the track at the position.
        val candidate = findCandidate(cursor, RepeatMode::next, trackToPlay = null)
        return startPlayback(candidate, paused, deepLinkCallback = null)
    }

    fun startPlayback(
        candidate: TrackCandidate?, playWhenReady: Boolean, deepLinkCallback: DeepLinkCallback?
    ): Boolean {
        // A null candidate changes no state and reports false.
        if (candidate == null) return false

        currentTrack = candidate.track
        playingTrack = candidate.track
        currentIndex = candidate.position
        // Resetting to 0 keeps applyCursor's position >= 3_500 flag false for the new track.
        position = 0
        // Actions are published only once the facade reports completion, then the wrapped
        // callback, if any, is forwarded to.
        playerFacade.load(candidate.metadata, playWhenReady, object : DeepLinkCallback.DelegatingCallback(deepLinkCallback) {
            override fun onCompleted() {
                availableActions = candidate.actions
                delegate?.onCompleted()
            }
        })
        return true
    }

    fun next(userControl: Boolean): Boolean {
        if (contentId == null) return false

        // userControl is passed through as playWhenReady.
        return startPlayback(findCandidate(cursor, RepeatMode::next, trackToPlay = null), userControl, deepLinkCallback = null)
    }

    fun getQueue(): PlaybackQueue? = queueManager.queue

    fun replaceTracks(tracks: List<BaseTrack>, position: Int, shuffleOrder: List<Int>?, description: PlaybackDescription?) {
        val queue = queueManager.queue ?: return

        // contentId is updated before the checks below, so a failing check throws
        // IllegalStateException with the new contentId already stored.
        val newDescription = description ?: queue.description
        val oldTrack = currentTrack
        contentId = newDescription.contentId

        check(tracks.isNotEmpty()) { "incorrect empty track list queue" }
        // For example, three tracks with position 3 fails, since the indices are 0..2.
        check(position in tracks.indices) { "incorrect $position position in ${tracks.size} tracks list" }
        check(shuffleOrder == null || shuffleOrder.size == tracks.size) {
            "incorrect order size ${shuffleOrder?.size} while expected ${tracks.size}"
        }

        val newTracks = tracks.toMutableList()
        if (oldTrack != null) {
            val oldTrackId = oldTrack.trackId
            // A null trackId never matches. With matching ids, such as 42 in both, the old
            // instance is reused, so the candidate check below can skip reloading.
            if (oldTrackId != null && tracks[position].trackId == oldTrackId) {
                // The same track stays at this position: keep the instance that is already playing
                newTracks[position] = oldTrack
            }
        }
        val internalQueue = queueManager.queue
        // Track infos are built from the passed list, not from newTracks with the reused instance.
        queueManager.queue = internalQueue.copy(
            tracks = newTracks,
            order = shuffleOrder,
            description = newDescription,
            trackInfos = queueManager.buildTrackInfo(tracks, newDescription)
        )
        val newCursor = queueManager.queue.createCursor()
        newCursor.index = position
        applyCursor(newCursor)

        val candidate = findCandidate(cursor, RepeatMode::next, trackToPlay = null)
        // No candidate clears the player and turns shuffle off for listeners. A different track
        // starts playing. The same track keeps playing untouched.
        when {
            candidate == null -> {
                playerFacade.load(null, false, null)
                listeners.notify { setShuffle(false) }
            }
            oldTrack != candidate.track -> {
                startPlayback(candidate, playWhenReady = true, deepLinkCallback = null)
            }
        }
    }

    fun findCandidate(cursor: QueueCursor, next: RepeatMode.(QueueCursor) -> BaseTrack?, trackToPlay: BaseTrack?): TrackCandidate? {
        val contentId = contentId ?: return null
        val playbackId = PlaybackId.PlaybackQueueId(contentId)
        val repeatMode = repeatMode
        // An explicit trackToPlay replaces the first step; otherwise no next track means no
        // candidate.
        val trackToPlay = trackToPlay ?: next.invoke(repeatMode, cursor) ?: return null
        var track = trackToPlay
        // The starting index is saved so a failed search can put the cursor back.
        val returnTo = cursor.resolveIndex(cursor.index)
        // Refused tracks are skipped by stepping again. Running out of tracks or returning to the
        // first track tried restores the cursor and returns null.
        while (!accessController.canPlayTrack(track)) {
            track = next.invoke(repeatMode, cursor) ?: run {
                cursor.index = returnTo
                stepBackIfPossible(cursor)
                return null
            }
            if (track == trackToPlay) {
                // Went round the whole queue without finding a playable track
                cursor.index = returnTo
                stepBackIfPossible(cursor)
                return null
            }
        }


        // The restriction result becomes the candidate's preview flag.
        val isRestricted = accessController.isRestrictedForPlayback(playbackId, track)
        // Resolved after skipping, so it points at the chosen track.
        val trackIndex = cursor.resolveIndex(cursor.index)

        return TrackCandidate(
            track,
            trackIndex,
            isRestricted,
            (getQueue() as QueueManager.Queue?)?.getTrackInfo(track),
            PlaybackActions(
                false,
                repeatMode.hasPrevious(cursor),
                repeatMode.hasNext(cursor)
            )
        )
    }

    fun setShuffle(shuffle: Boolean) {
        val isShuffled = queueManager.hasQueue()
        // The requested state is compared with queueManager.hasQueue(), and on a match nothing
        // changes.
        if (shuffle == isShuffled) {
            val logger = xz.a_2.a
            logger.x("PlaybackConductor")
            logger.q("shuffle is already $isShuffled")
            return
        }

        val cursor = if (shuffle) {
            val currentTrack = currentTrack
            val internalQueue = queueManager.queue
            queueManager.queue = internalQueue.copy(
                order = MusicHelpers.shuffleTracks(internalQueue.tracks, currentTrack)
            )
            queueManager.queue.createCursor().apply {
                if (currentTrack != null) {
                    next()
                }
            }
        } else {
            val currentTrack = currentTrack
            val internalQueue = queueManager.queue
            queueManager.queue = internalQueue.copy(order = null)
            queueManager.queue.createCursor().also { cursor ->
                if (currentTrack != null) {
                    // A current track missing from the unshuffled queue throws
                    // IllegalStateException; otherwise the cursor is placed on it and stepped
                    // once.
                    val index = cursor.indexOfFirst { it == currentTrack }.takeUnless { it == -1 }
                        ?: error("currentTrack: $currentTrack not found while normalize")
                    cursor.index = index
                    cursor.next()
                }
            }
        }

        applyCursor(cursor)
        // The flag is stored only after the new cursor has been applied.
        preferences.setShuffle(authorizer.currentUser, shuffle)
    }

    /**
     * Outcome of playIfAvailable; Failure carries the error type from the caller's lambda.
     */
    sealed interface ApplyResult {
        object Success : ApplyResult
        object Skipped : ApplyResult

        data class Failure(val error: TrackAccessEventListener.ErrorType) : ApplyResult
    }

    companion object {
        /**
         * Forwards unchanged to the given conductor's playIfAvailable.
         */
        fun checkAccess(available: Boolean, conductor: PlaybackConductor, position: Int, playWhenReady: Boolean, error: () -> TrackAccessEventListener.ErrorType) =
            conductor.playIfAvailable(available, position, playWhenReady, error)
    }

    data class TrackCandidate(
        val track: BaseTrack,
        val position: Int,
        val preview: Boolean,
        val trackInfo: TrackInfo?,
        val actions: PlaybackActions,
    ) {
        /**
         * Built once when the candidate is created, from the track, preview flag and track info.
         */
        val metadata = track.toMetadata(
            preview = preview, album = trackInfo?.albumId, fragmentId = trackInfo?.fromId
        )
    }

    /**
     * Replaces the cursor, recomputes the actions and notifies listeners. checkNotNull throws when
     * the queue manager has no queue.
     */
    fun applyCursor(cursor: QueueCursor, onChanged: (() -> Unit)? = {}) {
        this.cursor = cursor

        availableActions = PlaybackActions(
            position >= 3_500L,
            repeatMode.hasPrevious(cursor),
            repeatMode.hasNext(cursor)
        )

        listeners.notifyQueueChanged(checkNotNull(queueManager.queue), onChanged)
    }
}
