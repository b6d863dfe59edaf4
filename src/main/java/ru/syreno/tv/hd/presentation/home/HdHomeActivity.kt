/*
 * Hosts the home screen. On a fresh start it adds HdHomeFragment to the home container; after
 * recreation it passes the last selected page back into the view model. It also forwards
 * view-model notifications to the notification view. A back press goes first to the visible home
 * fragment, then opens the navigation drawer, and reaches the default handling only when the
 * drawer is already expanded.
 */
package ru.syreno.tv.hd.presentation.home

import android.os.Bundle
import fragments.FragmentLauncher
import androidx.lifecycle.Observer
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.viewmodel.HdHomeViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.presentation.notification.NotificationContainerView
import ru.syreno.tv.utils.isActive
import ru.syreno.zeasn.tv.R
import subscription.ValueHolder

class HdHomeActivity : BaseFragmentActivity() {

    /**
     * These lateinit values must be assigned before onCreate, which reads viewModel. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HdHomeViewModel
    internal lateinit var navigationViewModel: NavigationDrawerViewModel
    lateinit var pageRouter: ValueHolder
    lateinit var notificationView: NotificationContainerView
    /**
     * Stays true only until the first onStart of this instance. It is not saved, so a recreated
     * activity starts with true again.
     */
    private var firstStart = true

    override fun onBackPressed() {
        // The last visible fragment in the home container may handle back itself
        val homeFragment = supportFragmentManager.fragments.lastOrNull {
            it != null && it.id == R.id.homeContainer && it.isVisible
        }
        // An active home fragment consumes the back press, and nothing else happens.
        if (homeFragment?.isActive == true) {
            return
        }
        // With the drawer collapsed, back opens it; a second back then reaches the default
        // handling.
        if (navigationViewModel.isExpanded) {
            super.onBackPressed()
        } else {
            navigationViewModel.open()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        notificationView = findViewById(R.id.notificationView)

        // After recreation the fragment manager restores HdHomeFragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            FragmentLauncher.add(
                arrayOf<Any>(),
                0,
                HdHomeFragment::class.java,
                transaction,
                R.id.homeContainer
            )
        }

        // Passes null on a fresh start. After recreation it passes the page saved in
        // onSaveInstanceState, or null if the stored value is not a PageType.
        viewModel.loadInitial(savedInstanceState?.getSerializable(LAST_SELECTED_PAGE_KEY) as? PageType)

        viewModel.notification.observe(this, Observer { notificationView.applyNotification(it) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            LAST_SELECTED_PAGE_KEY,
            navigationViewModel.currentPage
        )
    }

    override fun onStart() {
        // Runs before super.onStart, passing true on the first start and false on every later one.
        viewModel.loadUserProfileAndSubprofilesAndWallet(firstStart)
        firstStart = false
        super.onStart()
    }

    companion object {
        private const val LAST_SELECTED_PAGE_KEY = "LAST_SELECTED_PAGE_KEY"
    }
}
