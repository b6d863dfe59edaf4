package uistate

/**
 * Told when the music UI becomes visible and when it is hidden: the SDK turning active shows it,
 * and turning inactive hides it.
 */
interface UiVisibilityListener : listeners.SdkListener {
    fun onVisible()

    fun onHidden()

    override fun onSdkActive() = onVisible()

    override fun onSdkInactive() = onHidden()
}
