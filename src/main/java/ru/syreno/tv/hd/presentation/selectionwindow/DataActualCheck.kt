/*
 * Holds a data version captured at construction and reports whether the fragment's current
 * dataVersion still equals it.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

class DataActualCheck(
    private val savedDataVersion: Int,
    private val fragment: HdHomePageSelectionWindowFragment
) : () -> Boolean {

    override fun invoke(): Boolean = savedDataVersion == fragment.dataVersion
}
