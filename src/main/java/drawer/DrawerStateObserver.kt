package drawer

import android.view.View
import androidx.lifecycle.Observer
import ru.syreno.tv.presentation.player.TvContentPlayerActivity
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

/**
 * Shows the navigation drawer's dock while the drawer is enabled and hides it otherwise.
 */
class DrawerStateObserver(private val activity: TvContentPlayerActivity) : Observer<Boolean> {
    override fun onChanged(enabled: Boolean) {
        activity.findViewById<View>(R.id.navDock)?.setVisible(enabled)
    }
}
