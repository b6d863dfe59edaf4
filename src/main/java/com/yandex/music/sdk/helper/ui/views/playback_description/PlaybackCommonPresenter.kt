/*
 * Connects player controls to playback state in both directions. controlsListener handles the
 * user's toggles for quality, repeat mode and shuffle. Each toggle is reported to BigPlayerEvent,
 * written to contentControl or playback, and confirmed by a message sent through
 * MusicSdkUiImpl.getStorage().onResult. The other listener objects receive state changes and
 * redraw viewHolder's texts and buttons. All collaborators are nullable vars assigned from
 * outside, and each update quietly skips whatever is still null.
 */
package com.yandex.music.sdk.helper.ui.views.playback_description

import music.user.MusicUserApi
import music.user.User2
import music.user.UserObserver
import android.content.Context
import music.player.listener.PlayerListener
import com.yandex.music.sdk.api.content.ContentId
import com.yandex.music.sdk.api.content.control.ContentControl
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.api.playercontrol.playback.Playback.RepeatMode
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.MusicSdkUiImpl
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent
import app.playback.control.QualityListener
import app.playerui.PlayerControlsView
import playback.listener.PlaybackListener
import app.radio.CurrentStationSource
import app.radio.RadioPlayback.RadioActions as Actions
import radio.StationObserver
import ru.syreno.zeasn.tv.R
import theme.resolveAttrResourceId

internal class PlaybackCommonPresenter(
    private val context: Context
) {

    /**
     * Each handler receives the state the click asked for, and the button click bindings supply
     * that target state.
     */
    val controlsListener = object : PlayerControlsView.Listener {

        override fun onZalroVelChanged(isHigh: Boolean) {
            bigPlayerEvent.reportHq(isHigh)

            // If contentControl is null, the request is still reported and the message is still
            // shown, but no quality is set.
            contentControl?.quality =
                if (isHigh) {
                    ContentControl.Quality.HIGH
                } else {
                    ContentControl.Quality.NORMAL
                }

            MusicSdkUiImpl.getStorage().onResult(context.getString(
                if (isHigh) {
                    R.string.music_sdk_helper_toast_hq_on
                } else {
                    R.string.music_sdk_helper_toast_hq_off
                }
            ))
        }

        override fun onRepeatModeChanged(mode: RepeatMode) {
            // Cycles through the modes, so a click while in ALL asks for ONE, and a click while in
            // ONE goes back to NONE.
            val next = when (mode) {
                RepeatMode.NONE -> RepeatMode.ALL
                RepeatMode.ALL -> RepeatMode.ONE
                RepeatMode.ONE -> RepeatMode.NONE
            }

            bigPlayerEvent.reportRepeat(next)

            playback?.repeatMode = next

            MusicSdkUiImpl.getStorage().onResult(context.getString(when (next) {
                RepeatMode.NONE -> R.string.music_sdk_helper_repeat_none
                RepeatMode.ONE -> R.string.music_sdk_helper_repeat_one
                RepeatMode.ALL -> R.string.music_sdk_helper_repeat_all
            }))
        }

        override fun onPlayerControlsChanged(shuffle: Boolean) {
            bigPlayerEvent.reportShuffle(shuffle)

            playback?.isShuffled = shuffle

            MusicSdkUiImpl.getStorage().onResult(context.getString(
                if (shuffle) {
                    R.string.music_sdk_helper_shuffle_enabled
                } else {
                    R.string.music_sdk_helper_shuffle_disabled
                }
            ))
        }
    }

    /**
     * Every view update goes through this holder, so nothing is drawn until it is assigned.
     */
    var viewHolder: PlayerControlsView? = null

    var player: Player? = null

    var playback: Playback? = null

    var contentControl: ContentControl? = null

    /**
     * Supplies the current user when updateButtons is called without a user.
     */
    var contentSource: MusicUserApi? = null

    val qualityListener = object : QualityListener {
        override fun onQualityChanged(quality: ContentControl.Quality) {
            updateButtons(quality = quality)
        }
    }

    val userObserver = object : UserObserver {
        override fun onUserChanged(user: User2?) {
            updateButtons(user = user)
        }
    }

    val queueListener = object : PlaybackListener {
        override fun onShuffleChanged(shuffle: Boolean) = setShuffle(shuffle)

        override fun onPlaybackActionsChanged(actions: Playback.PlaybackActions) = Unit

        override fun onPlaybackChanged(queue: PlaybackQueue) {
            viewHolder?.run {
                // Takes the first two components of queue.items as the content id and its
                // accompanying data.
                val (contentId, facts) = queue.items
                val count = queue.size

                val header: String
                // For album, artist and playlist ids, the accompanying data is cast to String? and
                // null becomes empty. For track lists, the description is a fixed string chosen by
                // the tracks context.
                val description = when (contentId) {
                    is ContentId.AlbumId -> {
                        header = context.getString(R.string.music_sdk_helper_playback_description_header_album)
                        (facts as String?).orEmpty()
                    }
                    is ContentId.ArtistId -> {
                        header = context.getString(R.string.music_sdk_helper_playback_description_header_artist)
                        (facts as String?).orEmpty()
                    }
                    is ContentId.PlaylistId -> {
                        header = context.getString(R.string.music_sdk_helper_playback_description_header_playlist)
                        (facts as String?).orEmpty()
                    }
                    is ContentId.TracksId -> {
                        header = context.getString(R.string.music_sdk_helper_playback_description_header_tracks)
                        when (contentId.tracksContext) {
                            ContentId.TracksId.Context.VARIOUS ->
                                context.getString(R.string.music_sdk_helper_playback_description_title_tracks)
                            ContentId.TracksId.Context.MY_TRACKS ->
                                context.getString(R.string.music_sdk_helper_playback_description_title_collection)
                            ContentId.TracksId.Context.MY_DOWNLOADS ->
                                context.getString(R.string.music_sdk_helper_playback_description_title_cached)
                            ContentId.TracksId.Context.SEARCH ->
                                context.getString(R.string.music_sdk_helper_playback_description_title_search)
                        }
                    }
                }.orEmpty()

                tertiaryText?.text = description

                // An empty description falls back to the tracks header. For example, an album
                // whose data is null shows the tracks header with a blank tertiary line.
                primaryText?.text = if (description.isEmpty()) {
                    context.getString(R.string.music_sdk_helper_playback_description_header_tracks)
                } else {
                    header
                }

                // The count selects the plural form and also fills the placeholder, so 1 and 5 can
                // produce different wording.
                secondaryText?.text = context.resources.getQuantityString(
                    R.plurals.music_sdk_helper_playback_description_track_count,
                    count,
                    count
                )

                // Resyncs the shuffle binding with playback's flag whenever the queue changes.
                playback?.let {
                    setShuffle(it.isShuffled)
                }
            }
        }

        override fun onRepeatModeChanged(mode: RepeatMode) {
            viewHolder?.run {
                // The click passes the current mode, and controlsListener.onRepeatModeChanged
                // converts it into the next one.
                playButton?.setOnClickListener { listener?.onRepeatModeChanged(mode) }

                playButton?.setImageResource(
                    context.resolveAttrResourceId(
                        when (mode) {
                            RepeatMode.NONE, RepeatMode.ALL ->
                                R.attr.music_sdk_helper_ic_repeat_colored
                            RepeatMode.ONE ->
                                R.attr.music_sdk_helper_ic_repeat_one_colored
                        }
                    )
                )

                // NONE and ALL share one icon, so the activated state is what tells them apart;
                // ONE uses its own icon.
                playButton?.isActivated = when (mode) {
                    RepeatMode.NONE -> false
                    RepeatMode.ALL, RepeatMode.ONE -> true
                }
            }
        }
    }

    val stationListener = object : StationObserver {
        override fun onActionsChanged(actions: Actions) {
            // Do nothing
        }

        override fun onCurrentStationChanged(currentStation: CurrentStationSource) {
            // Do nothing
        }
    }

    val playerListener = object : PlayerListener {

        override fun onActionsChanged(playerActions: Player.PlayerActions) = Unit

        override fun onError(errorType: Player.ErrorType) = Unit

        override fun onStateChanged(state: Player.State) = Unit

        override fun onProgressChanged(progress: Double) {
            // Do nothing
        }

        override fun onVolumeChanged(volume: Float) {
            // Do nothing
        }

        override fun onPlaybackCompleted() {
            // Do nothing
        }

        // Re-enables both buttons whenever a new playable starts.
        override fun onPlayableChanged(playable: Playable) {
            viewHolder?.hqButton?.isEnabled = true

            viewHolder?.playButton?.isEnabled = true
        }
    }

    /**
     * Each default argument reads the live value, so a callback that supplies only the user or
     * only the quality still takes the other from contentSource or contentControl.
     */
    private fun updateButtons(
        user: User2? = contentSource?.currentUser,
        quality: ContentControl.Quality? = contentControl?.quality
    ) {
        viewHolder?.run {
            val isHigh = quality == ContentControl.Quality.HIGH
            // Counts as Plus only when a user is present and its isPlus is true; a null user hides
            // the button.
            val isPlus = user?.isPlus == true

            // Binds the click to request the opposite of the quality just drawn, so every redraw
            // refreshes which way the toggle goes.
            qualityButton?.setOnClickListener { listener?.onZalroVelChanged(!isHigh) }

            qualityButton?.isActivated = isHigh

            // The button is visible only when both the Plus condition and the holder's own
            // zalroVelVisible flag are true.
            hqVisible = isPlus && zalroVelVisible
        }
    }

    /**
     * Created on the first report, which comes from a user toggle.
     */
    private val bigPlayerEvent by lazy { BigPlayerEvent() }

    /**
     * Binds the click to ask for the opposite of the shuffle state it is given, and marks the
     * button activated while shuffle is on.
     */
    private fun setShuffle(shuffle: Boolean) {
        viewHolder?.run {
            hqButton?.setOnClickListener { listener?.onPlayerControlsChanged(!shuffle) }
            hqButton?.isActivated = shuffle
        }
    }
}
