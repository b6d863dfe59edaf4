/*
 * Adapts an ItemMapper of Unit into a no-argument function by calling it with Unit.
 */
package ru.syreno.domain.viewmodel

import film.playback.ItemMapper

class DeviceBinderPostprocessAction(private val postprocessor: ItemMapper<Unit>) : () -> Unit {

    override fun invoke() {
        this.postprocessor(Unit)
    }
}
