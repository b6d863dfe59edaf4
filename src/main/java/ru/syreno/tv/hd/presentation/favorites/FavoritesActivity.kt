/*
 * Hosts the favorites screen in the activity's content view and uses a feature flag from the
 * config source to pick the redesigned or the deprecated fragment. The fragment is added only on
 * first creation, then entered and focused.
 */
package ru.syreno.tv.hd.presentation.favorites

import android.os.Bundle
import config2.InvalidatableConfigSource
import app.utils2.getBoolean as resolveValue
import app.featureflags.RedesignFavoritesFlag
import javax.inject.Inject
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.putFragment

class FavoritesActivity : BaseFragmentActivity() {

    private val fragmentHost: Lazy<FragmentHost> = lazyNoSync {
        createActivityHost(android.R.id.content)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on recreation, when the fragment manager restores the earlier fragment, so the
        // flag is not read again and no duplicate is added.
        if (savedInstanceState == null) {
            fragmentHost.value.putFragment(
                if (configProvider.resolveValue(RedesignFavoritesFlag.INSTANCE)) {
                    createFragment(FavoritesFragment::class.java, null)
                } else {
                    createFragment(DeprecatedHdFavoritesFragment::class.java, null)
                },
                allowStateLoss = false,
                initializer = { fragment ->
                    if (fragment is SnippetCallbacks) {
                        fragment.onEnter()
                    }
                    fragment.view?.requestFocus()
                },
            )
        }
    }

    @Inject
    lateinit var configProvider: InvalidatableConfigSource
}
