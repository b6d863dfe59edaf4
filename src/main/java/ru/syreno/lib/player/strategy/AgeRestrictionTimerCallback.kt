/*
 * A timer callback that releases the controller's tracker, if present, and tells its listener the
 * restriction has ended.
 */
package ru.syreno.lib.player.strategy

import playback.AgeRestrictionController as AgeRestrictionStrategy

class AgeRestrictionTimerCallback(private val controller: AgeRestrictionStrategy) : () -> Unit {
    override fun invoke() {
        controller.tracker?.release()
        controller.listener.onRestrictionChanged(false)
    }
}
