/*
 * Shows an ErrorFragment screen whose backgroundContainer view, if present, gets the drawable held
 * in backgroundResId.
 */
package info

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import ru.syreno.tv.presentation.other.ErrorFragment
import ru.syreno.zeasn.tv.R

internal class BackgroundInfoFragment : ErrorFragment() {

    /**
     * Read only once, in onViewCreated, so it must be set before the view is built.
     */
    @DrawableRes
    var backgroundResId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.backgroundContainer)?.setBackgroundResource(backgroundResId)
    }
}
