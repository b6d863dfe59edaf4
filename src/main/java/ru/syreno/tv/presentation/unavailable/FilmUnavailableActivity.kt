/*
 * Hosts the fragment telling the user a film is unavailable. onCreate reads a required boolean
 * extra, wraps it in MovieFlag and passes it to FragmentLauncher along with a new fragment
 * transaction that targets the window's content root.
 */
package ru.syreno.tv.presentation.unavailable

import android.content.Intent
import android.os.Bundle
import app.content.MovieFlag
import app.ui.unavailable.UnavailableFilmFragment
import fragments.FragmentLauncher
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.IntentExtras

class FilmUnavailableActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // If IS_MOVIE_EXTRA is absent, creation fails with IllegalArgumentException and no
        // fragment is launched.
        val movieFlag = IntentExtras.getBooleanExtraOrNull(intent, "IS_MOVIE_EXTRA")?.let { MovieFlag(it) }
            ?: throw IllegalArgumentException(
                "${Intent::class.java.simpleName} must has ${MovieFlag::class.java.simpleName} extra by key IS_MOVIE_EXTRA"
            )
        FragmentLauncher.launch(
            arrayOf<Any>(movieFlag),
            1,
            UnavailableFilmFragment::class.java,
            transaction,
            android.R.id.content
        )
    }
}
