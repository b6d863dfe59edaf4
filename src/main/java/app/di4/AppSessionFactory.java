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

/**
 * Dagger factory that builds a new DeepLinkRouterViewModelFactory on every get(). Nothing is
 * cached here, so each call queries every provider below again.
 */
public final class AppSessionFactory implements Factory<Object> {
    /**
     * Only required to be non-null in get(); none of its members is used to build the result.
     */
    public final AppSessionModule module;
    /**
     * Field names, and the labels passed to Intrinsics.checkNotNullParameter in get(), follow the injected parameter names
     * rather than the types. A rename has to touch both.
     */
    public final zk.a_2<Long> longValueProvider;
    public final zk.a_2<DeviceTokenPreference> deviceTokenPreferenceProvider;
    public final zk.a_2<DtDeauthorizationShownPreference> dtDeauthorizationShownPreferenceProvider;
    public final zk.a_2<AuthTokenPreference> authTokenPreferenceProvider;
    public final zk.a_2<YandexSslTrustFactoryPreference> yandexSslTrustFactoryPreferenceProvider;
    public final zk.a_2<YandexDnsFallbackPreference> yandexDnsFallbackPreferenceProvider;
    public final zk.a_2<AccountRepository> passportHelperProvider;
    public final zk.a_2<SubscriptionSource> userRepositoryProvider;
    public final zk.a_2<ConfigRepository> configRepositoryProvider;
    public final zk.a_2<MutableUtmProvider> utmsRepositoryProvider;
    public final zk.a_2<ContentMetadataFetcher> bindDeviceInteractorProvider;
    public final zk.a_2<NotificationModelSupplier> getNotificationInteractorProvider;
    public final zk.a_2<SubscriptionBalanceLoader> updateExpsInteractorProvider;
    public final zk.a_2<ContextPredicate> authCheckerProvider;
    public final zk.a_2<LabelsApplier> logoutSchedulerProvider;
    public final zk.a_2<LogoutHandler> logoutHandlerProvider;
    public final zk.a_2<DeauthorizeFlow> logoutHelperProvider;
    public final zk.a_2<UserStat> authStatProvider;
    public final zk.a_2<EventTracker> errorMetadataProvider;
    public final zk.a_2<DeepLinkHandler> deepLinkHandlerProvider;
    public final zk.a_2<Object> partnerBindingNavigatorProvider;
    public final zk.a_2<PlayerListener> firebaseDelegateProvider;
    public final zk.a_2<FirebaseInstallationIdProvider> firebaseInstallationIdProvider;
    public final zk.a_2<InvalidatableConfigSource> configProviderProvider;
    public final zk.a_2<SubscriptionToggle> dtDeauthorizationFlagProvider;
    public final zk.a_2<IntentHolder> initialDeepLinkProviderProvider;
    public final zk.a_2<HomeNavigator> directionsProvider;
    public final zk.a_2<AppUpdateLoader> appUpdateInteractorProvider;
    public final zk.a_2<Named> distributionProviderProvider;

    /**
     * Providers are stored as given; none is queried until get().
     */
    public AppSessionFactory(AppSessionModule module, zk.a_2<Long> longValueProvider, zk.a_2<DeviceTokenPreference> deviceTokenPreferenceProvider, zk.a_2<DtDeauthorizationShownPreference> dtDeauthorizationShownPreferenceProvider, zk.a_2<AuthTokenPreference> authTokenPreferenceProvider, zk.a_2<YandexSslTrustFactoryPreference> yandexSslTrustFactoryPreferenceProvider, zk.a_2<YandexDnsFallbackPreference> yandexDnsFallbackPreferenceProvider, zk.a_2<AccountRepository> passportHelperProvider, zk.a_2<SubscriptionSource> userRepositoryProvider, zk.a_2<ConfigRepository> configRepositoryProvider, zk.a_2<MutableUtmProvider> utmsRepositoryProvider, zk.a_2<ContentMetadataFetcher> bindDeviceInteractorProvider, zk.a_2<NotificationModelSupplier> getNotificationInteractorProvider, zk.a_2<SubscriptionBalanceLoader> updateExpsInteractorProvider, zk.a_2<ContextPredicate> authCheckerProvider, zk.a_2<LabelsApplier> logoutSchedulerProvider, zk.a_2<LogoutHandler> logoutHandlerProvider, zk.a_2<DeauthorizeFlow> logoutHelperProvider, zk.a_2<UserStat> authStatProvider, zk.a_2<EventTracker> errorMetadataProvider, zk.a_2<DeepLinkHandler> deepLinkHandlerProvider, zk.a_2<Object> partnerBindingNavigatorProvider, zk.a_2<PlayerListener> firebaseDelegateProvider, zk.a_2<FirebaseInstallationIdProvider> firebaseInstallationIdProvider, zk.a_2<InvalidatableConfigSource> configProviderProvider, zk.a_2<SubscriptionToggle> dtDeauthorizationFlagProvider, zk.a_2<IntentHolder> initialDeepLinkProviderProvider, zk.a_2<HomeNavigator> directionsProvider, zk.a_2<AppUpdateLoader> appUpdateInteractorProvider, zk.a_2<Named> distributionProviderProvider) {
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
        AppSessionModule module = this.module;
        // Unboxed right away, so a null Long from this provider throws NullPointerException here,
        // before any other provider is asked.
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
        // Every provider has already been queried by this point, so a failing check below still
        // costs one get() on each of them. The module is only required to be non-null.
        Objects.requireNonNull(module);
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
        // Applied to the value returned by dagger.internal.c_2.a, not to the provider field
        // itself.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(partnerBindingNavigatorLazy, "partnerBindingNavigatorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerListener, "firebaseDelegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseInstallationIdProvider, "firebaseInstallationIdProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invalidatableConfigSource, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionToggle, "dtDeauthorizationFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentHolder, "initialDeepLinkProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeNavigator, "directions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdateLoader, "appUpdateInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(named, "distributionProvider");
        // Argument order differs from field order. playerListener follows eventTracker, and
        // intentHolder, deepLinkHandler and the partner binding value come after named. Keep this
        // list aligned with the DeepLinkRouterViewModelFactory constructor, not with the fields,
        // when adding or moving a dependency.
        return new DeepLinkRouterViewModelFactory(longValue, deviceTokenPreference, dtDeauthorizationShownPreference, authTokenPreference, yandexSslTrustFactoryPreference, yandexDnsFallbackPreference, accountRepository, subscriptionSource, configRepository, mutableUtmProvider, contentMetadataFetcher, notificationModelSupplier, subscriptionBalanceLoader, contextPredicate, labelsApplier, logoutHandler, deauthorizeFlow, userStat, eventTracker, playerListener, firebaseInstallationIdProvider, invalidatableConfigSource, subscriptionToggle, appUpdateLoader, named, intentHolder, deepLinkHandler, partnerBindingNavigatorLazy, homeNavigator);
    }
}
