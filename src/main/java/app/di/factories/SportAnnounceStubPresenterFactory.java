/*
 * Builds a new SportAnnounceStubViewModelFactory for the sport announcement stub screen on each
 * get(). It fetches the fragment, an image loader, a sport events source and an announce listener.
 * It then null-checks the module and each value and passes the four values on in fetch order. All
 * providers are called before the first check.
 */
package app.di.factories;

import java.util.Objects;

import app.loaders.DrawableLoader;
import app.analytics.SportAnnounceListener;
import app.sport.updates.SportEventsSource;
import ru.syreno.tv.presentation.sport.SportAnnounceStubFragment;

/**
 * Shares the module type EmptyModuleC with SportAnnounceStubViewModelFactory2.
 */
public final class SportAnnounceStubPresenterFactory implements dagger.internal.Factory {
    public final EmptyModuleC module;
    public final javax.inject.Provider<SportAnnounceStubFragment> fragmentProvider;
    public final javax.inject.Provider<DrawableLoader> loadImageInteractorProvider;
    public final javax.inject.Provider<SportEventsSource> eventUpdaterProvider;
    public final javax.inject.Provider<SportAnnounceListener> analyticsProvider;

    public SportAnnounceStubPresenterFactory(EmptyModuleC module, javax.inject.Provider<SportAnnounceStubFragment> fragmentProvider, javax.inject.Provider<DrawableLoader> loadImageInteractorProvider, javax.inject.Provider<SportEventsSource> eventUpdaterProvider, javax.inject.Provider<SportAnnounceListener> analyticsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.eventUpdaterProvider = eventUpdaterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        EmptyModuleC emptyModuleC = this.module;
        SportAnnounceStubFragment fragment = this.fragmentProvider.get();
        DrawableLoader loadImageInteractor = this.loadImageInteractorProvider.get();
        SportEventsSource eventUpdater = this.eventUpdaterProvider.get();
        SportAnnounceListener analytics = this.analyticsProvider.get();
        // Fails with NullPointerException if the module is missing, after all four providers have
        // already been called.
        Objects.requireNonNull(emptyModuleC);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadImageInteractor, "loadImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventUpdater, "eventUpdater");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        // The fragment is handed to the built factory as well as being checked, so the factory
        // holds a reference to this particular fragment instance.
        return new SportAnnounceStubViewModelFactory(fragment, loadImageInteractor, eventUpdater, analytics);
    }
}
