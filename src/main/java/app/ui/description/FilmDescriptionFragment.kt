/*
 * Shows a film's title and description, taken from the MovieDescriptionArgs parcelable in the
 * fragment arguments, and keeps input focus on the fragment's root view.
 */
package app.ui.description

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.syreno.domain.navigation.screens.MovieDescriptionArgs
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class FilmDescriptionFragment : BaseFragment() {

    override fun onResume() {
        super.onResume()
        // Focus is requested again on each resume, because onViewCreated runs only when the view
        // is built, not when the user returns to this fragment.
        view?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold MovieDescriptionArgs under SCREEN_ARGS_EXTRA. If the bundle or
        // the entry is missing, the non-null cast throws.
        val filmDescription =
            (arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as MovieDescriptionArgs).filmDescription

        view.findViewById<TextView>(R.id.titleTextView).text = filmDescription.title
        view.findViewById<TextView>(R.id.descriptionTextView).text = filmDescription.description

        view.requestFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_film_description, container, false)
    }
}
