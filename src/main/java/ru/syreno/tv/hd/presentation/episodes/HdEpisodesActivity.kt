/*
 * Hosts the episodes screen: when created, it reads the EpisodesArgs parcelable from the launching
 * intent and puts an HdEpisodesFragment built with those args into the window's content view.
 */
package ru.syreno.tv.hd.presentation.episodes

import android.os.Bundle
import android.os.Parcelable
import ru.syreno.domain.navigation.screens.EpisodesArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.putFragment

class HdEpisodesActivity : BaseFragmentActivity() {

    private val fragmentHost: FragmentHost by lazy {
        createActivityHost(android.R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to EpisodesArgs throws if the extra under this key is missing or of another
        // type, so every launch must supply it.
        fragmentHost.putFragment(
            createFragment(
                HdEpisodesFragment::class.java,
                intent?.getParcelableExtra<Parcelable>(
                    "SCREEN_ARGS_EXTRA"
                ) as EpisodesArgs
            ),
            false
        )
    }
}
