/*
 * Builds a SportCompetitionViewModelFactory from three numeric values, a SportCompetitionFragment
 * and six service objects. Each get() call resolves all ten providers in field order and unboxes
 * the three numbers. It then checks the module and the six services for null and passes everything
 * to a new factory, numbers first.
 */
package app.di.factories;

import app.analytics.SportWindowListener;
import app.loaders.CompetitionLoader;
import app.loaders.DrawableLoader;
import app.sport.updates.SportEventsByStateSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import purchase.PurchaseLoader;
import ru.syreno.tv.presentation.sport.SportCompetitionFragment;
import time.ElapsedTimeProvider;

public final class SportCompetitionFactory implements Factory {
    /**
     * Used in get() only through getClass(), which throws when it is null.
     */
    public final PlaceholderModuleFactory module;
    public final Provider<Integer> pageSizeProvider;
    public final Provider<SportCompetitionFragment> fragmentProvider;
    public final Provider<Integer> limitProvider;
    public final Provider<Long> idProvider;
    public final Provider<PurchaseLoader> userSubscriptionInteractorProvider;
    public final Provider<CompetitionLoader> sportCompetitionInteractorProvider;
    public final Provider<DrawableLoader> loadImageInteractorProvider;
    public final Provider<SportEventsByStateSource> eventsUpdaterProvider;
    public final Provider<ElapsedTimeProvider> systemTimeProvider;
    public final Provider<SportWindowListener> analyticsProvider;

    /**
     * Stores providers only. Values, including the numbers, are read again on every get() call.
     */
    public SportCompetitionFactory(PlaceholderModuleFactory module, Provider<Integer> pageSizeProvider, Provider<SportCompetitionFragment> fragmentProvider, Provider<Integer> limitProvider, Provider<Long> idProvider, Provider<PurchaseLoader> userSubscriptionInteractorProvider, Provider<CompetitionLoader> sportCompetitionInteractorProvider, Provider<DrawableLoader> loadImageInteractorProvider, Provider<SportEventsByStateSource> eventsUpdaterProvider, Provider<ElapsedTimeProvider> systemTimeProvider, Provider<SportWindowListener> analyticsProvider) {
        this.module = module;
        this.pageSizeProvider = pageSizeProvider;
        this.fragmentProvider = fragmentProvider;
        this.limitProvider = limitProvider;
        this.idProvider = idProvider;
        this.userSubscriptionInteractorProvider = userSubscriptionInteractorProvider;
        this.sportCompetitionInteractorProvider = sportCompetitionInteractorProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.eventsUpdaterProvider = eventsUpdaterProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        PlaceholderModuleFactory module = this.module;
        // Assigning the Integer to an int unboxes it, so a null from this provider throws
        // NullPointerException here, before any named check. The same holds for limit and for the
        // Long id below.
        int pageSize = this.pageSizeProvider.get();
        SportCompetitionFragment fragment = this.fragmentProvider.get();
        int limit = this.limitProvider.get();
        long id = this.idProvider.get();
        PurchaseLoader userSubscriptionInteractor = this.userSubscriptionInteractorProvider.get();
        CompetitionLoader sportCompetitionInteractor = this.sportCompetitionInteractorProvider.get();
        DrawableLoader loadImageInteractor = this.loadImageInteractorProvider.get();
        SportEventsByStateSource eventsUpdater = this.eventsUpdaterProvider.get();
        ElapsedTimeProvider timeProvider = this.systemTimeProvider.get();
        SportWindowListener analytics = this.analyticsProvider.get();
        // getClass() throws NullPointerException when the module is null.
        module.getClass();
        // Six checks cover the service objects; the fragment is forwarded without a named check.
        // The messages use parameter names such as getUserSubscriptionInteractor rather than the
        // local names.
        Intrinsics.checkNotNullParameter(userSubscriptionInteractor, "getUserSubscriptionInteractor");
        Intrinsics.checkNotNullParameter(sportCompetitionInteractor, "getSportCompetitionInteractor");
        Intrinsics.checkNotNullParameter(loadImageInteractor, "loadImageInteractor");
        Intrinsics.checkNotNullParameter(eventsUpdater, "eventsUpdater");
        Intrinsics.checkNotNullParameter(timeProvider, "systemTimeProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        // Argument order: pageSize, limit, id, fragment, then the six services in field order.
        // pageSize and limit are both int, so swapping them would still compile.
        return new SportCompetitionViewModelFactory(pageSize, limit, id, fragment, userSubscriptionInteractor, sportCompetitionInteractor, loadImageInteractor, eventsUpdater, timeProvider, analytics);
    }
}
