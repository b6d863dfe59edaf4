/*
 * Returns the fragment's grid height on each call, or 0 while no grid exists.
 */
package ru.syreno.tv.presentation.sport

class GridHeightFunction(private val fragment: BaseSportCollectionsFragment<Any>) : () -> Int {
    override fun invoke(): Int {
        return fragment.grid?.getHeight() ?: 0
    }
}
