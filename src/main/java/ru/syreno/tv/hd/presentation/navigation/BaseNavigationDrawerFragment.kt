/*
 * Implements the TV navigation drawer: it builds button holders for the pages the navigation
 * manager makes available, sends clicks to page changes, and redraws from the view model's
 * LiveData for profile, subprofile, current page, navigation state and config. Each navigation
 * state has a ConstraintSet loaded from its own layout, and a state change applies it under a
 * ChangeBounds transition. That transition's start and end callbacks resize the root view, swap
 * the logo and backgrounds and show or hide titles. A global focus listener opens the drawer when
 * focus enters it and collapses or closes it when focus leaves. viewModel and errorDebugger are
 * lateinit and must be assigned before onViewCreated, which reads viewModel straight away.
 */
package ru.syreno.tv.hd.presentation.navigation

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.analytics.EventMapFactory
import com.google.android.exoplayer2.ui.m_2
import app.content.NavigationConfig
import app.debug.ErrorDebugger
import app.featureflags.CastToggle
import app.featureflags.ProfileToggle
import livedata.observeWith
import app.tv.navigation.IconNavigationButton
import app.tv.navigation.NavigationButton
import app.tv.navigation.PageNavigationButton
import app.tv.navigation.ProfileTitleNavigationButton
import org.koin.android.ext.android.inject
import app.android.res.getDimensionPixelSize
import app.android.res.getIntegerRes
import ru.Marker
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.user.ParentalControlStatus
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.model.NavigationState
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel
import ru.syreno.tv.utils.GradientLayer
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.addListener
import ru.syreno.tv.utils.createAnimationEndListener
import ru.syreno.tv.utils.createAnimatorEndListener
import ru.syreno.tv.utils.childrenAsString
import ru.syreno.tv.utils.formatUserName
import ru.syreno.tv.utils.gradientStop
import ru.syreno.tv.utils.isViewVisible
import ru.syreno.tv.utils.loadImage
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.traverseParents
import ru.syreno.zeasn.tv.R
import app.navigation2.TvPlayerArgs
import app.navigation2.TvPlayerScreen
import app.content2.ContentUtils.withImageSizeSpec as resizeImageUrl
import ui.overlay.BaseFragment
import app.text.UrlMapper.normalizeUrl
import user.UserProfile2
import user.Wallet

/**
 * Subclasses choose which pages get buttons through getButtonIds. A page that is available but has
 * no ids gets no button.
 */
abstract class BaseNavigationDrawerFragment : BaseFragment(), Marker {
    companion object {
        /**
         * Each navigation state maps to the layout whose constraints are applied on entering that
         * state. onViewCreated parses all three into ConstraintSets once.
         */
        @JvmField val layoutByNavigationState = mapOf(
            NavigationState.CLOSED to R.layout.hd_fragment_nav_closed,
            NavigationState.COLLAPSED to R.layout.hd_fragment_nav_collapsed,
            NavigationState.EXPANDED to R.layout.hd_fragment_nav_expanded
        )

        /**
         * Fallback background for any current page that has no entry in pageBackgrounds, for
         * example HOME or SPORT.
         */
        @DrawableRes
        private val gradientBackgroundRes = R.drawable.hd_bg_nav_collapsed_black_gradient

        @ColorRes
        private val transparentColor = R.color.transparent

        /**
         * Every entry here is the same drawable as the fallback. Changing one entry gives that
         * page its own drawer background whenever the config does not turn the gradient off.
         */
        private val pageBackgrounds = hashMapOf(
            PageType.SEARCH to R.drawable.hd_bg_nav_collapsed_black_gradient,
            PageType.MY_FILMS to R.drawable.hd_bg_nav_collapsed_black_gradient,
            PageType.STORE to R.drawable.hd_bg_nav_collapsed_black_gradient,
            PageType.FAVORITES to R.drawable.hd_bg_nav_collapsed_black_gradient,
            PageType.PURCHASES to R.drawable.hd_bg_nav_collapsed_black_gradient,
            PageType.MUSIC to R.drawable.hd_bg_nav_collapsed_black_gradient,
            PageType.PROFILE to R.drawable.hd_bg_nav_collapsed_black_gradient,
            PageType.TV to R.drawable.hd_bg_nav_collapsed_black_gradient
        )

        /**
         * Buttons for these pages are collected into variableButtons. Their visibility follows
         * isPageAvailable for the active subprofile, and their badges are refreshed. STORE is
         * never added there because it is routed to storeButton first.
         */
        private val dottedPages: Set<PageType> = setOf(PageType.FAVORITES, PageType.SPORT, PageType.TV, PageType.MUSIC)

        /**
         * Each pair links a page to its container, icon, selector drawables and title ids. titleId
         * and titleTextId are the same view for every page except PROFILE, where titleId is the
         * whole titles layout.
         */
        val searchButtonIds = PageType.SEARCH to ButtonIds(
            R.id.searchButton,
            R.id.searchButtonImage,
            R.drawable.hd_selector_nav_search_collapsed,
            R.drawable.hd_selector_nav_search_expanded,
            R.id.searchButtonTitle,
            R.id.searchButtonTitle
        )

        val homeButtonIds = PageType.HOME to ButtonIds(
            R.id.homeButton,
            R.id.homeButtonImage,
            R.drawable.hd_selector_nav_home_collapsed,
            R.drawable.hd_selector_nav_home_expanded,
            R.id.homeButtonTitle,
            R.id.homeButtonTitle
        )

        val storeButtonIds = PageType.STORE to ButtonIds(
            R.id.storeButton,
            R.id.storeButtonImage,
            R.drawable.hd_selector_nav_store_collapsed,
            R.drawable.hd_selector_nav_store_expanded,
            R.id.storeButtonTitle,
            R.id.storeButtonTitle
        )

        val favoritesButtonIds = PageType.FAVORITES to ButtonIds(
            R.id.favoritesButton,
            R.id.favoritesButtonImage,
            R.drawable.hd_selector_nav_favorites_collapsed,
            R.drawable.hd_selector_nav_favorites_expanded,
            R.id.favoritesButtonTitle,
            R.id.favoritesButtonTitle
        )

        val personalContentButtonIds = PageType.PERSONAL_CONTENT to ButtonIds(
            R.id.personalContentButton,
            R.id.personalContentButtonImage,
            R.drawable.hd_selector_nav_personal_content_collapsed,
            R.drawable.hd_selector_nav_personal_content_expanded,
            R.id.personalContentButtonTitle,
            R.id.personalContentButtonTitle
        )

        val purchasesButtonIds = PageType.PURCHASES to ButtonIds(
            R.id.purchasesButton,
            R.id.purchasesButtonImage,
            R.drawable.hd_selector_nav_purchases_collapsed,
            R.drawable.hd_selector_nav_purchases_expanded,
            R.id.purchasesButtonTitle,
            R.id.purchasesButtonTitle
        )

        val sportButtonIds = PageType.SPORT to ButtonIds(
            R.id.sportButton,
            R.id.sportButtonImage,
            R.drawable.selector_nav_sport_collapsed,
            R.drawable.selector_nav_sport_expanded,
            R.id.sportButtonTitle,
            R.id.sportButtonTitle,
            R.id.sportButtonDot
        )

        val musicButtonIds = PageType.MUSIC to ButtonIds(
            R.id.musicButton,
            R.id.musicButtonImage,
            R.drawable.hd_selector_nav_music_collapsed,
            R.drawable.hd_selector_nav_music_expanded,
            R.id.musicButtonTitle,
            R.id.musicButtonTitle,
            R.id.musicButtonDot
        )

        /**
         * The selector drawables are 0 because the profile holder is built without them in
         * onViewCreated. Only the view ids are read for this page.
         */
        val profileButtonIds = PageType.PROFILE to ButtonIds(
            R.id.profileButton,
            R.id.profileButtonImage,
            0,
            0,
            R.id.profileButtonTitlesLayout,
            R.id.profileButtonTitle
        )

        val tvButtonIds = PageType.TV to ButtonIds(
            R.id.tvButton,
            R.id.tvButtonImage,
            R.drawable.hd_selector_nav_tv_collapsed,
            R.drawable.hd_selector_nav_tv_expanded,
            R.id.tvButtonTitle,
            R.id.tvButtonTitle
        )
    }

    /**
     * Returning null leaves the page out of buttons entirely, so it gets no click handling, focus
     * order or state updates.
     */
    protected abstract fun getButtonIds(pageType: PageType): ButtonIds?

    lateinit var viewModel: NavigationDrawerViewModel

    private val profileToggle: ProfileToggle by inject()

    /**
     * Assigned from outside; nothing in this class reads it.
     */
    lateinit var castToggle: CastToggle

    /**
     * Used only to log a failed ConstraintSet apply, together with a dump of the drawer's
     * children.
     */
    lateinit var errorDebugger: ErrorDebugger

    private lateinit var logoImage: ImageView
    /**
     * The order is the order of getAvailablePages, with the child profile button appended last
     * when enabled. buttonsFocusOrder walks this list for up and down moves, so the order is also
     * the focus order.
     */
    lateinit var buttons: List<NavigationButton>
    private lateinit var storeButton: IconNavigationButton
    /**
     * Only pages from dottedPages that have buttons end up here. It is filled once in
     * onViewCreated and read on every subprofile and page change.
     */
    private lateinit var variableButtons: Map<PageType, IconNavigationButton>
    /**
     * Assigned only while building buttons for PROFILE. renderUserProfile and the expand
     * transition dereference it.
     */
    private lateinit var profileButton: ProfileButtonViewHolder

    /**
     * One parsed ConstraintSet per NavigationState, built from layoutByNavigationState.
     */
    private lateinit var navigationStateConstraints: Map<NavigationState, ConstraintSet>

    /**
     * Stays null unless profileToggle is on when the view is created. Every use goes through a
     * null-safe call.
     */
    private var childProfileButton: ProfileTitleNavigationButton? = null

    // Picks the next focused view among the visible navigation buttons for the given focus direction
    private val buttonsFocusOrder: (View?, Int) -> View? by lazy {
        { currentFocus: View?, direction: Int ->
            if (currentFocus != null) {
                // This is -1 when the focused view is not a button container, for example a view
                // inside a button or a view outside the drawer.
                val currentFocusButtonIndex = buttons.indexOfFirst { it.container == currentFocus }

                if (currentFocusButtonIndex < 0) {
                    // Focus outside the button list is not redirected here.
                    null
                } else {
                    when (direction) {
                        // Left is kept on the current button, so focus does not move.
                        View.FOCUS_LEFT -> currentFocus
                        // Up takes the nearest visible button above, with no wrap-around. Example:
                        // with [search, home (invisible), store] and focus on store (index 2),
                        // subList(0, 2) gives [search, home], and the last visible one is search.
                        // With nothing visible above, focus stays put.
                        View.FOCUS_UP -> buttons
                            .subList(0, currentFocusButtonIndex)
                            .lastOrNull { it.container.isViewVisible }
                            ?.container
                            ?: currentFocus

                        // Right hands focus to the root view of the most recently added visible
                        // fragment other than this one. The result is null when there is none.
                        View.FOCUS_RIGHT -> requireActivity().supportFragmentManager.fragments.findLast {
                            it.isVisible && it != this
                        }?.view

                        // Down mirrors up: the first visible button below the current one, or the
                        // current one if none is visible below.
                        View.FOCUS_DOWN -> buttons
                            .subList(currentFocusButtonIndex + 1, buttons.size)
                            .firstOrNull { it.container.isViewVisible }
                            ?.container
                            ?: currentFocus

                        else -> null
                    }
                }
            } else {
                // When nothing has focus, up enters the drawer at the last visible button and down
                // at the first.
                when (direction) {
                    View.FOCUS_UP -> buttons.lastOrNull { it.container.isViewVisible }?.container
                    View.FOCUS_DOWN -> buttons.firstOrNull { it.container.isViewVisible }?.container
                    else -> null
                }
            }
        }
    }

    // The drawer's branch of the merged FocusTrackingListener: focus entering the drawer expands
    // it, leaving it closes it on the TV page and collapses it elsewhere; the buttons that lose and
    // gain focus are restyled.
    private val navigationFocusHandler by lazy {
        ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            val oldFocusInside = oldFocus != null && (oldFocus == view || oldFocus.traverseParents().any { it == view })
            val newFocusInside = newFocus != null && (newFocus == view || newFocus.traverseParents().any { it == view })
            // Only moves that cross the drawer's boundary change the navigation state. Moves
            // between buttons inside the drawer only restyle titles below.
            if (!oldFocusInside && newFocusInside) {
                // Not when there was no previous focus at all.
                if (oldFocus != null) {
                    viewModel.navigationManager.open()
                }
            } else if (oldFocusInside && !newFocusInside) {
                // This is the same rule the current-page observer applies: on the TV page the
                // drawer hides completely, elsewhere it stays as the collapsed strip.
                if (viewModel.getCurrentPage() == PageType.TV) {
                    viewModel.navigationManager.close()
                } else {
                    viewModel.navigationManager.collapse()
                }
            }
            // The button that lost focus goes back to its normal text style, and the newly focused
            // one takes its focused style. Focus on a view that is not a container matches
            // neither.
            buttons.firstOrNull { it.container == oldFocus }?.let { TextViewCompat.setTextAppearance(it.title, it.getStyleRes()) }
            buttons.firstOrNull { it.container == newFocus }?.let { TextViewCompat.setTextAppearance(it.title, it.getFocusedStyleRes()) }
        }
    }

    /**
     * Applied as the root background only at the end of an expand transition. It is created on
     * first use and then reused.
     */
    private val gradientForExpandedNavigationState by lazyNoSync {
        GradientLayer(
            90f,
            gradientStop(1f, 17.73f),
            gradientStop(.961f, 24.01f),
            gradientStop(.918f, 30.19f),
            gradientStop(.871f, 36.26f),
            gradientStop(.82f, 42.24f),
            gradientStop(.765f, 48.15f),
            gradientStop(.71f, 53.99f),
            gradientStop(.647f, 59.79f),
            gradientStop(.584f, 65.55f),
            gradientStop(.514f, 71.28f),
            gradientStop(.439f, 77f),
            gradientStop(.361f, 82.72f),
            gradientStop(.278f, 88.45f),
            gradientStop(.192f, 94.21f),
            gradientStop(.098f, 100f)
        )
    }

    private fun renderNavigation(config: NavigationConfig?) {
        // Only an explicit needGradient == false makes the drawer transparent. A null config gives
        // null rather than false here, so it takes the gradient branch.
        val backgroundRes = if (config?.needGradient == false) {
            transparentColor
        } else {
            // The current page's background is used when it has one, otherwise the fallback
            // gradient. A null current page also falls back.
            pageBackgrounds[viewModel.getCurrentPage()] ?: gradientBackgroundRes
        }
        // The view is null before creation and after destruction, so the call is then skipped.
        view?.setBackgroundResource(backgroundRes)
    }

    /**
     * Exactly one PageNavigationButton matching the page becomes selected, and the others are
     * cleared. Buttons that are not PageNavigationButton keep whatever selection they had.
     */
    private fun selectPage(pageType: PageType) {
        for (button in buttons) {
            (button as? PageNavigationButton)?.apply {
                container.isSelected = (this.pageType == pageType)
            }
        }
    }

    private fun setBadgeVisibility(pageType: PageType, button: IconNavigationButton) {
        // Buttons without a badge view are skipped.
        button.badge?.apply {
            val pageShownPreference = viewModel.getPageShownPreference(pageType)
            // The badge shows only when the page has a shown-preference and it still holds false.
            // The current-page observer sets it to true through accept(true).
            setVisibleOrInvisible(pageShownPreference != null && !pageShownPreference.getItem())
        }
    }

    /**
     * In a child subprofile the store is hidden and the profile button becomes a hold-to-exit
     * control. Otherwise the store is shown and the profile button opens the profile page. The
     * child profile button becomes a promo entry only when there are no subprofiles; otherwise
     * this method leaves it unchanged.
     */
    fun renderUserProfile(
        profile: UserProfile2,
        subprofiles: List<UserSubprofile>,
        selectedSubprofile: UserSubprofile?,
        wallet: Wallet?
    ) {
        if (selectedSubprofile != null) {
            storeButton.container.setVisibleOrInvisible(false)

            profileButton.useAsExitFromChildProfile(selectedSubprofile)
        } else {
            storeButton.container.setVisibleOrInvisible(true)

            profileButton.useAsSelectProfile(profile, wallet)

            if (subprofiles.isEmpty()) {
                childProfileButton?.apply {
                    icon.setImageResource(R.drawable.hd_ic_default_child_avatar)
                    title.setText(R.string.hd_nav_child_profile_promo)

                    container.setOnClickListener {
                        viewModel.enterToPromoSubprofilePage()
                    }
                }
            }
        }
    }

    /**
     * Turns the profile button into a control that leaves the child subprofile after the select
     * key is held for 2000 ms. A normal click does nothing in this mode.
     */
    private fun ProfileButtonViewHolder.useAsExitFromChildProfile(subprofile: UserSubprofile) {
        val name = subprofile.name
        val avatarUrl = subprofile.avatarUrl
        val parentalControl = subprofile.parentalControl
        // isCollapsed is read again at the end of an expand transition to decide whether to start
        // the subprofile hint.
        isCollapsed = true
        isWalletVisible = false
        // The avatar URL is normalized and then resized to 60x60. A null URL loads the default
        // child avatar instead.
        icon.loadImage(
            avatarUrl?.let { normalizeUrl(it) }?.let { resizeImageUrl(it, "60x60") },
            R.drawable.hd_ic_default_child_avatar
        )
        // A DENIED parental-control status dims the avatar to 40% and shows the divider. Any other
        // status, or none, shows it fully opaque with the divider hidden.
        val isDenied = parentalControl?.status == ParentalControlStatus.DENIED
        icon.alpha = if (isDenied) 0.4f else 1f
        dividerView.setVisibleOrInvisible(isDenied)
        title.text = name
        titleView.setText(R.string.hd_nav_exit_child_profile)

        // Holding the button fills the progress bar; leaving the child profile happens once it is full
        val exitAnimation = ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.max).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
            createAnimatorEndListener {
                // Progress reaches max only when the full 2000 ms run completes. A key release
                // cancels earlier and resets progress to 0, so only an uninterrupted hold switches
                // back to the main profile.
                if (progressBar.progress == progressBar.max) {
                    // Passing null deselects the child subprofile. The error metadata's subprofile
                    // id is cleared to match.
                    viewModel.navigationManager.selectSubprofile(null)
                    viewModel.errorMetadata.setSubprofileId(null)
                    progressBar.progress = 0
                    titleView.setVisibleOrInvisible(true)
                }
            }
        }

        walletDock.setVisibleOrInvisible(false)
        // The click listener from select-profile mode is removed so that only the key listener
        // reacts.
        container.setOnClickListener(null)
        container.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                return@setOnKeyListener false
            }
            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    // A held key keeps delivering ACTION_DOWN repeats. The isStarted guard keeps
                    // those from restarting the timer.
                    if (!exitAnimation.isStarted) {
                        exitAnimation.start()
                        title.setText(R.string.hd_nav_exit_progress)
                        titleView.setVisibleOrInvisible(false)
                    }
                }

                // Releasing before the 2000 ms are up cancels the run and restores the name,
                // subtitle and empty progress.
                KeyEvent.ACTION_UP -> {
                    exitAnimation.cancel()
                    title.text = name
                    titleView.setVisibleOrInvisible(true)
                    progressBar.progress = 0
                }
            }
            // Center and enter are consumed for every action, so the key never reaches the
            // container's default click handling.
            true
        }
    }

    private fun ProfileButtonViewHolder.useAsSelectProfile(profile: UserProfile2, wallet: Wallet?) {
        val name = profile.formatUserName(title.context)
        val avatarUrl = profile.avatarUrl
        isCollapsed = false
        // The wallet counts as visible when a balance exists. The dock also needs the navigation
        // manager not to hide the wallet.
        isWalletVisible = wallet?.balance != null
        icon.loadImage(avatarUrl?.let { resizeImageUrl(it, "60x60") }, R.drawable.ic_default_avatar)
        icon.alpha = 1f
        dividerView.setVisibleOrInvisible(false)
        title.text = name
        titleView.setText(R.string.hd_nav_change_profile)
        walletDock.setVisibleOrInvisible(isWalletVisible && !viewModel.navigationManager.isWalletHidden())
        // The balance is truncated to a whole number, for example 149.9 becomes "149". With no
        // balance the text becomes null.
        walletTextView.text = wallet?.balance?.value?.toInt()?.toString()
        walletTextView.background = if (isWalletVisible) walletTextBackground else null
        // A click plays the press animation on the avatar and then opens the profile page through
        // the same path as the other buttons.
        container.setOnClickListener(createClickListener(icon) { pageButtonClick(PageType.PROFILE) })
        // This drops the hold-to-exit key listener left over from child-profile mode.
        container.setOnKeyListener(null)
    }

    /**
     * Runs once during setup and again on every subprofile change. Availability can differ between
     * the main profile and a subprofile.
     */
    fun updateVariableButtons(subprofile: UserSubprofile?) {
        for ((page, button) in variableButtons) {
            button.container.setVisibleOrInvisible(viewModel.navigationManager.isPageAvailable(page, subprofile))
            setBadgeVisibility(page, button)
        }
    }

    private fun updateChildProfileVisibility(button: ProfileTitleNavigationButton) {
        val isExpanded = viewModel.isExpanded()
        // A subprofile counts as present when the profile data lists any subprofiles or one is
        // currently selected.
        val hasSubprofile = !viewModel.getProfileData()?.subprofiles.isNullOrEmpty()
                || viewModel.getSubprofile() != null
        // The child profile button is visible only in the expanded drawer and only while no
        // subprofile exists or is selected.
        button.container.setVisibleOrInvisible(isExpanded && !hasSubprofile)
    }

    private fun pageButtonClick(pageType: PageType) {
        // Clicking the page that is already current does nothing: no analytics and no navigation.
        if (pageType != viewModel.getCurrentPage()) {
            viewModel.apply {
                when (pageType) {
                    PageType.MY_FILMS -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.MyMoviesScreen)
                    PageType.STORE -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.ShopScreen)
                    PageType.SEARCH -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.SearchTabScreen)
                    PageType.FAVORITES -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.BookmarksScreen)
                    PageType.PURCHASES -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.PurchasesScreen)
                    PageType.SPORT -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.SportScreen)
                    PageType.MUSIC -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.MusicTab)
                    PageType.PROFILE -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.ProfileScreen)
                    PageType.TV -> tabBarAnalytics.trackNavigated(EvgenAnalytics.TabBarNavigatedTo.PlayerScreen)
                    else -> Unit
                }
                // The page is changed for every click, whether or not an analytics event matched
                // above.
                navigationManager.setCurrentPage(pageType)
                if (pageType == PageType.TV) {
                    if (navigationManager.getCurrentPage() == PageType.MUSIC) {
                        isMusicInterrupted = true
                        musicPlayingListener?.invoke(false)
                    }
                    // Choosing TV also opens the player on default channel data.
                    directions.router.navigateTo(TvPlayerScreen(TvPlayerArgs(ChannelPlayerData.createDefault())))
                }
            }
        }
    }

    /**
     * The click itself only starts the press animation. That animation scales the icon to 0.9
     * around its center in 100 ms, its end starts the release back to 1.0 in another 100 ms, and
     * the release's end runs the action, about 200 ms after the click. Both animations are made
     * once per listener and reused on every click.
     */
    private fun createClickListener(button: ImageView, action: () -> Unit): View.OnClickListener {
        val pressAnimation =
            ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 100L
            }
        val releaseAnimation =
            ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 100L
            }

        pressAnimation.createAnimationEndListener {
            button.startAnimation(releaseAnimation)
        }
        releaseAnimation.createAnimationEndListener(action)

        return View.OnClickListener { button.startAnimation(pressAnimation) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logoImage = view.findViewById(R.id.logoImage)

        val dottedButtons = mutableMapOf<PageType, IconNavigationButton>()

        // Pages come in the navigation manager's order. Those without ids from getButtonIds are
        // dropped before any holder is built.
        buttons = viewModel.navigationManager.getAvailablePages()
            .mapNotNull { pageType -> getButtonIds(pageType)?.let { ids -> pageType to ids } }
            .mapNotNull { (pageType, ids) ->
                when (pageType) {
                    PageType.PROFILE -> {
                        // The profile holder also pulls in fixed ids for the subtitle, the exit
                        // progress bar, the lock divider and the wallet views.
                        ProfileButtonViewHolder(
                            view.findViewById(ids.layoutId),
                            view.findViewById(ids.imageId),
                            view.findViewById(ids.titleId),
                            view.findViewById(ids.titleTextId),
                            view.findViewById(R.id.profileButtonSubtitle),
                            view.findViewById(R.id.exitProgress),
                            view.findViewById(R.id.profileButtonImageLock),
                            view.findViewById(R.id.walletStateDock),
                            view.findViewById(R.id.walletState)
                        ).also { profileButton = it }
                    }

                    else -> {
                        // Views are looked up in the root layout by id. The dot view is looked up
                        // only when the page's ids include one.
                        IconNavigationButton(
                            view.findViewById(ids.layoutId),
                            view.findViewById(ids.imageId),
                            view.findViewById(ids.titleId),
                            view.findViewById(ids.titleTextId),
                            pageType,
                            ids.imageSelectorCollapsedId,
                            ids.imageSelectorExpandedId,
                            ids.dotId?.let { view.findViewById<View>(it) }
                        ).apply {
                            // STORE goes to storeButton. Other pages are collected into
                            // dottedButtons only if they are in dottedPages.
                            when (pageType) {
                                PageType.STORE -> storeButton = this
                                else -> if (pageType in dottedPages) {
                                    dottedButtons[pageType] = this
                                }
                            }
                        }
                    }
                }
            }

        // The toggle is read once per view creation, so changing it afterwards has no effect until
        // the view is rebuilt.
        if (profileToggle()) {
            ProfileTitleNavigationButton(
                view.findViewById(R.id.childProfileButton),
                view.findViewById(R.id.childProfileButtonImage),
                view.findViewById(R.id.childProfileButtonTitle),
                view.findViewById(R.id.childProfileButtonTitle)
            ).also {
                childProfileButton = it
                buttons += it
            }
        }

        // Only IconNavigationButton holders get page click listeners here. The profile holder's
        // listeners are set in renderUserProfile.
        for (button in buttons) {
            (button as? IconNavigationButton)?.apply {
                container.setVisibleOrInvisible(true)
                container.setOnClickListener(createClickListener(icon) { pageButtonClick(pageType) })
            }
        }
        // This marks the current page's button as selected immediately, before the current-page
        // LiveData delivers.
        viewModel.getCurrentPage()?.let(::selectPage)

        // variableButtons is assigned before the first update, which iterates it.
        variableButtons = dottedButtons
        updateVariableButtons(viewModel.getSubprofile())
        (view as HdNavigationPanel).onSearchFocus = buttonsFocusOrder

        // All three layouts are parsed once here, so each state change only applies an already
        // loaded set.
        navigationStateConstraints = layoutByNavigationState.mapValues { (_, layoutId) ->
            val constraints = ConstraintSet()
            constraints.load(context, layoutId)
            constraints
        }

        // Null profile data is ignored, so the buttons keep their last rendering.
        viewModel.getProfileDataLiveData().observeWith(viewLifecycleOwner) { profileData ->
            if (profileData != null) {
                renderUserProfile(profileData.profile, profileData.subprofiles, viewModel.getSubprofile(), profileData.wallet)
                childProfileButton?.let(::updateChildProfileVisibility)
            }
        }

        viewModel.getSubprofileLiveData().observe(viewLifecycleOwner, Observer { subprofile ->
            updateVariableButtons(subprofile)
        })

        // distinctUntilChanged stops repeat emissions of the same page from re-reporting
        // statistics and re-collapsing the drawer.
        viewModel.getCurrentPageLiveData()
            .distinctUntilChanged()
            .observeWith(viewLifecycleOwner) { pageType ->
                selectPage(pageType)

                // Badges are re-evaluated before the current page is marked shown below, so the
                // new page's own badge hides on the next update.
                for ((page, button) in variableButtons) {
                    setBadgeVisibility(page, button)
                }

                // MY_FILMS and STORE report the same statistics name.
                val statPageName = when (pageType) {
                    PageType.MY_FILMS, PageType.STORE -> "T:MainView"
                    PageType.SEARCH -> "T:SearchView"
                    PageType.FAVORITES -> "T:FavoritesView"
                    PageType.PERSONAL_CONTENT -> "T:PersonalContentView"
                    PageType.PURCHASES -> "T:MyPurchasesView"
                    PageType.SPORT -> "T:SportView"
                    PageType.MUSIC -> "T:MusicView"
                    PageType.PROFILE -> "T:PersonalOfficeView"
                    PageType.TV -> "T:TvView"
                }
                if (statPageName != null) {
                    viewModel.homePageStat.reporter.reportEvent(statPageName)
                }

                // The page's enum name becomes the screen name attached to error reports.
                viewModel.errorMetadata.setScreenName(pageType.name)
                viewModel.getPageShownPreference(pageType)?.accept(true)

                // After any page change the drawer closes on TV and collapses elsewhere, as it
                // does when focus leaves it.
                if (viewModel.getCurrentPage() == PageType.TV) {
                    viewModel.navigationManager.close()
                } else {
                    viewModel.navigationManager.collapse()
                }
            }

        // Every state change first animates the constraints, then moves focus on expand, then
        // updates each button.
        viewModel.getNavigationStateLiveData()
            .observeWith(viewLifecycleOwner) { navigationState ->
                navigationStateConstraints[navigationState]?.let { layout ->
                    (view as? ConstraintLayout)?.let { parent ->
                        TransitionManager.beginDelayedTransition(parent, navigationStateTransition)
                        // A failing applyTo is logged with a dump of the children instead of
                        // crashing. The drawer then keeps its previous constraints.
                        try {
                            layout.applyTo(parent)
                        } catch (th: Exception) {
                            errorDebugger.logError(th, parent.childrenAsString)
                        }
                    }
                }

                // Expanding moves focus to the current page's button. post defers the request
                // until after the pending layout pass.
                if (navigationState == NavigationState.EXPANDED) {
                    buttons
                        .filterIsInstance<PageNavigationButton>()
                        .firstOrNull { it.pageType == viewModel.getCurrentPage() }
                        ?.apply {
                            container.post { container.requestFocus() }
                        }
                }

                // Each button gets the new state right away. The transition's end callback applies
                // the state again once the bounds have settled.
                for (button in buttons) {
                    button.onNavigationSelected(navigationState)
                }

                // The shown event is tracked only while the navigation manager reports the drawer
                // expanded.
                if (viewModel.navigationManager.isExpanded()) {
                    val evgenAnalytics = viewModel.tabBarAnalytics.analytics
                    val params = EventMapFactory.createMap(evgenAnalytics)
                    m_2.a(evgenAnalytics, 1, params, "_meta")
                    evgenAnalytics.trackEvent("TabBar.Showed", params)
                }
            }

        // The config is re-rendered only when it changes. The collapse and close transition also
        // re-renders it from the current value.
        viewModel.stateLiveData
            .distinctUntilChanged()
            .observeWith(viewLifecycleOwner) {
                renderNavigation(it)
            }

        // A global focus listener receives every focus move in the window, which lets it detect
        // focus entering or leaving the drawer.
        view.viewTreeObserver.addOnGlobalFocusChangeListener(navigationFocusHandler)
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalFocusChangeListener(navigationFocusHandler)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view always starts from the collapsed layout. The state observer then applies the
        // constraints for the actual state.
        return inflater.inflate(R.layout.hd_fragment_nav_collapsed, container, false)
    }

    /**
     * Created lazily on the first state change, when a context and view exist. The one instance is
     * reused for every later transition.
     */
    private val navigationStateTransition by lazy {
        ChangeBounds().apply {
            // The duration comes from an integer resource, in milliseconds.
            duration = requireContext().getIntegerRes(R.integer.hd_nav_transition_duration).toLong()
            interpolator = AccelerateDecelerateInterpolator()
            // The start callback reads the new state. Expanding widens the root to match its
            // parent before the bounds animate, while collapsing or closing shrinks it to the
            // collapsed width and hides titles straight away.
            addListener(onStart = {
                view?.let { v ->
                    when (viewModel.getNavigationState()) {
                        NavigationState.EXPANDED -> {
                            v.layoutParams?.let { params ->
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                                v.layoutParams = params
                            }
                        }

                        NavigationState.COLLAPSED,
                        NavigationState.CLOSED -> {
                            v.layoutParams?.let { params ->
                                params.width = v.context.getDimensionPixelSize(R.dimen.hd_nav_width_collapsed)
                                v.layoutParams = params
                            }

                            // The collapsed strip re-renders the config-driven background, because
                            // expanding replaced it with the expanded gradient.
                            renderNavigation(viewModel.stateLiveData.value)
                            logoImage.setImageResource(R.drawable.hd_ic_logo_k)
                            buttons.forEach { it.title.setVisibleOrInvisible(false) }
                            childProfileButton?.let(::updateChildProfileVisibility)
                        }

                        null -> Unit
                    }
                }
            }, onEnd = {
                view?.let { v ->
                    when (viewModel.getNavigationState()) {
                        NavigationState.EXPANDED -> {
                            v.background = gradientForExpandedNavigationState
                            logoImage.setImageResource(R.drawable.hd_ic_logo_kinopoisk_hd)
                            buttons.forEach { it.title.setVisibleOrInvisible(true) }
                            childProfileButton?.let(::updateChildProfileVisibility)

                            if (profileButton.isCollapsed) {
                                viewModel.run {
                                    val hasSubprofile = navigationManager.getSubprofile() != null
                                    // This checks that the active subprofile repository reports
                                    // exactly one entry.
                                    val isChildProfile = activeUserSubprofileRepository.getCount() == 1
                                    val canShowHint = !userSubprofileLogoutHintShownPreference.getItem()

                                    // The logout hint starts only for a selected subprofile when
                                    // the repository count is 1 and the hint has not been shown
                                    // yet. It is posted so that it runs after the icon's pending
                                    // work.
                                    if (hasSubprofile && isChildProfile && canShowHint) {
                                        profileButton.icon.post {
                                            startSubprofileNotificationScenario()
                                        }
                                    }
                                }
                            }
                        }

                        NavigationState.CLOSED -> {
                            // Closing clears the background. Collapsing keeps the one set at the
                            // start of the transition.
                            v.background = null
                        }

                        NavigationState.COLLAPSED,
                        null -> Unit
                    }

                    // Once the transition ends, every button receives the final state. A null
                    // state skips this step.
                    viewModel.getNavigationState()?.let { state ->
                        buttons.forEach { it.applyState(state) }
                    }
                }
            })
        }
    }

    /**
     * Holds the view and drawable ids for one page's button. dotId defaults to null and is set
     * only for SPORT and MUSIC here.
     */
    data class ButtonIds(
        @IdRes val layoutId: Int,
        @IdRes val imageId: Int,
        @DrawableRes val imageSelectorCollapsedId: Int,
        @DrawableRes val imageSelectorExpandedId: Int,
        @IdRes val titleId: Int,
        @IdRes val titleTextId: Int,
        @IdRes val dotId: Int? = null
    )
}
