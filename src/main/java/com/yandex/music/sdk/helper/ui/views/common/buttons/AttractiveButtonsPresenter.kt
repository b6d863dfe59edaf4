package com.yandex.music.sdk.helper.ui.views.common.buttons

import android.content.Context
import app.ui.buttons.ActionsListener
import app.ui.buttons.LikeDislikeButtons
import app.ui.buttons.LikeUpdateListener
import app.ui.buttons.PlayerEventListener
import app.ui.buttons.TrackChangeObserver
import app.ui.buttons.TrackLikeActions
import app.ui.buttons.TrackLikeChecker
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.player.Player
import music.like.LikeController
import app.music.util.MusicHelpers

/**
 * Holds like and dislike button state for the current playable; nothing is shown until viewState
 * is set.
 */
class AttractiveButtonsPresenter(
    private val context: Context,
    private val authReporter: ActionsListener,
    private val onLikeCallback: (Boolean) -> Unit = {},
    private val onDislikeCallback: (Boolean) -> Unit = {},
) {

    private var viewState: LikeDislikeButtons? = null

    private var player: Player? = null
    private var likesRepository: LikeController? = null
    private val likeHandler = TrackLikeActions(this)
    private var currentPlayable: Playable? by TrackChangeObserver(null, this)
    private val playerListener = PlayerEventListener(this)
    private val dislikeHandler = LikeUpdateListener(this)
    private val stateSnapshot = TrackLikeChecker()

    private fun updateButtons() {
        val view = viewState ?: return
        // A playable rejected by the TrackLikeChecker visitor counts as none, which disables the
        // buttons.
        val playable = currentPlayable
            ?.takeIf {
                it.accept(stateSnapshot)
            }

        view.enabled = playable != null
        // With no LikeController, or a playable MusicHelpers cannot turn into a track, both flags
        // fall back to false.
        view.liked = playable
            ?.let(MusicHelpers::toTrack)
            ?.let {
                likesRepository?.isLikeAvailable(it) ?: false
            }
            ?: false
        view.disliked = playable
            ?.let(MusicHelpers::toTrack)
            ?.let {
                likesRepository?.isLiked(it) ?: false
            }
            ?: false
    }
}
