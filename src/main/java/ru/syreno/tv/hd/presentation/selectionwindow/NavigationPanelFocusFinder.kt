/*
 * Focus-search hook that keeps the found view only for leftward moves into the navigation panel.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel
import ru.syreno.tv.utils.findParent

object NavigationPanelFocusFinder : (View, View?, Int) -> View? {

    override fun invoke(focused: View, found: View?, direction: Int): View? {
        // Returns null when nothing was found, when the direction is not FOCUS_LEFT, or when
        // findParent with HdNavigationPanelParentCheck does not yield an HdNavigationPanel.
        return found?.takeIf { direction == View.FOCUS_LEFT && found.findParent(HdNavigationPanelParentCheck) is HdNavigationPanel }
    }
}
