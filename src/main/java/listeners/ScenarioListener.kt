package listeners

/**
 * Told when a music scenario starts or finishes in any process of the app.
 */
interface ScenarioListener {
    fun onScenarioStarted()

    fun onScenarioFinished()
}
