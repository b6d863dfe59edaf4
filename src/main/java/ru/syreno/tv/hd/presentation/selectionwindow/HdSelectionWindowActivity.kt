/*
 * Opens HdSelectionWindowFragment over the whole activity content area, handing it the
 * SelectionWindowArgs from the starting intent.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.navigation.screens.SelectionWindowArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class HdSelectionWindowActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().apply {
            // The intent must carry SelectionWindowArgs under SCREEN_ARGS_EXTRA; a missing extra
            // makes the non-null cast throw before the fragment is launched.
            FragmentLauncher.launch(
                arrayOf<Any>(intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SelectionWindowArgs),
                1,
                HdSelectionWindowFragment::class.java,
                this,
                android.R.id.content
            )
        }
    }
}
