/*
 * Shows the controls and logo again, reports the track selector as closed and starts the usual
 * five-second auto-hide.
 */
package ru.syreno.tv.presentation.player

import androidx.core.view.isVisible

internal class ShowTracksAction(
    private val view: NewPlayerControlsView
) : Function0<Unit> {

    override fun invoke() {
        view.controlsContainer.isVisible = true
        view.logoContainer.isVisible = true
        view.onTrackSelectorVisibilityChanged(false)
        view.scheduleAutoHide()
    }

}
