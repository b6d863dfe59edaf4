package com.yandex.music.sdk.helper.ui.views.common.buttons

import app.ui.buttons.PlayButtonCallbacks
import buttons.PlayButtonModel
import app.ui.buttons.PlayButtonStateObserver
import app.ui.buttons.PlayableChangeObserver
import app.ui.buttons.PlaybackControlListener
import app.ui.buttons.PlayerStateListener
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.ui.views.PlayButtonState

class PlayButtonPresenter(
    private val host: PlaybackControlListener,
    private val onPlayCallback: () -> Unit = {},
    private val onPauseCallback: () -> Unit = {}
) {

    private var playButtonView: PlayButtonModel? = null
    private var player: Player? = null
    private var track: Track? = null
    private val playListener = PlayButtonCallbacks(this)
    private var currentPlayable: Playable? by PlayableChangeObserver(null, this)
    private var playButtonState: PlayButtonState by PlayButtonStateObserver(PlayButtonState.PAUSED, this)
    private val stateListener = PlayerStateListener(this)

    // Does nothing until a view is bound; the view shows PAUSED until playButtonState is
    // reassigned.
    private fun updateView() {
        val view = playButtonView ?: return

        view.state = playButtonState
        // Availability depends only on a playable being current, not on the play state.
        view.available = currentPlayable != null
    }
}
