/*
 * When a recommended film gains focus, stores it as the fragment's current selection and reports
 * the focused view within the grid to the snippet tracker; losing focus does nothing.
 */
package ru.syreno.tv.hd.presentation.content

import android.view.View
import app.model2.Recommendation

internal class RecommendationSelectionChanged(
    private val fragment: BaseHdContentCardFragment
) : Function3<Recommendation, View, Boolean, Unit> {

    override fun invoke(item: Recommendation, focusedView: View, selected: Boolean) {
        if (selected) {
            fragment.selected = Selected.Recommendation(item.filmId)

            fragment.snippetsTracker.onViewFocused(focusedView, fragment.grid)
        }
    }
}
