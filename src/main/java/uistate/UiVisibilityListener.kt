package uistate

/**
 * Told when the music UI becomes visible and when it is hidden.
 */
interface UiVisibilityListener {
    fun onVisible()

    fun onHidden()
}
