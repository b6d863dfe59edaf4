/*
 * Builds a DeepLinkRouterViewModelFactory from 29 injected providers plus a module instance. The
 * constructor only stores the providers. Each get() call then works in three phases: it asks every
 * provider for its value, null-checks each value, and passes all of them to the new factory. The
 * provider for the navigator is handled differently. It is never asked for a value here; it is
 * wrapped in a caching lazy, so that dependency is not resolved while the factory is built. No
 * state is kept between get() calls apart from the stored providers.
 */
package app.di4;

import java.util.Objects;

import config2.InvalidatableConfigSource;
import configsource.ConfigRepository;
import dagger.internal.Factory;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import app.featureflags.SubscriptionToggle;
import app.android.res.DeauthorizeFlow;
import app.android.res.Named;
import app.loaders.AppUpdateLoader;
import app.loaders.LogoutHandler;
import app.loaders.SubscriptionBalanceLoader;
import app.navigation.HomeNavigator;
import app.passport.AccountRepository;
import app.passport.ContextPredicate;
import app.passport.LabelsApplier;
import app.playback3.PlayerListener;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.DtDeauthorizationShownPreference;
import app.preferences.YandexDnsFallbackPreference;
import app.preferences.YandexSslTrustFactoryPreference;
import purchase.ContentMetadataFetcher;
import purchase.NotificationModelSupplier;
import app.reporting.EventTracker;
import ru.syreno.data.utils.FirebaseInstallationIdProvider;
import ru.syreno.domain.stat.UserStat;
import subscription.SubscriptionSource;
import utm.MutableUtmProvider;

public final class AppSessionFactory implements Factory<Object> {
    /**
     * Held only so get() can null-check it. The module is never passed to the object that get()
     * builds.
     */
    public final AppSessionModule module;
    /**
     * Field names, and the labels passed to Intrinsics.checkNotNullParameter in get(), follow the injected parameter names
     * rather than the types. A rename has to touch both.
     */
    public final javax.inject.Provider<Long> longValueProvider;
    public final javax.inject.Provider<DeviceTokenPreference> deviceTokenPreferenceProvider;
    public final javax.inject.Provider<DtDeauthorizationShownPreference> dtDeauthorizationShownPreferenceProvider;
    public final javax.inject.Provider<AuthTokenPreference> authTokenPreferenceProvider;
    public final javax.inject.Provider<YandexSslTrustFactoryPreference> yandexSslTrustFactoryPreferenceProvider;
    public final javax.inject.Provider<YandexDnsFallbackPreference> yandexDnsFallbackPreferenceProvider;
    public final javax.inject.Provider<AccountRepository> passportHelperProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<ConfigRepository> configRepositoryProvider;
    public final javax.inject.Provider<MutableUtmProvider> utmsRepositoryProvider;
    public final javax.inject.Provider<ContentMetadataFetcher> bindDeviceInteractorProvider;
    public final javax.inject.Provider<NotificationModelSupplier> getNotificationInteractorProvider;
    public final javax.inject.Provider<SubscriptionBalanceLoader> updateExpsInteractorProvider;
    public final javax.inject.Provider<ContextPredicate> authCheckerProvider;
    public final javax.inject.Provider<LabelsApplier> logoutSchedulerProvider;
    public final javax.inject.Provider<LogoutHandler> logoutHandlerProvider;
    public final javax.inject.Provider<DeauthorizeFlow> logoutHelperProvider;
    public final javax.inject.Provider<UserStat> authStatProvider;
    public final javax.inject.Provider<EventTracker> errorMetadataProvider;
    public final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;
    /**
     * Typed as Object and read only through the lazy wrapper in get(). It is the one provider
     * whose value is not fetched when get() runs.
     */
    public final javax.inject.Provider<Object> partnerBindingNavigatorProvider;
    public final javax.inject.Provider<PlayerListener> firebaseDelegateProvider;
    public final javax.inject.Provider<FirebaseInstallationIdProvider> firebaseInstallationIdProvider;
    public final javax.inject.Provider<InvalidatableConfigSource> configProviderProvider;
    public final javax.inject.Provider<SubscriptionToggle> dtDeauthorizationFlagProvider;
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;
    public final javax.inject.Provider<HomeNavigator> directionsProvider;
    public final javax.inject.Provider<AppUpdateLoader> appUpdateInteractorProvider;
    public final javax.inject.Provider<Named> distributionProviderProvider;

    /**
     * Nothing is resolved at construction. Each provider is first called in get(), so a missing
     * binding shows up only when get() runs. Whether repeated get() calls share instances depends
     * on how each provider is scoped.
     */
    public AppSessionFactory(AppSessionModule module, javax.inject.Provider<Long> longValueProvider, javax.inject.Provider<DeviceTokenPreference> deviceTokenPreferenceProvider, javax.inject.Provider<DtDeauthorizationShownPreference> dtDeauthorizationShownPreferenceProvider, javax.inject.Provider<AuthTokenPreference> authTokenPreferenceProvider, javax.inject.Provider<YandexSslTrustFactoryPreference> yandexSslTrustFactoryPreferenceProvider, javax.inject.Provider<YandexDnsFallbackPreference> yandexDnsFallbackPreferenceProvider, javax.inject.Provider<AccountRepository> passportHelperProvider, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<ConfigRepository> configRepositoryProvider, javax.inject.Provider<MutableUtmProvider> utmsRepositoryProvider, javax.inject.Provider<ContentMetadataFetcher> bindDeviceInteractorProvider, javax.inject.Provider<NotificationModelSupplier> getNotificationInteractorProvider, javax.inject.Provider<SubscriptionBalanceLoader> updateExpsInteractorProvider, javax.inject.Provider<ContextPredicate> authCheckerProvider, javax.inject.Provider<LabelsApplier> logoutSchedulerProvider, javax.inject.Provider<LogoutHandler> logoutHandlerProvider, javax.inject.Provider<DeauthorizeFlow> logoutHelperProvider, javax.inject.Provider<UserStat> authStatProvider, javax.inject.Provider<EventTracker> errorMetadataProvider, javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, javax.inject.Provider<Object> partnerBindingNavigatorProvider, javax.inject.Provider<PlayerListener> firebaseDelegateProvider, javax.inject.Provider<FirebaseInstallationIdProvider> firebaseInstallationIdProvider, javax.inject.Provider<InvalidatableConfigSource> configProviderProvider, javax.inject.Provider<SubscriptionToggle> dtDeauthorizationFlagProvider, javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider, javax.inject.Provider<HomeNavigator> directionsProvider, javax.inject.Provider<AppUpdateLoader> appUpdateInteractorProvider, javax.inject.Provider<Named> distributionProviderProvider) {
        this.module = module;
        this.longValueProvider = longValueProvider;
        this.deviceTokenPreferenceProvider = deviceTokenPreferenceProvider;
        this.dtDeauthorizationShownPreferenceProvider = dtDeauthorizationShownPreferenceProvider;
        this.authTokenPreferenceProvider = authTokenPreferenceProvider;
        this.yandexSslTrustFactoryPreferenceProvider = yandexSslTrustFactoryPreferenceProvider;
        this.yandexDnsFallbackPreferenceProvider = yandexDnsFallbackPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.utmsRepositoryProvider = utmsRepositoryProvider;
        this.bindDeviceInteractorProvider = bindDeviceInteractorProvider;
        this.getNotificationInteractorProvider = getNotificationInteractorProvider;
        this.updateExpsInteractorProvider = updateExpsInteractorProvider;
        this.authCheckerProvider = authCheckerProvider;
        this.logoutSchedulerProvider = logoutSchedulerProvider;
        this.logoutHandlerProvider = logoutHandlerProvider;
        this.logoutHelperProvider = logoutHelperProvider;
        this.authStatProvider = authStatProvider;
        this.errorMetadataProvider = errorMetadataProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.partnerBindingNavigatorProvider = partnerBindingNavigatorProvider;
        this.firebaseDelegateProvider = firebaseDelegateProvider;
        this.firebaseInstallationIdProvider = firebaseInstallationIdProvider;
        this.configProviderProvider = configProviderProvider;
        this.dtDeauthorizationFlagProvider = dtDeauthorizationFlagProvider;
        this.initialDeepLinkProviderProvider = initialDeepLinkProviderProvider;
        this.directionsProvider = directionsProvider;
        this.appUpdateInteractorProvider = appUpdateInteractorProvider;
        this.distributionProviderProvider = distributionProviderProvider;
    }

    @Override
    public Object get() {
        // Every provider is called before any null check runs. An exception thrown by a provider
        // therefore aborts get() first, and a null value is reported only after all the later
        // providers have also been called.
        AppSessionModule module = this.module;
        // The Long is unboxed right away. A null from this provider throws NullPointerException on
        // this line, without a parameter label, before the named checks below.
        long longValue = this.longValueProvider.get().longValue();
        DeviceTokenPreference deviceTokenPreference = this.deviceTokenPreferenceProvider.get();
        DtDeauthorizationShownPreference dtDeauthorizationShownPreference = this.dtDeauthorizationShownPreferenceProvider.get();
        AuthTokenPreference authTokenPreference = this.authTokenPreferenceProvider.get();
        YandexSslTrustFactoryPreference yandexSslTrustFactoryPreference = this.yandexSslTrustFactoryPreferenceProvider.get();
        YandexDnsFallbackPreference yandexDnsFallbackPreference = this.yandexDnsFallbackPreferenceProvider.get();
        AccountRepository accountRepository = this.passportHelperProvider.get();
        SubscriptionSource subscriptionSource = this.userRepositoryProvider.get();
        ConfigRepository configRepository = this.configRepositoryProvider.get();
        MutableUtmProvider mutableUtmProvider = this.utmsRepositoryProvider.get();
        ContentMetadataFetcher contentMetadataFetcher = this.bindDeviceInteractorProvider.get();
        NotificationModelSupplier notificationModelSupplier = this.getNotificationInteractorProvider.get();
        SubscriptionBalanceLoader subscriptionBalanceLoader = this.updateExpsInteractorProvider.get();
        ContextPredicate contextPredicate = this.authCheckerProvider.get();
        LabelsApplier labelsApplier = this.logoutSchedulerProvider.get();
        LogoutHandler logoutHandler = this.logoutHandlerProvider.get();
        DeauthorizeFlow deauthorizeFlow = this.logoutHelperProvider.get();
        UserStat userStat = this.authStatProvider.get();
        EventTracker eventTracker = this.errorMetadataProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        // Unlike its siblings, this provider's get() is not called here. The provider goes to
        // DoubleCheck.lazy, and that result is what gets passed on.
        dagger.Lazy<Object> partnerBindingNavigatorLazy = dagger.internal.DoubleCheck.lazy(this.partnerBindingNavigatorProvider);
        PlayerListener playerListener = this.firebaseDelegateProvider.get();
        FirebaseInstallationIdProvider firebaseInstallationIdProvider = this.firebaseInstallationIdProvider.get();
        InvalidatableConfigSource invalidatableConfigSource = this.configProviderProvider.get();
        SubscriptionToggle subscriptionToggle = this.dtDeauthorizationFlagProvider.get();
        IntentHolder intentHolder = this.initialDeepLinkProviderProvider.get();
        HomeNavigator homeNavigator = this.directionsProvider.get();
        AppUpdateLoader appUpdateLoader = this.appUpdateInteractorProvider.get();
        Named named = this.distributionProviderProvider.get();
        // Fails fast when the module is null, even though the module is not used afterwards.
        Objects.requireNonNull(module);
        // Each check throws with its label in the message. A null dependency therefore names the
        // parameter it was meant for, not its type, e.g. "passportHelper" for the
        // AccountRepository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceTokenPreference, "deviceTokenPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtDeauthorizationShownPreference, "dtDeauthorizationShownPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTokenPreference, "authTokenPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yandexSslTrustFactoryPreference, "yandexSslTrustFactoryPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yandexDnsFallbackPreference, "yandexDnsFallbackPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRepository, "passportHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableUtmProvider, "utmsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentMetadataFetcher, "bindDeviceInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationModelSupplier, "getNotificationInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionBalanceLoader, "updateExpsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextPredicate, "authChecker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelsApplier, "logoutScheduler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutHandler, "logoutHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deauthorizeFlow, "logoutHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userStat, "authStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventTracker, "errorMetadata");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        // This checks only the Lazy wrapper, which DoubleCheck.lazy returns. It does not call
        // get() on it, so the navigator itself is neither built nor checked here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(partnerBindingNavigatorLazy, "partnerBindingNavigatorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerListener, "firebaseDelegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseInstallationIdProvider, "firebaseInstallationIdProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invalidatableConfigSource, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionToggle, "dtDeauthorizationFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentHolder, "initialDeepLinkProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeNavigator, "directions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdateLoader, "appUpdateInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(named, "distributionProvider");
        // The arguments are positional and do not follow the field order. playerListener comes
        // straight after eventTracker, and appUpdateLoader and named come before intentHolder,
        // deepLinkHandler, the navigator lazy and homeNavigator. Adding or reordering a dependency
        // means matching the constructor of DeepLinkRouterViewModelFactory, not this class's field
        // list.
        return new DeepLinkRouterViewModelFactory(longValue, deviceTokenPreference, dtDeauthorizationShownPreference, authTokenPreference, yandexSslTrustFactoryPreference, yandexDnsFallbackPreference, accountRepository, subscriptionSource, configRepository, mutableUtmProvider, contentMetadataFetcher, notificationModelSupplier, subscriptionBalanceLoader, contextPredicate, labelsApplier, logoutHandler, deauthorizeFlow, userStat, eventTracker, playerListener, firebaseInstallationIdProvider, invalidatableConfigSource, subscriptionToggle, appUpdateLoader, named, intentHolder, deepLinkHandler, partnerBindingNavigatorLazy, homeNavigator);
    }
}
