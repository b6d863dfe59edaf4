/*
 * Builds a HdChildSubscriptionDialogViewModelFactory from seven injected values. The
 * ChildSubscriptionModule and the seven providers are fixed when this object is constructed. Each
 * call to get() takes one value from every provider, checks the module and each value for null,
 * and passes them to the constructor. A new factory object is returned on every call, so any reuse
 * is up to the caller.
 */
package app.di.factories;

import app.analytics.ChildModeHelper;
import app.sources.FeedSource;
import dagger.internal.Factory;
import deeplink.IntentHolder;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import purchase.SubscriptionOptionsRequest;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import subscription.ValueHolder;

public final class ActiveSubprofileFactory implements Factory {
    public final ChildSubscriptionModule module;
    public final Provider<ValueHolder> activeUserSubprofileRepositoryProvider;
    public final Provider<SubscriptionSource> userRepositoryProvider;
    public final Provider<FeedSource> blockIdProvider;
    public final Provider<SubscriptionOptionsRequest> getSubscriptionOptionsPromoInteractorProvider;
    public final Provider<StoreAvailabilityChecker> inAppSettingsProvider;
    public final Provider<ChildModeHelper> subProfileLockSubscriptionTrackerProvider;
    public final Provider<IntentHolder> initialDeepLinkProvider;

    /**
     * Only stores references. No provider is called and nothing is checked until get() runs.
     */
    public ActiveSubprofileFactory(ChildSubscriptionModule module, Provider<ValueHolder> activeUserSubprofileRepositoryProvider, Provider<SubscriptionSource> userRepositoryProvider, Provider<FeedSource> blockIdProvider, Provider<SubscriptionOptionsRequest> getSubscriptionOptionsPromoInteractorProvider, Provider<StoreAvailabilityChecker> inAppSettingsProvider, Provider<ChildModeHelper> subProfileLockSubscriptionTrackerProvider, Provider<IntentHolder> initialDeepLinkProvider) {
        this.module = module;
        this.activeUserSubprofileRepositoryProvider = activeUserSubprofileRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.blockIdProvider = blockIdProvider;
        this.getSubscriptionOptionsPromoInteractorProvider = getSubscriptionOptionsPromoInteractorProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.subProfileLockSubscriptionTrackerProvider = subProfileLockSubscriptionTrackerProvider;
        this.initialDeepLinkProvider = initialDeepLinkProvider;
    }

    @Override
    public Object get() {
        ChildSubscriptionModule module = this.module;
        // All seven providers are resolved before any check, so an exception thrown by a provider
        // surfaces before the null checks below.
        ValueHolder activeUserSubprofileRepository = this.activeUserSubprofileRepositoryProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        FeedSource blockIdSource = this.blockIdProvider.get();
        SubscriptionOptionsRequest getSubscriptionOptionsPromoInteractor = this.getSubscriptionOptionsPromoInteractorProvider.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettingsProvider.get();
        ChildModeHelper subProfileLockSubscriptionTracker = this.subProfileLockSubscriptionTrackerProvider.get();
        IntentHolder initialDeepLink = this.initialDeepLinkProvider.get();
        // Calling getClass() throws NullPointerException if the module is null; the returned Class
        // is not used.
        module.getClass();
        // Each check throws if its value is null. The string is the name the error message
        // reports, which is not always the local variable's name.
        Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(blockIdSource, "blockIdProvider");
        Intrinsics.checkNotNullParameter(getSubscriptionOptionsPromoInteractor, "getSubscriptionOptionsPromoInteractor");
        Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        Intrinsics.checkNotNullParameter(subProfileLockSubscriptionTracker, "subProfileLockSubscriptionTracker");
        Intrinsics.checkNotNullParameter(initialDeepLink, "initialDeepLinkProvider");
        // The argument order differs from the provider order: initialDeepLink comes before
        // subProfileLockSubscriptionTracker, as the constructor takes them.
        return new HdChildSubscriptionDialogViewModelFactory(activeUserSubprofileRepository, userRepository, blockIdSource, getSubscriptionOptionsPromoInteractor, inAppSettings, initialDeepLink, subProfileLockSubscriptionTracker);
    }
}
