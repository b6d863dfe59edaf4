/*
 * Hosts the home page area: a navigation dock plus a page dock whose fragments come from the pages
 * provider. In onCreate the provider receives the restored child fragments, before any page is
 * selected. After that, selectPage switches the page dock whenever the view model's current page
 * changes: it hides the old page, adds or shows the new one, and reports a page-shown analytics
 * event. Pages that implement SnippetCallbacks are told of entry and exit through onEnter and
 * onExit, including the music page when the navigation drawer reports an enabled change. The view
 * model's error and loading states drive an error screen in the parent host and a progress bar.
 */
package ru.syreno.tv.hd.presentation.home

import app.analytics.EventMapFactory
import app.analytics.ProfileAnalytics2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.m_2
import homepages.HomePagesSource
import livedata.observeWith
import app.tv.navigation.PageNavigationFragment
import ru.Marker
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.viewmodel.HdHomeViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.isActive
import ru.syreno.tv.utils.parentFragmentHost
import ru.syreno.tv.utils.removeErrorFragments
import ru.syreno.tv.utils.showBasicErrorFragment
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class HdHomeFragment : BaseFragment(), Marker {

    lateinit var pagesProvider: HomePagesSource
    lateinit var viewModel: HdHomeViewModel
    internal lateinit var navigationViewModel: NavigationDrawerViewModel
    lateinit var evgenPagesAnalytics: ProfileAnalytics2

    /**
     * Resolved on first use, which happens in the error observer, so it is read only after the
     * view exists.
     */
    val fragmentHost by lazy {
        parentFragmentHost(android.R.id.content)
    }

    lateinit var loaderView: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation this list holds the restored page fragments, so the provider can reuse
        // them. It must run before the observer in onViewCreated calls selectPage.
        pagesProvider.setPageFragments(childFragmentManager.fragments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.hd_fragment_home, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the callback set in onViewCreated, so the navigation view model stops calling
        // into this fragment once its view is gone.
        navigationViewModel.onEnabledChanged = null
    }

    override fun onResume() {
        super.onResume()
        with(navigationViewModel) {
            // Example: resuming with MUSIC current and the drawer's isVisible true sets isVisible
            // to false, then calls the callback with true, which calls onEnter on the music page.
            if (currentPage == PageType.MUSIC && isVisible) {
                isVisible = false
                onEnabledChanged?.invoke(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaderView = view.findViewById(R.id.loader)

        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            // The view model posts the error's title and subtitle; null clears the error screen.
            if (error == null) {
                fragmentHost.removeErrorFragments()
            } else {
                showBasicErrorFragment(fragmentHost, error.title, error.message, getString(R.string.button_title_refresh), viewModel::onRefreshClicked)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            loaderView.isVisible = isLoading == true
        }
        viewModel.currentPage.observeWith(viewLifecycleOwner, ::selectPage)

        navigationViewModel.onEnabledChanged = ::activateDeactivateMusicPage
        // The navigation fragment is added only once; after recreation the fragment manager
        // restores it. commitNow makes it present before this method returns.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.navDock,
                    createFragment(PageNavigationFragment::class.java)
                )
                .commitNow()
        }
    }

    /**
     * Returns false when there is no current page, when there is no page info for it, or when its
     * fragment is not active.
     */
    fun isCurrentPageFocused(): Boolean =
        navigationViewModel.currentPage
            ?.let(pagesProvider::getPageInfo)
            ?.fragment
            ?.isActive == true

    private fun selectPage(pageType: PageType?) {
        // A null page type, or one the provider has no info for, is ignored.
        val pageInfo = pageType?.let(pagesProvider::getPageInfo) ?: return
        val pageFragment = pageInfo.fragment
        // The page now shown is the first child in the page dock that is not hidden, or null if
        // there is none.
        val currentPageFragment =
            childFragmentManager.fragments.firstOrNull {
                it.id == R.id.pageDock && !it.isHidden
            }

        if (pageFragment != currentPageFragment) {
            // commit is asynchronous. runOnCommit holds back onEnter until the transaction has
            // been applied, so the new page is already added or shown when onEnter runs.
            childFragmentManager.beginTransaction()
                .apply {
                    currentPageFragment?.let {
                        hide(it)
                        // The leaving page gets onExit in the same pass that hides it.
                        if (it is SnippetCallbacks) {
                            it.onExit()
                        }
                    }
                    if (!pageFragment.isAdded) {
                        // Restored fragments are matched by this tag when setPageFragments runs
                        // after recreation.
                        add(R.id.pageDock, pageFragment, pageInfo.typeName)
                    } else {
                        show(pageFragment)
                    }
                }
                .runOnCommit { (pageFragment as? SnippetCallbacks)?.onEnter() }
                .commit()

            // Analytics fire only when the page actually changes, not when the same page is
            // selected again. MY_FILMS, STORE, FAVORITES, PURCHASES and SPORT each send their own
            // Showed event with a map built from the analytics object. PROFILE sends
            // trackProfileShowed(false), and other types send nothing.
            when (pageType) {
                PageType.MY_FILMS -> {
                    val evgen = evgenPagesAnalytics.analytics
                    val params = EventMapFactory.createMap(evgen)
                    m_2.a(evgen, 1, params, "_meta")
                    evgen.trackEvent("MyMovies.Showed", params)
                }
                PageType.STORE -> {
                    val evgen = evgenPagesAnalytics.analytics
                    val params = EventMapFactory.createMap(evgen)
                    m_2.a(evgen, 1, params, "_meta")
                    evgen.trackEvent("Shop.Showed", params)
                }
                PageType.FAVORITES -> {
                    val evgen = evgenPagesAnalytics.analytics
                    val params = EventMapFactory.createMap(evgen)
                    m_2.a(evgen, 1, params, "_meta")
                    evgen.trackEvent("Bookmarks.Showed", params)
                }
                PageType.PURCHASES -> {
                    val evgen = evgenPagesAnalytics.analytics
                    val params = EventMapFactory.createMap(evgen)
                    m_2.a(evgen, 1, params, "_meta")
                    evgen.trackEvent("Purchases.Showed", params)
                }
                PageType.SPORT -> {
                    val evgen = evgenPagesAnalytics.analytics
                    val params = EventMapFactory.createMap(evgen)
                    m_2.a(evgen, 1, params, "_meta")
                    evgen.trackEvent("Sport.Showed", params)
                }
                PageType.PROFILE -> evgenPagesAnalytics.analytics.trackProfileShowed(false)
                else -> {}
            }
        } else {
            // Reselecting the visible page repeats onEnter unless the fragment reports isInLayout.
            // It then moves focus to the page's view if it has one.
            if (!pageFragment.isInLayout) {
                if (pageFragment is SnippetCallbacks) {
                    pageFragment.onEnter()
                }
            }
            pageFragment.view?.requestFocus()
        }
    }

    private fun activateDeactivateMusicPage(isVisible: Boolean) {
        // Does nothing if MUSIC is not an available page or its fragment does not implement
        // SnippetCallbacks. Otherwise true calls onEnter and false calls onExit.
        val pageInfo = pagesProvider.getPageInfo(PageType.MUSIC)
        if (pageInfo != null) {
            val musicPage = pageInfo.fragment as? SnippetCallbacks
            if (isVisible) {
                musicPage?.onEnter()
            } else {
                musicPage?.onExit()
            }
        }
    }
}
