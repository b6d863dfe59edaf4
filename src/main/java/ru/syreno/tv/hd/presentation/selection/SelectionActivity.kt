/*
 * Hosts the selection screen. On first creation it puts either the redesigned SelectionFragment or
 * DeprecatedHdSelectionFragment into the content root, choosing by a flag, and passes either
 * fragment the SelectionArgs taken from the intent.
 */
package ru.syreno.tv.hd.presentation.selection

import android.os.Bundle
import android.os.Parcelable
import app.featureflags.RedesignMultiSelectionFlagHolder as RedesignMultiSelectionFlag
import ru.syreno.domain.navigation.screens.SelectionArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.createFragment

class SelectionActivity : BaseFragmentActivity() {
    /**
     * Must be assigned before onCreate, which invokes it to pick the fragment.
     */
    lateinit var redesignMultiSelectionFlag: RedesignMultiSelectionFlag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // The cast throws when the extra is absent or of another type, and it also throws when the
        // intent is null. It runs even on recreation, where the args go unused.
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SelectionArgs
        // Runs only when savedInstanceState is null, so a recreated activity keeps its
        // restored fragment.
        if (savedInstanceState == null) transaction
                .replace(android.R.id.content,
                        if (redesignMultiSelectionFlag()) {
                            createFragment(
                                    SelectionFragment::class.java,
                                    args
                            )
                        } else {
                            createFragment(
                                    DeprecatedHdSelectionFragment::class.java,
                                    args
                            )
                        }
                ).commit()
    }
}
