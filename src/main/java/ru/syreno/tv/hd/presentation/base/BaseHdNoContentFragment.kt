/*
 * Gives no-content screens a shared layout: a subclass supplies the icon, the title, the button
 * layout and the target page type, and onViewCreated fills the inflated view from them. If the
 * drawer is enabled and has a subprofile, the root view takes focus itself. Otherwise a single
 * button is shown that reports pageType to noContentDirections.
 */
package ru.syreno.tv.hd.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.animation.ButtonItem
import navdrawer.NavigationDrawer
import navigation2.PageTypeListener
import ru.Marker
import ru.syreno.domain.presentation.PageType
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

abstract class BaseHdNoContentFragment : BaseFragment(), Marker {

    lateinit var noContentDirections: PageTypeListener

    /**
     * Read in onViewCreated only when isNavigationDrawerEnabled is true, because &&
     * short-circuits; when the flag is false it may stay unassigned.
     */
    lateinit var navigationDrawerManager: NavigationDrawer

    abstract val titleRes: Int

    abstract val iconRes: Int

    abstract val buttonLayoutRes: Int

    abstract val pageType: PageType

    abstract val isNavigationDrawerEnabled: Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.hd_fragment_no_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iconView).setImageResource(iconRes)
        view.findViewById<TextView>(R.id.title).setText(titleRes)
        if (isNavigationDrawerEnabled && navigationDrawerManager.subprofile != null) {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
        } else {
            view.findViewById<BaseButtonsGroup>(R.id.actionButtons).setButtons(
                *arrayOf<ButtonItem.ButtonBuilder>(
                    ButtonItem.ButtonBuilder(null).apply {
                        fallbackLayoutRes = buttonLayoutRes
                        // The handler reads noContentDirections only on click, so the field need
                        // only be set before the button is pressed.
                        onClick = { noContentDirections.onPageType(pageType) }
                    }
                )
            )
        }
    }

}
