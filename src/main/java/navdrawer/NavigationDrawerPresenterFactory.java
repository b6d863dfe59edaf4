/*
 * A Dagger factory that builds a NavigationDrawerViewModel from eleven providers. The constructor
 * and create only store the providers. Each get call asks every provider for an instance and
 * passes the instances to the view model constructor in the order they were given.
 */
package navdrawer;

import app.analytics.TabBarAnalytics;
import javax.inject.Provider;
import app.preferences.MusicPageShownPreference;
import app.preferences.SportPageShownPreference;
import app.preferences.UserSubprofileLogoutHintShownPreference;
import app.reporting.EventTracker;
import app.retry.SchedulerProvider;

import dagger.internal.Factory;

import ru.syreno.domain.analytics.ProfileAnalytics;
import ru.syreno.domain.stat.PageStat;
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel;

import subscription.ValueHolder;

public final class NavigationDrawerPresenterFactory implements Factory<NavigationDrawerViewModel> {

    /**
     * Providers are stored instead of instances, so each dependency is fetched only when get runs.
     */
    public final Provider<ValueHolder> activeUserSubprofileRepositoryProvider;

    public final Provider<UserSubprofileLogoutHintShownPreference> logoutHintShownPreferenceProvider;

    public final Provider<NavigationDrawer> navigationDrawerProvider;

    public final Provider<TabBarAnalytics> tabBarAnalyticsProvider;

    public final Provider<ProfileAnalytics> profileAnalyticsProvider;

    public final Provider<PageStat> pageStatProvider;

    public final Provider<RouterHolder> routerHolderProvider;

    public final Provider<EventTracker> eventTrackerProvider;

    public final Provider<SportPageShownPreference> sportPageShownPreferenceProvider;

    /**
     * It is passed to the view model in the tenth position, after the sport page preference.
     */
    public final Provider<MusicPageShownPreference> navigationDrawerPreferenceProvider;

    public final Provider<SchedulerProvider> schedulerProviderProvider;

    /**
     * Arguments map to the fields by position. Because each Provider has a different type
     * argument, swapping two of them fails to compile instead of miswiring.
     */
    public NavigationDrawerPresenterFactory(Provider<ValueHolder> provider, Provider<UserSubprofileLogoutHintShownPreference> provider2, Provider<NavigationDrawer> provider3, Provider<TabBarAnalytics> provider4, Provider<ProfileAnalytics> provider5, Provider<PageStat> provider6, Provider<RouterHolder> provider7, Provider<EventTracker> provider8, Provider<SportPageShownPreference> provider9, Provider<MusicPageShownPreference> provider10, Provider<SchedulerProvider> provider11) {
        this.activeUserSubprofileRepositoryProvider = provider;
        this.logoutHintShownPreferenceProvider = provider2;
        this.navigationDrawerProvider = provider3;
        this.tabBarAnalyticsProvider = provider4;
        this.profileAnalyticsProvider = provider5;
        this.pageStatProvider = provider6;
        this.routerHolderProvider = provider7;
        this.eventTrackerProvider = provider8;
        this.sportPageShownPreferenceProvider = provider9;
        this.navigationDrawerPreferenceProvider = provider10;
        this.schedulerProviderProvider = provider11;
    }

    /**
     * This does the same as the constructor and performs no checks on the providers.
     */
    public static NavigationDrawerPresenterFactory create(Provider<ValueHolder> provider, Provider<UserSubprofileLogoutHintShownPreference> provider2, Provider<NavigationDrawer> provider3, Provider<TabBarAnalytics> provider4, Provider<ProfileAnalytics> provider5, Provider<PageStat> provider6, Provider<RouterHolder> provider7, Provider<EventTracker> provider8, Provider<SportPageShownPreference> provider9, Provider<MusicPageShownPreference> provider10, Provider<SchedulerProvider> provider11) {
        return new NavigationDrawerPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    @Override // dagger.internal.Factory
    public NavigationDrawerViewModel get() {
        // Nothing is cached: each call builds a new view model. Whether the dependencies are new
        // or shared depends on how each provider is scoped.
        return new NavigationDrawerViewModel(this.activeUserSubprofileRepositoryProvider.get(), this.logoutHintShownPreferenceProvider.get(), this.navigationDrawerProvider.get(), this.tabBarAnalyticsProvider.get(), this.profileAnalyticsProvider.get(), this.pageStatProvider.get(), this.routerHolderProvider.get(), this.eventTrackerProvider.get(), this.sportPageShownPreferenceProvider.get(), this.navigationDrawerPreferenceProvider.get(), this.schedulerProviderProvider.get());
    }
}
