/*
 * Shows an error screen whose buttons are built from label and callback pairs. Each button runs
 * its callback and then removes this fragment at once; a back press does the same when
 * isCancelable is set.
 */
package ru.syreno.tv.presentation.other

import android.os.Bundle
import android.view.View
import app.animation.ButtonItem
import info.ButtonsInfoFragment

open class ErrorFragment : ButtonsInfoFragment() {

    @JvmField var buttons2: List<Pair<CharSequence?, (() -> Unit)?>>? = null
    @JvmField var isCancelable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // buttons2 is read only here, so it must be set before onCreate runs. A null list gives no
        // buttons, and a pair with a null label or callback is dropped: [("Retry", f), (null, g),
        // ("Close", null)] gives one button.
        buttons = (buttons2 ?: emptyList()).mapNotNull { (labelText, onClick) ->
            labelText?.let { text ->
                if (onClick != null) {
                    ButtonItem.ButtonBuilder(null).apply {
                        this.text = text
                        // The callback runs before the removal, and the removal commits at once
                        // even after state is saved.
                        this.onClick = { _: View ->
                            onClick.invoke()
                            parentFragmentManager.beginTransaction()
                                .remove(this@ErrorFragment)
                                .commitNowAllowingStateLoss()
                        }
                    }
                } else {
                    null
                }
            }
        }
    }

    // A cancelable error screen removes itself on back, as its buttons do.
    override fun onBackPressed(): Boolean {
        // Returning false reports the back press as not handled.
        if (!isCancelable) return false
        parentFragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss()
        return true
    }
}
