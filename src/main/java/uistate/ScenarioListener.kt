package uistate

/**
 * Told when the helper's session starts and when it stops.
 */
interface ScenarioListener {
    fun onStart()

    fun onStop()
}
