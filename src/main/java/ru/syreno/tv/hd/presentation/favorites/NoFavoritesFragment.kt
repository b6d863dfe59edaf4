/*
 * Empty-state screen for favorites. It inflates a layout with a title and a button group, sets the
 * title text and adds one button that switches the navigation drawer page. The button's look comes
 * from layoutRes, and its click uses the injected drawer manager, which must be set before the
 * click.
 */
package ru.syreno.tv.hd.presentation.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.animation.ButtonItem as ButtonModel
import ui.overlay.BaseFragment
import javax.inject.Inject
import navdrawer.NavigationDrawer
import ru.Marker
import ru.syreno.domain.presentation.PageType
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.zeasn.tv.R

class NoFavoritesFragment : BaseFragment(), Marker {

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawer

    @get:StringRes
    protected val titleRes: Int = R.string.no_favorites_title

    @get:LayoutRes
    private val layoutRes: Int = R.layout.layout_go_to_main_button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_no_favorites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<TextView>(R.id.title)).setText(titleRes)
        val actionButtons: BaseButtonsGroup = view.findViewById(R.id.actionButtons)
        // The builder is created with a null argument. fallbackLayoutRes supplies the button's
        // layout, and a click selects PageType.MY_FILMS in the drawer.
        val goToMainButton = ButtonModel.ButtonBuilder(null).apply {
            fallbackLayoutRes = this@NoFavoritesFragment.layoutRes
            setOnClick { navigationDrawerManager.setCurrentPage(PageType.MY_FILMS) }
        }
        actionButtons.setButtons(goToMainButton)
    }
}
