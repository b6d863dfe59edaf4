/*
 * Function object that is true only when the given view parent is an HdNavigationPanel, for use as
 * a parent predicate.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.ViewParent
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel

object HdNavigationPanelParentCheck : (ViewParent) -> Boolean {

    override fun invoke(parent: ViewParent): Boolean = parent is HdNavigationPanel
}
