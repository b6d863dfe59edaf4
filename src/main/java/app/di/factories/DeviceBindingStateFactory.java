/*
 * Builds a PartnerBindingStartViewModelFactory2 from a user id and sixteen other dependencies,
 * each taken from its own provider. get() first reads every provider in field order, unboxing the
 * user id on the spot, then null-checks the module and each object value under its parameter name,
 * and only then creates the factory. The constructor order differs from the field order near the
 * end, where the deep-link handler is moved behind the config source and intent holder. Every call
 * produces a new factory; nothing is cached in this class.
 */
package app.di.factories;

import java.util.Objects;

import app.loaders.LogoutHandler;
import app.loaders.SubscriptionBalanceLoader;
import app.passport.AccountRepository;
import app.passport.ContextPredicate;
import app.passport.LabelsApplier;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.PartnerBindingsPreference;
import app.reporting.EventTracker;
import config2.InvalidatableConfigSource;
import configsource.ConfigRepository;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import purchase.ContentInfoFetcher;
import purchase.ContentMetadataFetcher;
import subscription.SubscriptionSource;
import dagger.internal.Factory;

public final class DeviceBindingStateFactory implements Factory {

    public final SubscriptionModule module;

    /**
     * Supplies a boxed Long; get() unboxes it at once, so a null here throws before any later
     * provider is called and without a named message.
     */
    public final javax.inject.Provider<Long> userIdProvider;

    /**
     * Holds a ContentInfoFetcher, checked under the name bindPartnerInteractor and passed second,
     * right after the user id.
     */
    public final javax.inject.Provider<ContentInfoFetcher> bindPartnerInteractorProvider;

    public final javax.inject.Provider<PartnerBindingsPreference> partnerBindingStatusPreferenceProvider;

    public final javax.inject.Provider<DeviceTokenPreference> deviceTokenPreferenceProvider;

    public final javax.inject.Provider<AuthTokenPreference> authTokenPreferenceProvider;

    public final javax.inject.Provider<AccountRepository> passportHelperProvider;

    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;

    public final javax.inject.Provider<ConfigRepository> configRepositoryProvider;

    /**
     * Holds a ContentMetadataFetcher, checked under the name bindDeviceInteractor and passed
     * ninth.
     */
    public final javax.inject.Provider<ContentMetadataFetcher> bindDeviceInteractorProvider;

    public final javax.inject.Provider<SubscriptionBalanceLoader> updateExpsInteractorProvider;

    public final javax.inject.Provider<ContextPredicate> authCheckerProvider;

    /**
     * Holds a LabelsApplier, checked under the name logoutScheduler; it is passed twelfth, just
     * before the logout handler.
     */
    public final javax.inject.Provider<LabelsApplier> logoutSchedulerProvider;

    public final javax.inject.Provider<LogoutHandler> logoutHandlerProvider;

    /**
     * Holds an EventTracker, checked under the name errorMetadata, and passed fourteenth.
     */
    public final javax.inject.Provider<EventTracker> errorMetadataProvider;

    /**
     * Resolved and checked before the config source and intent holder, yet passed as the last
     * constructor argument.
     */
    public final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;

    /**
     * Holds an InvalidatableConfigSource, checked under the name configProvider; it goes to the
     * constructor right after the event tracker.
     */
    public final javax.inject.Provider<InvalidatableConfigSource> configProviderProvider;

    /**
     * Holds an IntentHolder, checked under the name initialDeepLinkProvider; passed between the
     * config source and the deep-link handler.
     */
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;

    public DeviceBindingStateFactory(SubscriptionModule module, javax.inject.Provider<Long> userIdProvider, javax.inject.Provider<ContentInfoFetcher> bindPartnerInteractorProvider, javax.inject.Provider<PartnerBindingsPreference> partnerBindingStatusPreferenceProvider, javax.inject.Provider<DeviceTokenPreference> deviceTokenPreferenceProvider, javax.inject.Provider<AuthTokenPreference> authTokenPreferenceProvider, javax.inject.Provider<AccountRepository> passportHelperProvider, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<ConfigRepository> configRepositoryProvider, javax.inject.Provider<ContentMetadataFetcher> bindDeviceInteractorProvider, javax.inject.Provider<SubscriptionBalanceLoader> updateExpsInteractorProvider, javax.inject.Provider<ContextPredicate> authCheckerProvider, javax.inject.Provider<LabelsApplier> logoutSchedulerProvider, javax.inject.Provider<LogoutHandler> logoutHandlerProvider, javax.inject.Provider<EventTracker> errorMetadataProvider, javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, javax.inject.Provider<InvalidatableConfigSource> configProviderProvider, javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider) {
        this.module = module;
        this.userIdProvider = userIdProvider;
        this.bindPartnerInteractorProvider = bindPartnerInteractorProvider;
        this.partnerBindingStatusPreferenceProvider = partnerBindingStatusPreferenceProvider;
        this.deviceTokenPreferenceProvider = deviceTokenPreferenceProvider;
        this.authTokenPreferenceProvider = authTokenPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.bindDeviceInteractorProvider = bindDeviceInteractorProvider;
        this.updateExpsInteractorProvider = updateExpsInteractorProvider;
        this.authCheckerProvider = authCheckerProvider;
        this.logoutSchedulerProvider = logoutSchedulerProvider;
        this.logoutHandlerProvider = logoutHandlerProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.configProviderProvider = configProviderProvider;
        this.initialDeepLinkProviderProvider = initialDeepLinkProviderProvider;
    }

    /**
     * The call has two stages: seventeen provider reads, then the checks; a provider that returns
     * null has therefore already run, and the failure is reported only when its value is checked.
     */
    @Override
    public Object get() {
        SubscriptionModule subscriptionModule = this.module;
        // Worked case: a provider giving 42L yields userId 42 and the factory receives the
        // primitive 42; a null Long fails right here with a NullPointerException from unboxing.
        long userId = this.userIdProvider.get().longValue();
        ContentInfoFetcher contentInfoFetcher = this.bindPartnerInteractorProvider.get();
        PartnerBindingsPreference bindingStatusPreference = this.partnerBindingStatusPreferenceProvider.get();
        DeviceTokenPreference deviceTokenPreference = this.deviceTokenPreferenceProvider.get();
        AuthTokenPreference authTokenPreference = this.authTokenPreferenceProvider.get();
        AccountRepository passportHelper = this.passportHelperProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        ConfigRepository configRepository = this.configRepositoryProvider.get();
        ContentMetadataFetcher contentMetadataFetcher = this.bindDeviceInteractorProvider.get();
        SubscriptionBalanceLoader subscriptionBalanceLoader = this.updateExpsInteractorProvider.get();
        ContextPredicate authChecker = this.authCheckerProvider.get();
        LabelsApplier logoutScheduler = this.logoutSchedulerProvider.get();
        LogoutHandler logoutHandler = this.logoutHandlerProvider.get();
        EventTracker errorMetadata = this.errorMetadataProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        InvalidatableConfigSource invalidatableConfigSource = this.configProviderProvider.get();
        IntentHolder intentHolder = this.initialDeepLinkProviderProvider.get();
        // The module takes part in this check only; none of its members is read.
        Objects.requireNonNull(subscriptionModule);
        // Sixteen checks follow, one per object value, in field order; the user id needs none
        // because it is already a primitive. The first null stops the call, so later values go
        // unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentInfoFetcher, "bindPartnerInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingStatusPreference, "partnerBindingStatusPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceTokenPreference, "deviceTokenPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTokenPreference, "authTokenPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentMetadataFetcher, "bindDeviceInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionBalanceLoader, "updateExpsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authChecker, "authChecker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutScheduler, "logoutScheduler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutHandler, "logoutHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMetadata, "errorMetadata");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invalidatableConfigSource, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentHolder, "initialDeepLinkProvider");
        // The id is passed as a long value, so the factory keeps the id read on this call even if
        // the provider would give another later. Apart from the moved deep-link handler, arguments
        // follow the field order.
        return new PartnerBindingStartViewModelFactory2(userId, contentInfoFetcher, bindingStatusPreference, deviceTokenPreference, authTokenPreference, passportHelper, userRepository, configRepository, contentMetadataFetcher, subscriptionBalanceLoader, authChecker, logoutScheduler, logoutHandler, errorMetadata, invalidatableConfigSource, intentHolder, deepLinkHandler);
    }
}
