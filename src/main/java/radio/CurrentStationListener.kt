package radio

import app.radio.CurrentStationSource
import com.yandex.music.sdk.api.playercontrol.player.Player

/**
 * Told when the radio's current station changes and when the player's actions change.
 */
interface CurrentStationListener {
    fun onCurrentStationChanged(currentStation: CurrentStationSource)

    fun onPlayerActionsChanged(actions: Player.PlayerActions)
}
