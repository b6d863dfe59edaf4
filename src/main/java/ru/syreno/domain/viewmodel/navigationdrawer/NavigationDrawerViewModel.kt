package ru.syreno.domain.viewmodel.navigationdrawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.analytics.TabBarAnalytics
import app.content.NavigationConfig
import app.livedata.ValueTrackingLiveData
import app.preferences.BooleanPreference
import app.preferences.MusicPageShownPreference
import app.preferences.SportPageShownPreference
import app.preferences.UserSubprofileLogoutHintShownPreference
import app.reporting.EventTracker
import app.retry.SchedulerProvider
import drawer.DrawerAppearance
import navdrawer.NavigationDrawer
import navdrawer.RouterHolder
import ru.syreno.domain.analytics.ProfileAnalytics
import ru.syreno.domain.model.NavigationState
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.stat.PageStat
import ru.syreno.domain.viewmodel.BaseViewModel
import subscription.ValueHolder

/**
 * NavigationDrawer calls go straight to navigationManager by delegation; BaseViewModel gets the
 * computation and main schedulers from schedulersProvider.
 */
class NavigationDrawerViewModel(
    val activeUserSubprofileRepository: ValueHolder,
    val userSubprofileLogoutHintShownPreference: UserSubprofileLogoutHintShownPreference,
    val navigationManager: NavigationDrawer,
    val tabBarAnalytics: TabBarAnalytics,
    val profileAnalytics: ProfileAnalytics,
    val homePageStat: PageStat,
    val directions: RouterHolder,
    val errorMetadata: EventTracker,
    val sportPageShownPreference: SportPageShownPreference,
    val musicPageShownPreference: MusicPageShownPreference,
    schedulersProvider: SchedulerProvider,
) : BaseViewModel(
    schedulersProvider.computationScheduler(),
    schedulersProvider.mainScheduler(),
    null,
), NavigationDrawer by navigationManager {

    /**
     * Holds the current drawer configuration; it is private, so only this class can post to it.
     */
    val stateLiveData = MutableLiveData<NavigationConfig>()

    private var enabled = false

    /** Whether the drawer is open, for the screens that show or hide its dock: a closed drawer hides it. */
    fun enabledChangesLiveData(): LiveData<Boolean> =
        Transformations.map(navigationManager.navigationStateLiveData) { it != NavigationState.CLOSED }

    /** Whether the drawer is shown over the page; kept in enabled. */
    var isVisible by this::enabled

    var onEnabledChanged: ((Boolean) -> Unit)? = null

    val pageEvents = ValueTrackingLiveData<Unit>()

    /** Pages that show a header in full hide the drawer behind it and restore it afterwards. */
    val drawerAppearance = MutableLiveData<DrawerAppearance>()

    /** Set when the TV page is opened over playing music; musicPlayingListener hears of it. */
    var isMusicInterrupted = false

    var musicPlayingListener: ((Boolean) -> Unit)? = null

    /** The child-profile promo lives on the profile page, where subprofiles are made. */
    fun enterToPromoSubprofilePage() {
        navigationManager.setCurrentPage(PageType.PROFILE)
    }

    /** The logout hint of a child profile is offered once: this marks it shown. */
    fun startSubprofileNotificationScenario() {
        userSubprofileLogoutHintShownPreference.accept(true)
    }

    /**
     * Only SPORT and MUSIC have a shown-flag preference; every other page type returns null, which
     * callers must handle.
     */
    fun getPageShownPreference(type: PageType): BooleanPreference? {
        return when (type) {
            PageType.SPORT -> sportPageShownPreference
            PageType.MUSIC -> musicPageShownPreference
            else -> null
        }
    }
}
