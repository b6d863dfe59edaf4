/*
 * Produces a SportTeamViewModelFactory from injected providers. get() unwraps the team id, season
 * id and timestamp to primitives, resolves the fragment and the services, and null-checks the
 * module. It then passes the three numbers first, the fragment next and the services last. The
 * constructor only stores references, and the class keeps no result between calls.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.SportWindowListener;
import app.loaders.DrawableLoader;
import app.loaders.TeamLoader;
import app.sport.updates.SportEventsByStateSource;
import dagger.internal.Factory;
import purchase.PurchaseLoader;
import ru.syreno.tv.presentation.sport.SportTeamFragment;
import time.ElapsedTimeProvider;

/**
 * Builds a new SportTeamViewModelFactory on every get() call from two ids, a timestamp and seven
 * services. The module is only null-checked.
 */
public final class SportTeamPresenterFactory implements Factory {
    public final SportTeamModule module;

    /**
     * Unwrapped with intValue() in get(); a null here throws NullPointerException before the
     * module check.
     */
    public final inject.Provider<Integer> teamIdProvider;

    public final inject.Provider<SportTeamFragment> sportTeamFragmentProvider;

    /**
     * Has the same Integer type as teamIdProvider, so their two positions in the constructor call
     * can be swapped without a compile error.
     */
    public final inject.Provider<Integer> seasonIdProvider;

    /**
     * Read once per get() and passed on as a long, so the built factory keeps the value this
     * provider gave at that call.
     */
    public final inject.Provider<Long> timestampProvider;

    public final inject.Provider<PurchaseLoader> getUserSubscriptionInteractorProvider;

    public final inject.Provider<TeamLoader> getSportTeamInteractorProvider;

    public final inject.Provider<DrawableLoader> loadImageInteractorProvider;

    public final inject.Provider<SportEventsByStateSource> eventsUpdaterProvider;

    public final inject.Provider<SportWindowListener> sportAnalyticsProvider;

    public final inject.Provider<ElapsedTimeProvider> systemTimeSource;

    public SportTeamPresenterFactory(
            SportTeamModule module,
            inject.Provider<Integer> teamIdProvider,
            inject.Provider<SportTeamFragment> sportTeamFragmentProvider,
            inject.Provider<Integer> seasonIdProvider,
            inject.Provider<Long> timestampProvider,
            inject.Provider<PurchaseLoader> getUserSubscriptionInteractorProvider,
            inject.Provider<TeamLoader> getSportTeamInteractorProvider,
            inject.Provider<DrawableLoader> loadImageInteractorProvider,
            inject.Provider<SportEventsByStateSource> eventsUpdaterProvider,
            inject.Provider<SportWindowListener> sportAnalyticsProvider,
            inject.Provider<ElapsedTimeProvider> systemTimeSource) {
        this.module = module;
        this.teamIdProvider = teamIdProvider;
        this.sportTeamFragmentProvider = sportTeamFragmentProvider;
        this.seasonIdProvider = seasonIdProvider;
        this.timestampProvider = timestampProvider;
        this.getUserSubscriptionInteractorProvider = getUserSubscriptionInteractorProvider;
        this.getSportTeamInteractorProvider = getSportTeamInteractorProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.eventsUpdaterProvider = eventsUpdaterProvider;
        this.sportAnalyticsProvider = sportAnalyticsProvider;
        this.systemTimeSource = systemTimeSource;
    }

    @Override
    public Object get() {
        // The team id is resolved before the fragment, while the constructor takes teamId,
        // seasonId and timestamp ahead of the fragment. Resolution order does not have to match
        // argument order.
        int teamId = teamIdProvider.get().intValue();
        SportTeamFragment fragment = sportTeamFragmentProvider.get();
        int seasonId = seasonIdProvider.get().intValue();
        long timestamp = timestampProvider.get().longValue();
        PurchaseLoader getUserSubscriptionInteractor = getUserSubscriptionInteractorProvider.get();
        TeamLoader getSportTeamInteractor = getSportTeamInteractorProvider.get();
        DrawableLoader loadImageInteractor = loadImageInteractorProvider.get();
        SportEventsByStateSource eventsUpdater = eventsUpdaterProvider.get();
        SportWindowListener analytics = sportAnalyticsProvider.get();
        ElapsedTimeProvider systemTimeProvider = systemTimeSource.get();
        // Comes after all ten provider calls, so those run even when the module is null.
        Objects.requireNonNull(module);
        // The ten arguments are matched by position. Only teamId and seasonId share a type, so the
        // compiler checks the others.
        return new SportTeamViewModelFactory(teamId, seasonId, timestamp, fragment, getUserSubscriptionInteractor,
                getSportTeamInteractor, loadImageInteractor, eventsUpdater, analytics, systemTimeProvider);
    }
}
