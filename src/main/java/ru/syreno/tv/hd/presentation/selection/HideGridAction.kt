/*
 * Invoking it makes the selection grid invisible; it must run after onViewCreated.
 */
package ru.syreno.tv.hd.presentation.selection

import ru.syreno.tv.utils.setVisibleOrInvisible

class HideGridAction(private val fragment: DeprecatedHdSelectionFragment) : () -> Unit {
    override fun invoke() = fragment.grid.setVisibleOrInvisible(false)
}
