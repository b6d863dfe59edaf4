package uistate

/**
 * Told when the helper's session starts and when it stops. The helper connects to the SDK while a
 * music scenario is active, so a started scenario stops the session's idle state and a finished
 * one starts it again.
 */
interface ScenarioListener : listeners.ScenarioListener {
    fun onStart()

    fun onStop()

    override fun onScenarioStarted() = onStop()

    override fun onScenarioFinished() = onStart()
}
