/*
 * Singleton function object that returns true only when the given view parent is an
 * HdNavigationPanel.
 */
package ru.syreno.tv.hd.presentation.personalcontent

import android.view.ViewParent
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel

object NavigationPanelParentPredicate : (ViewParent) -> Boolean {
    override fun invoke(parent: ViewParent): Boolean = parent is HdNavigationPanel
}
