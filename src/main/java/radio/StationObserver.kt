package radio

import app.radio.CurrentStationSource
import app.radio.RadioPlayback

/**
 * Told when the radio's current station changes and when the actions it allows change.
 */
interface StationObserver {
    fun onActionsChanged(actions: RadioPlayback.RadioActions)

    fun onCurrentStationChanged(currentStation: CurrentStationSource)
}
