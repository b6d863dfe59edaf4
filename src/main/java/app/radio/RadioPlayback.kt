package app.radio

/**
 * A radio session's playback: its current station, the actions it allows, and start and stop.
 */
interface RadioPlayback {
    val currentStation: CurrentStationSource?

    fun addListener(listener: RadioListener)

    fun removeListener(listener: RadioListener)

    fun getActions(): RadioActions

    fun stop()

    fun play()

    data class RadioActions(val next: Boolean, val previous: Boolean, val rewind: Boolean)
}
