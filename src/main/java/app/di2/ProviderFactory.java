/*
 * Serves one of five values from a single Factory class, chosen by providerId when the factory is
 * built. Ids 0 to 3 read fields of a BillingTarget module, and id 4 reads a DivDependencies
 * object. get reads the field again on each call, so a value changed after construction is picked
 * up. Ids 1 and 2 reject null, ids 0 and 3 pass null through, and id 4 returns null when no
 * reporter provider is set.
 */
package app.di2;

import dagger.internal.Factory;
import experiments2.ExperimentFlagChecker;
import inject.Provider;
import report.DivReporter;

import java.util.Objects;

public final class ProviderFactory implements Factory<Object> {
    public final int providerId;
    public final Object source;

    /**
     * Every branch stores the module, so this constructor only records the id. Any id from 4 up is
     * later cast to DivDependencies, so such ids must come from the second constructor, or get
     * throws ClassCastException.
     */
    public ProviderFactory(BillingTarget module, int id) {
        providerId = id;
        switch (id) {
            case 1:
                source = module;
                break;
            case 2:
                source = module;
                break;
            case 3:
                source = module;
                break;
            default:
                source = module;
                break;
        }
    }

    @Override
    public Object get() {
        AnalyticsEvents analyticsEvents;
        ExperimentFlagChecker experimentFlagChecker;
        // Cases 1 and 2 fail with NullPointerException on a null field, matching non-@Nullable
        // provider rules. Cases 0 and 3 may return null.
        switch (providerId) {
            case 0:
                return ((BillingTarget) source).settings;
            case 1:
                BillingTarget module = (BillingTarget) this.source;
                analyticsEvents = module.analytics;
                Objects.requireNonNull(analyticsEvents, "Cannot return null from a non-@Nullable @Provides method");
                return analyticsEvents;
            case 2:
                BillingTarget source2 = (BillingTarget) this.source;
                experimentFlagChecker = source2.experiments;
                Objects.requireNonNull(experimentFlagChecker, "Cannot return null from a non-@Nullable @Provides method");
                return experimentFlagChecker;
            case 3:
                return ((BillingTarget) source).user;
            default:
                Provider<DivReporter> provider = ((DivDependencies) source).reporterProvider;
                if (provider == null) {
                    return null;
                }
                return provider.get();
        }
    }

    public ProviderFactory(DivDependencies divDependencies) {
        providerId = 4;
        this.source = divDependencies;
    }
}
