/*
 * Reacts to focus changes on director filmography films by updating the fragment's selection state
 * and the snippet tracker.
 */
package ru.syreno.tv.hd.presentation.content

import android.view.View
import content.filmography.PersonFilm
import ru.syreno.data.model.Person

internal class DirectorFilmSelectionChanged(
    private val fragment: BaseHdContentCardFragment,
    private val person: Person
) : Function3<PersonFilm, View, Boolean, Unit> {

    override fun invoke(item: PersonFilm, focusedView: View, selected: Boolean) {
        // Losing focus is ignored. Only gaining focus records the film as the current selection
        // and reports the focused view relative to the grid.
        if (selected) {
            // The payment marker is null here, while the person button handler passes one.
            fragment.selected = Selected.Filmography(person.id, item.filmId, null)

            fragment.snippetsTracker.onViewFocused(focusedView, fragment.grid)
        }
    }
}
