/*
 * Keeps like and dislike buttons in step with the current playable. The view, player and like
 * controller are set from outside, and the helper objects are built with this presenter.
 * updateButtons reads the current playable and the like controller, then sets the view's enabled,
 * liked and disliked state.
 */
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

class AttractiveButtonsPresenter @JvmOverloads constructor(
    val context: Context,
    val authReporter: ActionsListener,
    val onLikeCallback: (Boolean) -> Unit = {},
    val onDislikeCallback: (Boolean) -> Unit = {},
) {

    // Null until a view is attached; updateButtons does nothing while it is null.
    @JvmField var viewState: LikeDislikeButtons? = null

    @JvmField var player: Player? = null
    @JvmField var likesRepository: LikeController? = null
    @JvmField val likeHandler = TrackLikeActions(this)
    // Stored through a delegate built with this presenter, so setting it may run that delegate's
    // code.
    var currentPlayable: Playable? by TrackChangeObserver(null, this)
    @JvmField val playerListener = PlayerEventListener(this)
    @JvmField val dislikeHandler = LikeUpdateListener(this)
    private val stateSnapshot = TrackLikeChecker()

    fun updateButtons() {
        val view = viewState ?: return
        val playable = currentPlayable
            ?.takeIf {
                it.accept(stateSnapshot) == true
            }

        view.setEnabled(playable != null)
        // Each flag falls back to false when there is no playable, MusicHelpers.toTrack gives
        // null, or no like controller is set.
        view.setLiked(playable
            ?.let(MusicHelpers::toTrack)
            ?.let {
                likesRepository?.isLikeAvailable(it) ?: false
            }
            ?: false)
        view.setDisliked(playable
            ?.let(MusicHelpers::toTrack)
            ?.let {
                likesRepository?.isLiked(it) ?: false
            }
            ?: false)
    }
}
