/*
 * Keeps an observable snapshot of music playback for the UI by receiving callbacks from the music
 * SDK and copying them into LiveData fields. PlaybackListener switches between ordinary playback
 * and radio. It registers queueListener or radioListener on the new source and pushes that
 * source's current queue right away, and from then on those listeners feed applyPlaybackQueue,
 * applyRadioQueue and applyRadioStation. PlayerListener tracks the current playable, its progress,
 * its like state and its position in the queue. The track list before the explicit filter is kept
 * in tracks so the filter can be reapplied later, while queue and queueIndex hold what is shown,
 * and all values are written through LiveData's value setter, which has to run on the main thread.
 */
package ru.syreno.domain.music

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.music.content.ContentMappers
import app.music.content.ProgressData
import app.music.content.Row
import app.music.content.TrackIndexFinder
import app.music.content.TrackMatcher
import app.music.content.TrackQueueFactory
import app.music.content.isExplicit
import app.playback2.ExperimentsContainer as PlaybackControl
import app.radio.CurrentStationSource
import app.radio.RadioPlayback
import app.radio.RadioPlaybackQueue
import app.state.AppComponents
import com.yandex.music.sdk.api.content.ContentId
import com.yandex.music.sdk.api.content.control.ContentControl
import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.media.data.lyrics.SyncLyrics
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue
import com.yandex.music.sdk.api.playercontrol.playback.TrackAccessEventListener
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.engine.frontend.playercontrol.playback.HostPlayback
import com.yandex.music.sdk.engine.frontend.playercontrol.radio.HostRadioPlayback
import ru.syreno.domain.model.MusicEntity
import ru.syreno.zeasn.tv.R

/**
 * The six listener fields are the objects to hand to the SDK. Session and context are assigned
 * from outside and are read with null checks, so while they are unset, texts fall back to empty
 * strings and like state is not computed.
 */
class PlayerDelegate {
    @JvmField val playerListener = PlayerListener()
    @JvmField val queueListener = PlaybackQueueListener()
    @JvmField val radioListener = RadioQueueListener()
    @JvmField val qualityListener = QualityListener()
    @JvmField val likeListener = LikeUpdateListener()
    @JvmField val playbackListener = PlaybackListener()

    @JvmField val currentEntity = MutableLiveData<MusicEntity?>(null)
    @JvmField var playback: Playback? = null
    @JvmField var radioPlayback: RadioPlayback? = null
    @JvmField val playbackDescription = MutableLiveData<PlaybackDescription?>(null)
    @JvmField val playerState: MutableLiveData<Player.State> = MutableLiveData()
    @JvmField var playable: Playable? = null
    /**
     * Tracks left after dropping those that are neither available nor liked, but before the
     * explicit filter. setExplicitFilter filters this list again without asking the SDK.
     */
    @JvmField var tracks: List<Track> = emptyList()
    @JvmField val queueState = MutableLiveData<QueueState>()
    @JvmField val progress: MutableLiveData<ProgressData> = MutableLiveData()
    @JvmField val queue: MutableLiveData<List<Track>> = MutableLiveData(emptyList())
    /**
     * Position of the current playable inside the filtered queue; it starts at -1 before any
     * playable has been matched.
     */
    @JvmField val queueIndex = MutableLiveData<Int>(-1)
    @JvmField val playableInfo = MutableLiveData<Row.MiniPlayerRow?>(null)

    @JvmField val playableId: MutableLiveData<String?> = MutableLiveData(null)
    @SuppressLint("StaticFieldLeak")
    @JvmField var session: AppComponents? = null
    @SuppressLint("StaticFieldLeak")
    @JvmField var context: Context? = null
    @JvmField var playbackControl: PlaybackControl? = null
    @JvmField val controls = MutableLiveData<PlayerControls?>(null)
    @JvmField val likeState = MutableLiveData<LikeUpdateEventListener.LikeState?>(null)
    @JvmField val lyrics = MutableLiveData<LyricsState?>(null)
    @JvmField val explicitFilterEnabled = MutableLiveData<Boolean?>(null)

    /**
     * Last emitted progress, which carries the duration. The SDK reports only a fraction, so
     * onProgressChanged takes the total time from here.
     */
    private val progressHolder = ProgressHolder()

    class ProgressHolder {
        var progress: ProgressData? = null
    }

    @JvmField var isActive = false

    data class PlaybackDescription(
        val header: String,
        val playback: String
    )

    data class PlayerControls(
        val isHqOn: Boolean,
        val isShuffled: Boolean,
        val repeatMode: Playback.RepeatMode
    )

    enum class SwitchType {
        NEXT, PREVIOUS
    }

    sealed class LyricsState {
        object LyricsLoading : LyricsState()

        data class Success(
            val syncLyrics: SyncLyrics,
            val forTrackId: String?
        ) : LyricsState()

        object LyricsError : LyricsState()

        object LyricsNone : LyricsState()
    }

    sealed class QueueState {
        object Hidden : QueueState()

        sealed class Unavailable : QueueState() {
            object Loading : Unavailable()
            object NoStation : Unavailable()
        }
    }

    inner class PlaybackQueueListener : playback.listener.PlaybackListener {
        override fun onPlaybackChanged(queue: PlaybackQueue) {
            // Shuffle is written into controls before the queue is read, because
            // applyPlaybackQueue chooses how to read tracks from controls.isShuffled.
            this@PlayerDelegate.updateControls(shuffled = playback?.isShuffled)
            applyPlaybackQueue(queue)
        }

        override fun onRepeatModeChanged(mode: Playback.RepeatMode) {
            this@PlayerDelegate.updateControls(repeatMode = mode)
        }

        override fun onShuffleChanged(shuffle: Boolean) = Unit

        override fun onPlaybackActionsChanged(actions: Playback.PlaybackActions) = Unit
    }

    inner class RadioQueueListener : app.radio.RadioListener {
        override fun onQueueChanged(queue: RadioPlaybackQueue) {
            applyRadioQueue(queue)
        }

        override fun onCurrentStationChanged(currentStation: CurrentStationSource) {
            applyRadioStation(currentStation)
        }

        override fun onAvailableActionsChanged(actions: RadioPlayback.RadioActions) = Unit
    }

    inner class PlayerListener : music.player.listener.PlayerListener {
        override fun onProgressChanged(totalPositionFraction: Double) {
            // Emits null until onPlayableChanged has seeded the holder. Once seeded, a fraction of
            // 0.25 on a 200000 ms track gives ProgressData(0.25, 200000), which is stored back for
            // the next update.
            this@PlayerDelegate.progress.value = progressHolder.progress?.let {
                ProgressData(totalPositionFraction, it.totalTimeMillis)
            }?.apply { progressHolder.progress = this }
        }

        override fun onStateChanged(state: Player.State) {
            this@PlayerDelegate.playerState.value = state
        }

        override fun onPlayableChanged(playable: Playable) {
            this@PlayerDelegate.playable = playable
            // Restarting at position 0 with the new duration supplies the total time that later
            // fractions are combined with.
            progressHolder.progress =
                ProgressData(0.0, playable.accept(ContentMappers.DURATION))
            playableInfo.value = playable.accept(TrackQueueFactory(playbackDescription.value, progress))
            playableId.value = playable.accept(ContentMappers.COVER_URI)
            session?.likeControl?.let {
                playable.accept(ContentMappers.TRACK)?.let { track ->
                    likeState.value = when {
                        it.isLikeAvailable(track) -> LikeUpdateEventListener.LikeState.LIKE
                        it.isLiked(track) -> LikeUpdateEventListener.LikeState.DISLIKE
                        else -> LikeUpdateEventListener.LikeState.NONE
                    }
                }
            }
            // The index is looked up in the current filtered queue, so it stays consistent with
            // what queue shows.
            updateQueueIndex(playable)
        }

        override fun onActionsChanged(playerActions: Player.PlayerActions) = Unit

        override fun onError(errorType: Player.ErrorType) = Unit

        override fun onPlaybackCompleted() = Unit

        override fun onVolumeChanged(f: Float) = Unit
    }

    inner class QualityListener : app.playback.control.QualityListener {
        override fun onQualityChanged(quality: ContentControl.Quality) {
            updateControls(hqOn = quality == ContentControl.Quality.HIGH)
        }
    }

    inner class LikeUpdateListener : LikeUpdateEventListener {
        override fun onUpdate() {
            // Rebuilds every value derived from the playable, like state included, from the
            // player's current playable; when no playable is present nothing changes.
            session?.playerControl?.player?.playable?.let {
                playerListener.onPlayableChanged(it)
            }
        }

        override fun onLikeStateChanged(misaLixId: String, state: LikeUpdateEventListener.LikeState) {
            playable?.accept(ContentMappers.TRACK)?.let {
                // Events for any other track id are ignored, so only the shown track's like state
                // is replaced.
                if (it.id == misaLixId) {
                    likeState.value = state
                }
            }
        }
    }

    private fun applyPlaybackQueue(playbackQueue: PlaybackQueue) {
        // The first value of the pair identifies what the queue was started from, and the second
        // is used as its title.
        val targetEntity = playbackQueue.items.first
        // Playlist kind "3" is shown as the favourites playlist
        val isFavorites = targetEntity is ContentId.PlaylistId &&
                targetEntity.kind == "3"
        // Favourites get fixed texts, while other sources build their texts only when context is
        // set; without context the result is null.
        val playbackDescription: PlaybackDescription? = if (isFavorites) {
            PlaybackDescription(
                context?.getString(R.string.hd_music_playback_description_header_tracks) ?: "",
                context?.getString(R.string.hd_music_favourites_playlist) ?: ""
            )
        } else context?.let {
            val playbackDescription =
                when (targetEntity) {
                    is ContentId.AlbumId, is ContentId.PlaylistId, is ContentId.ArtistId ->
                        playbackQueue.items.second ?: ""

                    is ContentId.TracksId ->
                        it.getString(
                            when (targetEntity.tracksContext) {
                                ContentId.TracksId.Context.VARIOUS -> R.string.hd_music_playback_description_title_tracks
                                ContentId.TracksId.Context.MY_TRACKS -> R.string.hd_music_playback_description_title_collection
                                ContentId.TracksId.Context.MY_DOWNLOADS -> R.string.hd_music_playback_description_title_cached
                                ContentId.TracksId.Context.SEARCH -> R.string.hd_music_playback_description_title_search
                            }
                        )
                }
            // An empty title falls back to the tracks header. For example, an album queue whose
            // title is null gets description "" and the tracks header instead of the album header.
            val header =
                if (playbackDescription.isEmpty()) {
                    it.getString(R.string.hd_music_playback_description_header_tracks)
                } else {
                    it.getString(
                        when (targetEntity) {
                            is ContentId.AlbumId -> R.string.hd_music_playback_description_header_album
                            is ContentId.ArtistId -> R.string.hd_music_playback_description_header_artist
                            is ContentId.PlaylistId -> R.string.hd_music_playback_description_header_playlist
                            is ContentId.TracksId -> R.string.hd_music_playback_description_header_tracks
                        }
                    )
                }
            PlaybackDescription(header, playbackDescription)
        }
        // A null description is published as two empty strings, so during playback observers get a
        // non-null value.
        this@PlayerDelegate.playbackDescription.value =
            playbackDescription ?: PlaybackDescription("", "")


        // When controls report shuffle, each index is read with getTrackAt instead of getTrack; if
        // controls are still null this counts as not shuffled. A queue of size 0 gives an empty
        // list.
        val source = controls.value?.isShuffled ?: false
        val items = (0 until playbackQueue.size).map {
            if (!source) playbackQueue.getTrack(it) else playbackQueue.getTrackAt(it)
        }
        tracks = items
            .filter { listOf(it.available(), it.isLiked).any { it == true } }

        queue.value = filterQueue(tracks)
        // The index is recomputed because replacing the queue can move the current playable to
        // another position.
        playable?.let { updateQueueIndex(playable = it) }
    }

    private fun applyRadioQueue(radioPlaybackQueue: RadioPlaybackQueue) {
        // Radio tracks skip the availability filter and go straight to the explicit filter.
        tracks = radioPlaybackQueue.tracks
        queue.value = filterQueue(tracks)
    }

    private fun applyRadioStation(station: CurrentStationSource) {
        this@PlayerDelegate.playbackDescription.value =
            PlaybackDescription(
                context?.getString(R.string.hd_music_playback_description_header_tracks) ?: "",
                station.station.title
            )
    }

    private fun updateControls(
        hqOn: Boolean? = null,
        shuffled: Boolean? = null,
        repeatMode: Playback.RepeatMode? = null
    ) {
        // Partial updates need a previous value to merge with, so every call is dropped until
        // controls hold a PlayerControls.
        val oldValue = controls.value ?: return
        controls.value = PlayerControls(
            hqOn ?: oldValue.isHqOn,
            shuffled ?: oldValue.isShuffled,
            repeatMode ?: (oldValue.repeatMode)
        )
    }

    private fun filterQueue(items: List<Track>): List<Track> {
        return items
            .filter { track ->
                explicitFilterEnabled.value != true || !track.isExplicit
            }
            .apply {
                // Runs only when the filter removed every track of a non-empty list, for example
                // three tracks that are all explicit with the filter on. queueState then becomes
                // NoStation if the content queue is null and is otherwise left unchanged, while an
                // empty input never touches it.
                if (items.isNotEmpty() && isEmpty()) {
                    queueState.value = if (session?.contentControl?.queue == null) {
                        QueueState.Unavailable.NoStation
                    } else {
                        return@apply
                    }
                }
            }
    }

    inner class PlaybackListener : app.playback2.PlaybackListener {
        override fun onPlaybackChanged(playback: Playback) {
            val hostPlayback = playback as HostPlayback
            // The entity id depends on the source type. A playlist with owner "u" and kind "3"
            // gives "u3", and track ids ["1","2"] give "1, 2" through joinToString's default
            // separator.
            currentEntity.value = MusicEntity.Content(
                (hostPlayback.actions?.items?.first)?.let {
                    when (it) {
                        is ContentId.AlbumId -> it.albumId
                        is ContentId.ArtistId -> it.artistId
                        is ContentId.PlaylistId -> "${it.owner}${it.kind}"
                        is ContentId.TracksId -> it.tracksIds.joinToString()
                    }
                }
            )

            // Ordinary playback and radio are exclusive, so the radio reference is cleared before
            // the new playback is stored.
            this@PlayerDelegate.radioPlayback = null
            this@PlayerDelegate.playback = playback
            this@PlayerDelegate.updateControls(shuffled = hostPlayback.isShuffled, repeatMode = hostPlayback.repeatMode)
            // After registering the listener, the current queue is applied at once instead of
            // waiting for the next change event.
            hostPlayback.addListener(queueListener)

            hostPlayback.actions?.let(::applyPlaybackQueue)
        }

        override fun onQueueChanged(playback: RadioPlayback) {
            val hostPlayback = playback as HostRadioPlayback
            currentEntity.value = MusicEntity.Radio(
                hostPlayback.currentStation?.station?.id?.let {
                    "${it.type}${it.tag}"
                }
            )
            // Mirrors onPlaybackChanged with the roles swapped: ordinary playback is cleared and
            // radio becomes the active source.
            this@PlayerDelegate.playback = null
            this@PlayerDelegate.radioPlayback = playback
            hostPlayback.addListener(radioListener)

            // The current queue and station are pushed immediately after registration; either one
            // is skipped while it is null.
            hostPlayback.queue?.let(::applyRadioQueue)
            hostPlayback.currentStation?.let(::applyRadioStation)
        }

        override fun onPlaybackStopped() {
            currentEntity.value = null
            // Listeners are removed while the references are still set, because once they are
            // nulled the old sources can no longer be reached.
            this@PlayerDelegate.playback?.removeListener(this@PlayerDelegate.queueListener)
            this@PlayerDelegate.radioPlayback?.removeListener(this@PlayerDelegate.radioListener)
            this@PlayerDelegate.playback = null
            this@PlayerDelegate.radioPlayback = null
            this@PlayerDelegate.playbackDescription.value = null
            // tracks, playable and queueIndex keep their last values here; only the published
            // queue is emptied.
            this@PlayerDelegate.queue.value = emptyList()
        }
    }

    fun setExplicitFilter(enableExplicit: Boolean) {
        // The stored tracks are filtered again at once, and the index is recomputed because
        // positions shift when explicit tracks appear or disappear.
        session?.playerControl?.setPlaybackEnabled(enableExplicit)
        explicitFilterEnabled.value = enableExplicit
        queue.value = filterQueue(tracks)
        playable?.let { updateQueueIndex(it) }
    }

    /**
     * Passed to play so that the outcome of a track access request is accepted and ignored.
     */
    private object NoOpTrackAccessListener : TrackAccessEventListener {
        override fun onSuccess() = Unit
        override fun onError(error: TrackAccessEventListener.ErrorType) = Unit
    }

    private fun updateQueueIndex(playable: Playable) {
        val index = playable.accept(TrackIndexFinder(queue.value ?: listOf()))!!
        // LiveData notifies observers on every assignment, so the value is written only when the
        // index actually changes.
        if (queueIndex.value != index) queueIndex.value = index
    }

    companion object {
        private val NO_OP_LISTENER = NoOpTrackAccessListener
    }

    fun playTrackIfNeeded(player: Player, track: Track) {
        // Plays only when ordinary playback is active and the player's current playable does not
        // match the track. If playback is null the check is not true, but the safe call below then
        // does nothing, so radio never receives the track.
        if (
            playback?.let { playback ->
                player.playable?.accept(TrackMatcher(track))
            } != true
        ) {
            playback?.play(track, NO_OP_LISTENER)
        }
    }
}
