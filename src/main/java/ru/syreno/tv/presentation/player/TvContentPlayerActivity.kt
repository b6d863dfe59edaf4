/*
 * Plays a TV channel with the content in the pageDock container and a navigation page in navDock.
 * Each rendered state first goes to the base class and then launches PageNavigationFragment again.
 * For errors, a missing-channels error shows an error screen whose button closes the activity,
 * other non-null errors put a new TvPlayerFragment in place, and null goes to the base class. The
 * back button and drawer state both depend on navigationViewModel, which onCreate connects to
 * observers.
 */
package ru.syreno.tv.presentation.player

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import drawer.DrawerStateObserver
import fragments.FragmentLauncher
import kotlin.jvm.internal.Ref
import livedata.MediatorSourceObserver
import app.tv.navigation.PageNavigationFragment
import observers2.DispatchingObserver as PageEventObserver
import app.callbacks2.PlayerDataSource
import app.state2.ResourceState
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.viewmodel.BaseChannelPlayerActivityViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.presentation.tv.TvPlayerFragment
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.IntentExtras.getPlayerData
import ru.syreno.tv.utils.putFragment
import ru.syreno.tv.utils.showErrorFragmentWithDefaults
import ru.syreno.zeasn.tv.R

/**
 * An activity that runs a tv channel video.
 */
class TvContentPlayerActivity : BaseContentPlayerActivity() {

    /**
     * This lateinit field is read right after super.onCreate and in onBackPressed, so it must be
     * set by then or the access throws.
     */
    lateinit var navigationViewModel: NavigationDrawerViewModel

    override fun getNavigatorContainerId(): Int = R.id.pageDock

    /**
     * Because this is lazy, getFragmentHost and renderError share one host, created on first use.
     */
    private val activityHost: FragmentHost by lazy {
        createActivityHost(containerId = R.id.pageDock)
    }

    override fun getFragmentHost(): FragmentHost = activityHost

    override fun renderState(state: ResourceState<PlayerDataSource>?) {
        super.renderState(state)
        // A new transaction is started on each render, so the navigation page is launched again
        // every time a state arrives.
        val transaction = supportFragmentManager.beginTransaction()
        FragmentLauncher.launch(arrayOf<Any>(), 0, PageNavigationFragment::class.java, transaction, R.id.navDock)
    }

    override fun renderError(error: Throwable?) {
        if (error is BaseChannelPlayerActivityViewModel.ChannelsNotFoundException) {
            activityHost.showErrorFragmentWithDefaults(
                error = error,
                title = getString(R.string.no_subscription_error_title),
                subtitle = getString(R.string.no_subscription_error_subtitle),
                buttonTitle = getString(R.string.no_subscription_error_button),
                onButtonClick = { finish() }
            )
        } else if (error != null) {
            // Non-null errors other than missing channels show no error screen and instead put a
            // fresh TvPlayerFragment built from the intent's player data.
            activityHost.putFragment(createFragment(TvPlayerFragment::class.java, getPlayerData(this)), false)
        } else {
            // This branch is reached only when the error is null.
            super.renderError(error)
        }
    }

    //region Navigation drawer integration
    override fun onBackPressed() {
        val viewModel = navigationViewModel
        // While the drawer is expanded, back only emits a page event; otherwise it expands the drawer.
        if (viewModel.isExpanded) {
            // Writing Unit gives observers of pageEvents a new value even though the payload
            // carries nothing.
            viewModel.pageEvents.value = Unit
        } else {
            viewModel.navigationManager.open()
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_content_player)
        navigationViewModel.setCurrentPage(PageType.TV)
        navigationViewModel.pageEvents.observe(this, PageEventObserver(this))
        // Enabled changes are relayed through a mediator that remembers whether the first value has arrived
        val enabledChanges = navigationViewModel.enabledChangesLiveData()
        val mergedEnabledChanges = MediatorLiveData<Boolean>()
        // A BooleanRef gives the source observer a mutable flag it shares with this method, and
        // the flag starts as true.
        val isFirstValue = Ref.BooleanRef()
        isFirstValue.element = true
        mergedEnabledChanges.addSource(enabledChanges, MediatorSourceObserver(isFirstValue, mergedEnabledChanges))
        // The drawer reacts only to values relayed through the mediator, never directly to the
        // view model's live data.
        mergedEnabledChanges.observe(this, DrawerStateObserver(this))
    }
}
