/*
 * Reduces the player's four states to the three a play button shows.
 */
package com.yandex.music.sdk.helper.ui.views

import com.yandex.music.sdk.api.playercontrol.player.Player

enum class PlayButtonState {
    PLAYING, PAUSED, LOADING;

    companion object {
        @JvmStatic
        fun from(state: Player.State) = when (state) {
            Player.State.PREPARING -> LOADING
            Player.State.STARTED -> PLAYING
            Player.State.SUSPENDED -> PAUSED
            Player.State.STOPPED -> PAUSED
        }
    }

}
