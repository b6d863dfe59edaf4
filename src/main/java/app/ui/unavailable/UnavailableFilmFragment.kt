/*
 * Shows an unavailable-content screen whose title names either a film or a series. The choice
 * comes from a boolean IS_MOVIE_KEY argument wrapped in MovieFlag.
 */
package app.ui.unavailable

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.content.MovieFlag
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class UnavailableFilmFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = view.findViewById<TextView>(R.id.errorTitle)
        val arguments = arguments
        // isMovie is null when there is no bundle or no key, which keeps a missing key apart from
        // a false value.
        val isMovie = if (arguments != null && arguments.containsKey("IS_MOVIE_KEY")) {
            arguments.getBoolean("IS_MOVIE_KEY", false)
        } else {
            null
        }
        // A missing flag is treated as an error: the fragment throws IllegalArgumentException
        // instead of guessing a title.
        val flag = isMovie?.let { MovieFlag(it) }
            ?: throw IllegalArgumentException(
                "${Intent::class.java.simpleName} must has ${MovieFlag::class.java.simpleName} extra by key IS_MOVIE_KEY"
            )
        // For example, IS_MOVIE_KEY = true selects unavailable_film_title, and false selects
        // unavailable_series_title.
        title.setText(if (flag.isMovie) R.string.unavailable_film_title else R.string.unavailable_series_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_film_unavailable, container, false)
    }
}
