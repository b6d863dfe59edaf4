/*
 * Holds five values fixed at construction in public final fields that other code reads directly.
 * settings and user are typed only as Object, so readers must cast them. The constructor checks
 * none of them, so any field may be null.
 */
package app.di2;

import experiments2.ExperimentFlagChecker;
import reflect.ReflectionProvider;

/**
 * The div module's configuration: the values its provisions (SourceProvider, ProviderFactory ids 0 to 3) hand on.
 */
public final class BillingTarget {
    public final ReflectionProvider.Lookup provider;
    public final Object settings;
    public final AnalyticsEvents analytics;
    public final ExperimentFlagChecker experiments;
    public final Object user;

    public BillingTarget(ReflectionProvider.Lookup provider, Object settings, AnalyticsEvents analytics,
                         ExperimentFlagChecker experiments, Object user) {
        this.provider = provider;
        this.settings = settings;
        this.analytics = analytics;
        this.experiments = experiments;
        this.user = user;
    }
}
