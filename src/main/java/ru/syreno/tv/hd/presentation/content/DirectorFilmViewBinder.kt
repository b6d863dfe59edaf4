/*
 * When a filmography film view appears, reports it to the fragment's snippet tracker together with
 * the RecyclerView that contains it.
 */
package ru.syreno.tv.hd.presentation.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import content.filmography.PersonFilm

internal class DirectorFilmViewBinder(
    private val fragment: BaseHdContentCardFragment
) : Function2<PersonFilm, View, Unit> {

    override fun invoke(item: PersonFilm, appearedView: View) {
        // A view whose parent is not a RecyclerView is skipped, so the tracker is called only with
        // a real list parent.
        val recyclerView: RecyclerView? = appearedView.parent as? RecyclerView
        if (recyclerView != null) {
            fragment.snippetsTracker.onViewSelected(appearedView, recyclerView)
        }
    }
}
