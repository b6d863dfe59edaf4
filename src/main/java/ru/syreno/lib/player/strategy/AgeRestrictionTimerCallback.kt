package ru.syreno.lib.player.strategy

import playback.AgeRestrictionStrategy

/**
 * Runs when the restriction timer fires. It frees the timer, which may be null, then lifts the
 * restriction.
 */
class AgeRestrictionTimerCallback(private val controller: AgeRestrictionStrategy) : () -> Unit {
    override fun invoke() {
        controller.timer?.release()
        controller.listener.onRestrictionChanged(false)
    }
}
