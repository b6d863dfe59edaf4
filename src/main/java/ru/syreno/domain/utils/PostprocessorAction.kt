/*
 * Adapts an ItemMapper<Unit> into a no-argument action by invoking it with Unit.
 */
package ru.syreno.domain.utils

import film.playback.ItemMapper

internal class PostprocessorAction(private val postprocessor: ItemMapper<Unit>) : () -> Unit {
    override fun invoke() {
        postprocessor.invoke(Unit)
    }
}
