/*
 * Shows the filmography screen. It reads the FilmographyArgs from the launching intent, chooses
 * one of two fragment classes from the injected flag, and builds that fragment with the same args.
 * The flag holder must be injected before onCreate reaches the check, or the lateinit access
 * throws.
 */
package ru.syreno.tv.hd.presentation.filmography

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentTransaction
import app.featureflags.MusicDeepdiveAddToPlaylistFlagHolder
import javax.inject.Inject
import ru.syreno.domain.navigation.screens.FilmographyArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.createFragment

class FilmographyActivity : BaseFragmentActivity() {

    @Inject
    lateinit var redesignFilmographyFlag: MusicDeepdiveAddToPlaylistFlagHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // This cast throws if the extra is missing or is a different Parcelable, because the
        // target type is non-null.
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as FilmographyArgs
        // The flag holder is called as a function. True picks FilmographyFragment and false picks
        // DeprecatedHdFilmographyFragment.
        val fragment = if (redesignFilmographyFlag()) {
            createFragment(
                FilmographyFragment::class.java,
                args
            )
        } else {
            createFragment(
                DeprecatedHdFilmographyFragment::class.java,
                args
            )
        }
        // Replacing android.R.id.content makes the fragment fill the whole window. A recreated
        // activity keeps its restored fragment.
        if (savedInstanceState == null) transaction
            .replace(android.R.id.content, fragment)
            .commit()
    }
}
