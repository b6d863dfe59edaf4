/*
 * Provides analytics objects keyed by caseId from one provider and a BindFilter module. Case 0
 * wraps the provider's SubscriptionSource in a new ReportPipeline, case 1 returns the provider's
 * result as EvgenMovieCardOfferAnalytics, and any other value returns it as PurchasesAnalytics.
 * The module is only null-checked.
 */
package app.di5;

import java.util.Objects;

import app.analytics.ReportPipeline;
import app.analytics.PurchasesAnalytics;
import core.Provider;
import dagger.internal.Factory;
import ru.syreno.domain.evgen.EvgenMovieCardOfferAnalytics;
import kotlin.jvm.internal.Intrinsics;
import subscription.SubscriptionSource;

public final class MovieCardFactory implements Factory {
    public final BindFilter module;
    /**
     * Despite its name, only case 0 reads it as a SubscriptionSource; the other cases cast its
     * result to the analytics type they return.
     */
    public final Provider<SubscriptionSource> userRepositoryProvider;
    // Selects which binding get() provides.
    public final int caseId;

    public MovieCardFactory(BindFilter bindFilter, Provider userRepositoryProvider, int caseId) {
        this.caseId = caseId;
        this.module = bindFilter;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            // Reached for every caseId except 0 and 1.
            default: {
                BindFilter bindFilter = this.module;
                PurchasesAnalytics purchasesAnalytics = (PurchasesAnalytics)(Object)this.userRepositoryProvider.get();
                // The provider is resolved before this check, so a null module still triggers
                // creation of the dependency.
                Objects.requireNonNull(bindFilter);
                Intrinsics.checkNotNullParameter(purchasesAnalytics, "evgen");
                return purchasesAnalytics;
            }
            case 1: {
                BindFilter bindFilter = this.module;
                EvgenMovieCardOfferAnalytics evgenMovieCardOfferAnalytics = (EvgenMovieCardOfferAnalytics)(Object)this.userRepositoryProvider.get();
                Objects.requireNonNull(bindFilter);
                Intrinsics.checkNotNullParameter(evgenMovieCardOfferAnalytics, "evgen");
                return evgenMovieCardOfferAnalytics;
            }
            case 0: 
        }
        BindFilter bindFilter = this.module;
        SubscriptionSource subscriptionSource = this.userRepositoryProvider.get();
        Objects.requireNonNull(bindFilter);
        Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        return new ReportPipeline(subscriptionSource, null, 2);
    }
}
