/*
 * Holds the state of a play button and pushes it to an attached view. The playable and the button
 * state are stored through delegates built with this presenter, and updateView copies them onto
 * the view.
 */
package com.yandex.music.sdk.helper.ui.views.common.buttons

import app.ui.buttons.PlayButtonCallbacks
import app.ui.buttons.PlayButtonView as PlayButtonModel
import app.ui.buttons.PlayButtonStateObserver
import app.ui.buttons.PlayableChangeObserver
import app.ui.buttons.PlaybackControlListener
import app.ui.buttons.PlayerStateListener
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.ui.views.PlayButtonState

class PlayButtonPresenter @JvmOverloads constructor(
    val host: PlaybackControlListener,
    val onPlayCallback: () -> Unit = {},
    val onPauseCallback: () -> Unit = {}
) {

    @JvmField var playButtonView: PlayButtonModel? = null
    @JvmField var player: Player? = null
    @JvmField var track: Track? = null
    @JvmField val playListener = PlayButtonCallbacks(this)
    var currentPlayable: Playable? by PlayableChangeObserver(null, this)
    // Starts as PAUSED. Like currentPlayable, it is set through a delegate built with this
    // presenter.
    var playButtonState: PlayButtonState by PlayButtonStateObserver(PlayButtonState.PAUSED, this)
    @JvmField val stateListener = PlayerStateListener(this)

    fun updateView() {
        // Returns without effect when no view is attached. Otherwise the button shows the stored
        // state and is available only while a playable is set.
        val view = playButtonView ?: return

        view.setState(playButtonState)
        view.setAvailable(currentPlayable != null)
    }
}
