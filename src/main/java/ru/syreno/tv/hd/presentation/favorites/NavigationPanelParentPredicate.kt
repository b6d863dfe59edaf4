/*
 * Matches only HdNavigationPanel parents; the favorites grid uses it for focus search.
 */
package ru.syreno.tv.hd.presentation.favorites

import android.view.ViewParent
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel

object NavigationPanelParentPredicate : (ViewParent) -> Boolean {
    override fun invoke(parent: ViewParent): Boolean =
        parent is HdNavigationPanel
}
