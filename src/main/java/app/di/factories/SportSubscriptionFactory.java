/*
 * Builds the sport subscription stub's view-model factory from an options source, a content list
 * request and a store availability checker. get() resolves the three providers and null-checks
 * them and the module. It returns a new SportSubscriptionStubViewModelFactory on each call.
 */
package app.di.factories;

import java.util.Objects;

import dagger.internal.Factory;
import purchase.ContentListRequest;
import app.sources.OptionsSource;
import storecheck.StoreAvailabilityChecker;

public final class SportSubscriptionFactory implements Factory {

    public final SportSubscriptionModule module;
    public final javax.inject.Provider<OptionsSource> sportSettingsProvider;
    public final javax.inject.Provider<ContentListRequest> subscriptionOptionsInteractorProvider;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * Providers are stored as given and first called inside get().
     */
    public SportSubscriptionFactory(SportSubscriptionModule sportSubscriptionModule, javax.inject.Provider<OptionsSource> provider, javax.inject.Provider<ContentListRequest> provider2, javax.inject.Provider<StoreAvailabilityChecker> provider3) {
        this.module = sportSubscriptionModule;
        this.sportSettingsProvider = provider;
        this.subscriptionOptionsInteractorProvider = provider2;
        this.inAppSettingsProvider = provider3;
    }

    @Override
    public Object get() {
        SportSubscriptionModule sportSubscriptionModule = this.module;
        OptionsSource optionsSource = this.sportSettingsProvider.get();
        ContentListRequest stubOptionsInteractor = subscriptionOptionsInteractorProvider.get();
        StoreAvailabilityChecker inAppSettings = inAppSettingsProvider.get();
        Objects.requireNonNull(sportSubscriptionModule);
        // Failure messages name "sportSettingsProvider", "getSubscriptionOptionsInteractor" and
        // "inAppSettings", not the local names; these strings lead a null back to its provider.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionsSource, "sportSettingsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stubOptionsInteractor, "getSubscriptionOptionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        // Arguments go in provider order: options source, request, then checker.
        return new SportSubscriptionStubViewModelFactory(optionsSource, stubOptionsInteractor, inAppSettings);
    }
}
