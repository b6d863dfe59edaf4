/*
 * A Dagger Factory that builds a new object on every get() call. It pulls one value from the
 * single wrapped Provider and passes it to the constructor that kind selects. The Provider must
 * supply the type that kind expects, or the cast throws ClassCastException. Kind 0 expects
 * DrmSupport, kinds 1 to 3 expect EvgenAnalytics, and kind 4 or any other value expects
 * FeatureRouter.
 */
package app.provider;

import app.analytics.ProfileEventTracker;
import app.analytics.SearchSuggestAnalytics;
import app.drm.DrmSupport;
import app.navigation.MovieDetailsNavigator;
import app.navigation.SearchNavigator;

import dagger.internal.Factory;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.stream.SupportedStreamFormatsProvider;
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics;

import navigation.FeatureRouter;

/**
 * Builds one of several dependencies from the same provider; {@code kind} selects which one.
 */
public final class ProviderFactory implements Factory<Object> {
  public final int kind;
  public final javax.inject.Provider delegate;

  public ProviderFactory(javax.inject.Provider delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    // kind never changes after construction; for example, kind 2 always yields a new
    // SearchSuggestAnalytics over the EvgenAnalytics the Provider returns.
    switch (kind) {
      case 0: {
        DrmSupport drmSupport = (DrmSupport) delegate.get();
        return new SupportedStreamFormatsProvider(drmSupport);
      }
      case 1: {
        EvgenAnalytics analytics = (EvgenAnalytics) delegate.get();
        return new EvgenHomePageSelectionWindowAnalytics(analytics);
      }
      case 2: {
        EvgenAnalytics analytics = (EvgenAnalytics) delegate.get();
        return new SearchSuggestAnalytics(analytics);
      }
      case 3: {
        EvgenAnalytics analytics = (EvgenAnalytics) delegate.get();
        return new ProfileEventTracker(analytics);
      }
      case 4: {
        FeatureRouter router = (FeatureRouter) delegate.get();
        return new MovieDetailsNavigator(router);
      }
      // Every kind outside 0 to 4, negative values included, builds a SearchNavigator.
      default: {
        FeatureRouter router = (FeatureRouter) delegate.get();
        return new SearchNavigator(router);
      }
    }
  }
}
