package ui.overlay

import android.content.Context
import injection.inject
import ru.Marker
import ru.syreno.tv.presentation.base.BaseBaseFragment

/**
 * Base of the app's fragments: a fragment that is a Marker is injected before it attaches, so its
 * injected fields are set for its whole lifecycle.
 */
abstract class BaseFragment : BaseBaseFragment() {

    override fun onAttach(context: Context) {
        if (this is Marker) {
            inject()
        }
        super.onAttach(context)
    }

    /**
     * True when the fragment handled the back key; by default it leaves it to the activity.
     */
    open fun onBackPressed(): Boolean = false
}
