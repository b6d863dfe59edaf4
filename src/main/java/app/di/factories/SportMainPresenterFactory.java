/*
 * Assembles a SportMainViewModelFactory from a match id, a season id, an update interval, and
 * seven loaders and sources. get() resolves all ten providers, unboxing the three numeric ones,
 * and checks the module and the seven object dependencies by name. It then passes everything to a
 * new factory. No state is kept between calls, so each get() yields a fresh factory built from the
 * current provider values.
 */
package app.di.factories;

import java.util.Objects;

import app.analytics.SportWindowListener;
import app.loaders.DrawableLoader;
import app.loaders.SportMainScreenLoader;
import app.sport.updates.SportEventsByStateSource;
import app.sport.updates.SportLogoSource;
import checks.Checks;
import inject.InstanceProvider;
import purchase.PurchaseLoader;
import time.ElapsedTimeProvider;

public final class SportMainPresenterFactory implements dagger.internal.Factory {
    public final StubModule module;
    /**
     * These three numeric providers are unboxed in get() and are not passed to Checks. A null from
     * any of them surfaces as a NullPointerException at the read instead.
     */
    public final InstanceProvider<Integer> matchIdProvider;
    public final InstanceProvider<Integer> seasonIdProvider;
    public final InstanceProvider<Long> updateIntervalProvider;
    public final InstanceProvider<SportMainScreenLoader> getSportMainInteractor;
    public final InstanceProvider<PurchaseLoader> getUserSubscriptionInteractor;
    public final InstanceProvider<DrawableLoader> loadImageInteractor;
    public final InstanceProvider<SportEventsByStateSource> eventsUpdater;
    public final InstanceProvider<SportLogoSource> promoUpdater;
    public final InstanceProvider<SportWindowListener> analytics;
    public final InstanceProvider<ElapsedTimeProvider> systemTimeProvider;

    public SportMainPresenterFactory(
            StubModule module,
            InstanceProvider<Integer> matchIdProvider,
            InstanceProvider<Integer> seasonIdProvider,
            InstanceProvider<Long> updateIntervalProvider,
            InstanceProvider<SportMainScreenLoader> getSportMainInteractor,
            InstanceProvider<PurchaseLoader> getUserSubscriptionInteractor,
            InstanceProvider<DrawableLoader> loadImageInteractor,
            InstanceProvider<SportEventsByStateSource> eventsUpdater,
            InstanceProvider<SportLogoSource> promoUpdater,
            InstanceProvider<SportWindowListener> analytics,
            InstanceProvider<ElapsedTimeProvider> systemTimeProvider
    ) {
        this.module = module;
        this.matchIdProvider = matchIdProvider;
        this.seasonIdProvider = seasonIdProvider;
        this.updateIntervalProvider = updateIntervalProvider;
        this.getSportMainInteractor = getSportMainInteractor;
        this.getUserSubscriptionInteractor = getUserSubscriptionInteractor;
        this.loadImageInteractor = loadImageInteractor;
        this.eventsUpdater = eventsUpdater;
        this.promoUpdater = promoUpdater;
        this.analytics = analytics;
        this.systemTimeProvider = systemTimeProvider;
    }

    @Override
    public Object get() {
        StubModule module = this.module;
        int matchId = matchIdProvider.get();
        int seasonId = seasonIdProvider.get();
        // Read as a primitive long and passed on unchanged; this class adds no range check.
        long updateInterval = updateIntervalProvider.get();
        SportMainScreenLoader sportMainInteractor = getSportMainInteractor.get();
        PurchaseLoader userSubscriptionInteractor = getUserSubscriptionInteractor.get();
        DrawableLoader loadImageInteractor = this.loadImageInteractor.get();
        SportEventsByStateSource eventsUpdater = this.eventsUpdater.get();
        SportLogoSource promoUpdater = this.promoUpdater.get();
        SportWindowListener analytics = this.analytics.get();
        ElapsedTimeProvider systemTimeProvider = this.systemTimeProvider.get();
        // Throws NullPointerException if the module is absent, after all ten providers have
        // already been read.
        Objects.requireNonNull(module);
        // The names given to Checks are the provider field names, such as getSportMainInteractor,
        // not the local names such as sportMainInteractor.
        Checks.checkNotNullParameter(sportMainInteractor, "getSportMainInteractor");
        Checks.checkNotNullParameter(userSubscriptionInteractor, "getUserSubscriptionInteractor");
        Checks.checkNotNullParameter(loadImageInteractor, "loadImageInteractor");
        Checks.checkNotNullParameter(eventsUpdater, "eventsUpdater");
        Checks.checkNotNullParameter(promoUpdater, "promoUpdater");
        Checks.checkNotNullParameter(analytics, "analytics");
        Checks.checkNotNullParameter(systemTimeProvider, "systemTimeProvider");
        // Order differs from the read order: the subscription loader comes before the main-screen
        // loader, and systemTimeProvider comes before analytics. Keep these positions when
        // changing either constructor.
        return new SportMainViewModelFactory(
                matchId,
                seasonId,
                updateInterval,
                userSubscriptionInteractor,
                sportMainInteractor,
                loadImageInteractor,
                eventsUpdater,
                promoUpdater,
                systemTimeProvider,
                analytics
        );
    }
}
