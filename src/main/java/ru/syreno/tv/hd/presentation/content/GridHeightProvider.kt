/*
 * Returns the fragment grid's current height each time it is invoked.
 */
package ru.syreno.tv.hd.presentation.content

internal class GridHeightProvider(private val fragment: BaseHdContentCardFragment) :
    Function0<Int> {
    override fun invoke(): Int = fragment.grid.height
}
