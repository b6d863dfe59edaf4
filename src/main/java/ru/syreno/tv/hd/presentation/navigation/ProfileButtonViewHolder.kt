/*
 * Navigation-panel button for the profile page, built on PageNavigationButton with
 * PageType.PROFILE, that also carries a wallet dock beside its title. The base class gets the
 * title text appearance through the two style overrides. Navigation-state changes drive the dock:
 * applyState sets its visibility from isWalletVisible and its start margin from the state, while
 * onNavigationSelected hides it when the panel closes.
 */
package ru.syreno.tv.hd.presentation.navigation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StyleRes
import app.tv.navigation.PageNavigationButton
import app.android.res.getDimensionPixelSize
import ru.syreno.domain.model.NavigationState
import ru.syreno.domain.presentation.PageType
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

class ProfileButtonViewHolder(
    container: View?,
    icon: ImageView,
    indicator: View,
    title: TextView?,
    val titleView: TextView,
    val progressBar: ProgressBar,
    val dividerView: View,
    val walletDock: ViewGroup,
    val walletTextView: TextView
) : PageNavigationButton(container, icon, indicator, title, PageType.PROFILE) {

    /**
     * The base class asks for the plain or the focused title appearance through these two
     * overrides.
     */
    @StyleRes
    override fun getStyleRes(): Int = titleStyleRes
    @StyleRes
    override fun getFocusedStyleRes(): Int = focusedTitleStyleRes

    /**
     * Rounded secondary badge drawable for the wallet text, built on first access with a corner
     * radius read from a dimension through the text view's context.
     */
    val walletTextBackground by lazy {
        BadgeDrawableFactory.createSecondaryRoundedDrawable(
            walletTextView!!.context.getDimensionPixelSize(
                R.dimen.hd_nav_wallet_state_background_corner_radius
            )
        )
    }

    /**
     * Dock start margins for the collapsed and expanded panel, each read once on first use;
     * applyState picks between them.
     */
    val walletMarginStartCollapsed by lazy { walletDock!!.context.getDimensionPixelSize(R.dimen.hd_nav_wallet_state_margin_start_collapsed) }
    val walletMarginStartExpanded by lazy { walletDock!!.context.getDimensionPixelSize(R.dimen.hd_nav_wallet_state_margin_start_expanded) }

    /**
     * applyState copies this flag into the dock's visibility, so it must be set before applyState
     * runs.
     */
    var isWalletVisible: Boolean = false
    var isCollapsed: Boolean = false

    @StyleRes
    val titleStyleRes = R.style.HdTextAppearance_Navigation_Profile_Title
    @StyleRes
    val focusedTitleStyleRes = R.style.HdTextAppearance_Navigation_Profile_Title_Focused

    /**
     * Only CLOSED hides the dock here; in other states it stays as it was until applyState runs.
     */
    override fun onNavigationSelected(state: NavigationState) {
        if (state == NavigationState.CLOSED) {
            walletDock!!.setVisible(false)
        }
    }

    override fun applyState(state: NavigationState) {
        // A closed panel keeps the dock's current visibility and margin; hiding it is left to
        // onNavigationSelected.
        if (state == NavigationState.CLOSED) {
            return
        }
        walletDock!!.setVisible(isWalletVisible)
        // Only margin-aware layout params can carry the start margin
        val params = walletDock.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            // Any state other than EXPANDED, COLLAPSED included, gets the collapsed margin;
            // assigning layoutParams back requests a new layout, so the margin takes effect.
            params.marginStart = if (state === NavigationState.EXPANDED) walletMarginStartExpanded else walletMarginStartCollapsed
            walletDock.layoutParams = params
        }
    }
}
