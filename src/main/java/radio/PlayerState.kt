package radio

/**
 * The radio's player state, which tells [CurrentStationListener]s of station and action changes.
 */
interface PlayerState {
    fun removeListener(listener: CurrentStationListener)
}
