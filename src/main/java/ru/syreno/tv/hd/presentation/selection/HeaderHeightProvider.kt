/*
 * Reports the fragment's header height, or 0 while the header view is null.
 */
package ru.syreno.tv.hd.presentation.selection

internal class HeaderHeightProvider(
    private val fragment: SelectionFragment
) : Function0<Int> {
    override fun invoke(): Int {
        return fragment.header?.height ?: 0
    }
}
