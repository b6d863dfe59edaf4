package ru.syreno.tv.hd.presentation.base

/**
 * A page of the home screen's tabs, told when its tab is selected and unselected.
 */
interface HdTabContent {
    fun onTabSelected()

    fun onTabUnselected()
}
