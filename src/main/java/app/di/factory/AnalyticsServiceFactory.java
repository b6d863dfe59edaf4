/*
 * Builds one of eight service objects on demand; the integer id given at construction fixes which
 * one get() creates. Each instance holds one provider, and each call to get() pulls a fresh value
 * from it, casts it to the type the chosen constructor takes and returns a new object.
 */
package app.di.factory;

import app.analytics.BookmarksAnalytics;
import app.analytics.PlayerAnalytics;
import app.analytics.SelectionAnalytics;
import app.analytics.SportSelectionAnalytics;

import kotlin.jvm.internal.Intrinsics;

import cpuusage.CpuUsageTracker;

import app.di2.ImageLoader;

import obberel.DivContext;
import obberel.DivLocator;

import divview.PlayerSettings2;

import histograms.CpuUsageSource;

import app.navigation.HomeNavigator;

import inject.Provider;

import navigation.FeatureRouter;

import ru.syreno.analytics.evgen.EvgenAnalytics;

import dagger.internal.Factory;

public final class AnalyticsServiceFactory implements Factory {
    /**
     * Selects the branch in get(): 0 to 6 each map to one type, and any other value, negatives
     * included, builds a HomeNavigator.
     */
    public final int id;
    public final Provider firstProvider;

    public AnalyticsServiceFactory(Provider provider, int i) {
        this.id = i;
        this.firstProvider = provider;
    }

    /**
     * Fixes id 3, so get() wraps the analytics value in a BookmarksAnalytics.
     */
    public static AnalyticsServiceFactory ofLegacyAnalytics(Provider<EvgenAnalytics> provider) {
        return new AnalyticsServiceFactory(provider, 3);
    }

    /**
     * Takes the same provider type as ofLegacyAnalytics, but id 6 routes get() to PlayerAnalytics
     * instead.
     */
    public static AnalyticsServiceFactory ofMainAnalytics(Provider<EvgenAnalytics> provider) {
        return new AnalyticsServiceFactory(provider, 6);
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // The cast runs before the check. A value of the wrong type fails here with
                // ClassCastException. A null value passes the cast and is then rejected by the
                // named-parameter check.
                CpuUsageSource reporter = (CpuUsageSource) this.firstProvider.get();
                Intrinsics.checkNotNullParameter(reporter, "cpuUsageHistogramReporter");
                return new CpuUsageTracker(reporter);
            case 1:
                return new PlayerSettings2((ImageLoader) this.firstProvider.get());
            case 2:
                return new DivLocator((DivContext) this.firstProvider.get());
            case 3:
                return new BookmarksAnalytics((EvgenAnalytics) this.firstProvider.get());
            case 4:
                return new SelectionAnalytics((EvgenAnalytics) this.firstProvider.get());
            case 5:
                return new SportSelectionAnalytics((EvgenAnalytics) this.firstProvider.get());
            case 6:
                return new PlayerAnalytics((EvgenAnalytics) this.firstProvider.get());
            default:
                return new HomeNavigator((FeatureRouter) this.firstProvider.get());
        }
    }
}
