/*
 * Invoking it makes the selection grid visible again; it must run after onViewCreated.
 */
package ru.syreno.tv.hd.presentation.selection

import ru.syreno.tv.utils.setVisibleOrInvisible

class ShowGridAction(private val fragment: DeprecatedHdSelectionFragment) : () -> Unit {
    override fun invoke() = fragment.grid.setVisibleOrInvisible(true)
}
