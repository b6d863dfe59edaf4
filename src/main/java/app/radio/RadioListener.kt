package app.radio

/**
 * Told when a radio playback gets a new queue, a new station or other available actions.
 */
interface RadioListener {
    fun onQueueChanged(queue: RadioPlaybackQueue)

    fun onCurrentStationChanged(currentStation: CurrentStationSource)

    fun onAvailableActionsChanged(actions: RadioPlayback.RadioActions)
}
