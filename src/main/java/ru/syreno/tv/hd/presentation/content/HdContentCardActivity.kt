/*
 * Hosts the content card screen. On first creation it puts a content card fragment, built from the
 * MovieDetailsArgs intent extra, into the content view. Later intents replace the tagged overlay
 * fragment with a description or vote screen, or otherwise ask the view model to reload content.
 * On resume, focus returns to the overlay's view if one is added.
 */
package ru.syreno.tv.hd.presentation.content

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ui.description.FilmDescriptionFragment
import app.vote.HdContentVoteFragment
import ru.syreno.domain.navigation.screens.MovieDescriptionArgs
import ru.syreno.domain.navigation.screens.MovieDetailsArgs
import ru.syreno.domain.navigation.screens.MovieVoteArgs
import ru.syreno.domain.viewmodel.HdContentCardViewModel
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.putFragment

class HdContentCardActivity : BaseFragmentActivity() {

    private val fragmentHost: FragmentHost by lazy {
        createActivityHost(containerId = android.R.id.content)
    }

    /**
     * Must be set before onNewIntent reaches its reload branch, or access throws.
     */
    lateinit var viewModel: HdContentCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so adding it again would
        // duplicate it.
        if (savedInstanceState == null) {
            // The extra must be MovieDetailsArgs; a missing value or one of another type makes
            // this cast throw.
            val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as MovieDetailsArgs
            fragmentHost.putFragment(
                fragment = createFragment(HdContentCardFragment::class.java, args),
                allowStateLoss = false
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Removing the previous overlay first keeps at most one fragment under this tag.
        fragmentHost.get("OVERLAY_FRAGMENT_TAG")?.let(fragmentHost::removeFragment)
        // The same extra is read with two safe casts, so a description argument wins over a vote
        // argument.
        val descriptionArgs = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? MovieDescriptionArgs
        val voteArgs = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? MovieVoteArgs
        when {
            descriptionArgs != null -> fragmentHost.putFragment(
                fragment = createFragment(FilmDescriptionFragment::class.java, descriptionArgs),
                allowStateLoss = true,
                tag = "OVERLAY_FRAGMENT_TAG"
            )
            voteArgs != null -> fragmentHost.putFragment(
                fragment = createFragment(HdContentVoteFragment::class.java, voteArgs),
                allowStateLoss = true,
                tag = "OVERLAY_FRAGMENT_TAG"
            )
            else -> viewModel.loadContent(this, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only an overlay that is still added gets focus back.
        fragmentHost.get("OVERLAY_FRAGMENT_TAG")?.takeIf { it.isAdded }?.view?.requestFocus()
    }
}
