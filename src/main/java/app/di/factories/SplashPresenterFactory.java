package app.di.factories;

import java.util.Objects;

import app.analytics.AnalyticsSettings;
import app.analytics.CommunicationAnalytics;
import app.android.res.DeauthorizeFlow;
import app.android.res.Named;
import app.android.res.ShowSelectUserSubprofileRule;
import app.android.res.WelcomeNavigator;
import app.featureflags.SubscriptionToggle;
import app.gift.GiftActionSource;
import app.loaders.AppUpdateLoader;
import app.loaders.GetCommunicationInteractor;
import app.loaders.LogoutHandler;
import app.loaders.ProfileSubscriptionLoader;
import app.loaders.SubscriptionBalanceLoader;
import app.navigation.HomeNavigator;
import app.passport.AccountRepository;
import app.passport.ContextPredicate;
import app.passport.LabelsApplier;
import app.playback3.PlayerListener;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.YandexDnsFallbackPreference;
import app.preferences.DtDeauthorizationShownPreference;
import app.preferences.YandexSslTrustFactoryPreference;
import app.reporting.EventTracker;
import config2.InvalidatableConfigSource;
import configsource.ConfigRepository;
import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import purchase.ContentMetadataFetcher;
import purchase.NotificationModelSupplier;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.data.utils.FirebaseInstallationIdProvider;
import ru.syreno.domain.stat.OfferStat;
import ru.syreno.domain.stat.UserStat;
import ru.syreno.tv.presentation.splash.SplashFragment;
import subscription.SubscriptionSource;
import utm.MutableUtmProvider;

/**
 * Assembles a new SplashViewModelFactory on every get() from thirty-nine provided values. Nothing
 * is cached here, so each call asks every provider again. Any scoping of those values is decided
 * by the providers, not by this class.
 */
public final class SplashPresenterFactory implements dagger.internal.d_2 {
    public final EmptyModule2 module;
    public final zk.a_2<SplashFragment> fragmentProvider;
    /**
     * This field and the next both hold Long providers and differ only by position. Swapping
     * provider3 and provider4 at a call site still compiles but silently exchanges the two values.
     */
    public final zk.a_2<Long> longValueProvider;
    public final zk.a_2<Long> otherLongValueProvider;
    public final zk.a_2<DeviceTokenPreference> deviceTokenPreferenceProvider;
    public final zk.a_2<DtDeauthorizationShownPreference> dtDeauthorizationShownPreferenceProvider;
    public final zk.a_2<AuthTokenPreference> authTokenPreferenceProvider;
    public final zk.a_2<YandexSslTrustFactoryPreference> sslTrustFactoryPreferenceProvider;
    public final zk.a_2<YandexDnsFallbackPreference> dnsFallbackPreferenceProvider;
    public final zk.a_2<AccountRepository> passportHelperProvider;
    public final zk.a_2<SubscriptionSource> userRepositoryProvider;
    public final zk.a_2<ConfigRepository> configRepositoryProvider;
    public final zk.a_2<MutableUtmProvider> utmsRepositoryProvider;
    public final zk.a_2<GiftActionSource> giftProvider;
    public final zk.a_2<ContentMetadataFetcher> bindDeviceInteractorProvider;
    public final zk.a_2<NotificationModelSupplier> getNotificationInteractorProvider;
    public final zk.a_2<ProfileSubscriptionLoader> getSelectUserSubprofileDataInteractorProvider;
    public final zk.a_2<ShowSelectUserSubprofileRule> showSelectUserSubprofileRuleProvider;
    public final zk.a_2<SubscriptionBalanceLoader> updateExpsInteractorProvider;
    public final zk.a_2<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;
    public final zk.a_2<GetCommunicationInteractor> getCommunicationInteractorProvider;
    public final zk.a_2<CommunicationAnalytics> evgenCommunicationAnalyticsProvider;
    public final zk.a_2<ContextPredicate> authCheckerProvider;
    public final zk.a_2<LabelsApplier> logoutSchedulerProvider;
    public final zk.a_2<LogoutHandler> logoutHandlerProvider;
    public final zk.a_2<DeauthorizeFlow> logoutHelperProvider;
    public final zk.a_2<UserStat> authStatProvider;
    public final zk.a_2<EventTracker> errorMetadataProvider;
    public final zk.a_2<OfferStat> splashPageStatProvider;
    public final zk.a_2<WelcomeNavigator> welcomeNavigatorProvider;
    public final zk.a_2<DeepLinkHandler> deepLinkHandlerProvider;
    public final zk.a_2<PlayerListener> firebaseDelegateProvider;
    public final zk.a_2<FirebaseInstallationIdProvider> firebaseInstallationIdSourceProvider;
    public final zk.a_2<InvalidatableConfigSource> configProvider;
    public final zk.a_2<SubscriptionToggle> dtDeauthorizationFlagProvider;
    public final zk.a_2<HomeNavigator> directionsProvider;
    public final zk.a_2<AppUpdateLoader> appUpdateInteractorProvider;
    public final zk.a_2<Named> distributionProviderProvider;
    public final zk.a_2<IntentHolder> initialDeepLinkProviderProvider;
    /**
     * Declared last among the fields, but taken as the first provider argument of the constructor.
     */
    public final zk.a_2<AnalyticsSettings> evgenBaseEventsAnalyticsProvider;

    /**
     * Parameter order is not field order. provider is the analytics settings and provider2 the
     * fragment. The rest follow the field declarations from longValueProvider through
     * initialDeepLinkProviderProvider. Callers must pass them in exactly this order.
     */
    public SplashPresenterFactory(EmptyModule2 emptyModule2, zk.a_2<AnalyticsSettings> provider, zk.a_2<SplashFragment> provider2, zk.a_2<Long> provider3, zk.a_2<Long> provider4, zk.a_2<DeviceTokenPreference> provider5, zk.a_2<DtDeauthorizationShownPreference> provider6, zk.a_2<AuthTokenPreference> provider7, zk.a_2<YandexSslTrustFactoryPreference> provider8, zk.a_2<YandexDnsFallbackPreference> provider9, zk.a_2<AccountRepository> provider10, zk.a_2<SubscriptionSource> provider11, zk.a_2<ConfigRepository> provider12, zk.a_2<MutableUtmProvider> provider13, zk.a_2<GiftActionSource> provider14, zk.a_2<ContentMetadataFetcher> provider15, zk.a_2<NotificationModelSupplier> provider16, zk.a_2<ProfileSubscriptionLoader> provider17, zk.a_2<ShowSelectUserSubprofileRule> provider18, zk.a_2<SubscriptionBalanceLoader> provider19, zk.a_2<GetActiveUserSubprofileInteractor> provider20, zk.a_2<GetCommunicationInteractor> provider21, zk.a_2<CommunicationAnalytics> provider22, zk.a_2<ContextPredicate> provider23, zk.a_2<LabelsApplier> provider24, zk.a_2<LogoutHandler> provider25, zk.a_2<DeauthorizeFlow> provider26, zk.a_2<UserStat> provider27, zk.a_2<EventTracker> provider28, zk.a_2<OfferStat> provider29, zk.a_2<WelcomeNavigator> provider30, zk.a_2<DeepLinkHandler> provider31, zk.a_2<PlayerListener> provider32, zk.a_2<FirebaseInstallationIdProvider> provider33, zk.a_2<InvalidatableConfigSource> provider34, zk.a_2<SubscriptionToggle> provider35, zk.a_2<HomeNavigator> provider36, zk.a_2<AppUpdateLoader> provider37, zk.a_2<Named> provider38, zk.a_2<IntentHolder> provider39) {
        this.module = emptyModule2;
        this.evgenBaseEventsAnalyticsProvider = provider;
        this.fragmentProvider = provider2;
        this.longValueProvider = provider3;
        this.otherLongValueProvider = provider4;
        this.deviceTokenPreferenceProvider = provider5;
        this.dtDeauthorizationShownPreferenceProvider = provider6;
        this.authTokenPreferenceProvider = provider7;
        this.sslTrustFactoryPreferenceProvider = provider8;
        this.dnsFallbackPreferenceProvider = provider9;
        this.passportHelperProvider = provider10;
        this.userRepositoryProvider = provider11;
        this.configRepositoryProvider = provider12;
        this.utmsRepositoryProvider = provider13;
        this.giftProvider = provider14;
        this.bindDeviceInteractorProvider = provider15;
        this.getNotificationInteractorProvider = provider16;
        this.getSelectUserSubprofileDataInteractorProvider = provider17;
        this.showSelectUserSubprofileRuleProvider = provider18;
        this.updateExpsInteractorProvider = provider19;
        this.getActiveUserSubprofileInteractorProvider = provider20;
        this.getCommunicationInteractorProvider = provider21;
        this.evgenCommunicationAnalyticsProvider = provider22;
        this.authCheckerProvider = provider23;
        this.logoutSchedulerProvider = provider24;
        this.logoutHandlerProvider = provider25;
        this.logoutHelperProvider = provider26;
        this.authStatProvider = provider27;
        this.errorMetadataProvider = provider28;
        this.splashPageStatProvider = provider29;
        this.welcomeNavigatorProvider = provider30;
        this.deepLinkHandlerProvider = provider31;
        this.firebaseDelegateProvider = provider32;
        this.firebaseInstallationIdSourceProvider = provider33;
        this.configProvider = provider34;
        this.dtDeauthorizationFlagProvider = provider35;
        this.directionsProvider = provider36;
        this.appUpdateInteractorProvider = provider37;
        this.distributionProviderProvider = provider38;
        this.initialDeepLinkProviderProvider = provider39;
    }

    /**
     * Resolves every provider first, starting with the analytics settings, then checks the module
     * and each value, and only then constructs the result.
     */
    @Override
    public Object get() {
        EmptyModule2 instance = this.module;
        AnalyticsSettings analyticsSettings = this.evgenBaseEventsAnalyticsProvider.get();
        SplashFragment splashFragment = this.fragmentProvider.get();
        // The Long is unboxed here, before any check, so a null from either Long provider throws
        // NullPointerException on these lines. Both values are primitives afterwards, so they get
        // no Intrinsics.checkNotNullParameter call below.
        long j = this.longValueProvider.get().longValue();
        long j2 = this.otherLongValueProvider.get().longValue();
        DeviceTokenPreference deviceTokenPreference = this.deviceTokenPreferenceProvider.get();
        DtDeauthorizationShownPreference dtDeauthorizationShownPreference = this.dtDeauthorizationShownPreferenceProvider.get();
        AuthTokenPreference authTokenPreference = this.authTokenPreferenceProvider.get();
        YandexSslTrustFactoryPreference sslTrustFactoryPreference = this.sslTrustFactoryPreferenceProvider.get();
        YandexDnsFallbackPreference dnsFallbackPreference = this.dnsFallbackPreferenceProvider.get();
        AccountRepository passportHelper = this.passportHelperProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        ConfigRepository configRepository = this.configRepositoryProvider.get();
        MutableUtmProvider utmsRepository = this.utmsRepositoryProvider.get();
        GiftActionSource giftProvider = this.giftProvider.get();
        ContentMetadataFetcher bindDeviceInteractor = this.bindDeviceInteractorProvider.get();
        NotificationModelSupplier getNotificationInteractor = this.getNotificationInteractorProvider.get();
        ProfileSubscriptionLoader getSelectUserSubprofileDataInteractor = this.getSelectUserSubprofileDataInteractorProvider.get();
        ShowSelectUserSubprofileRule showSelectUserSubprofileRule = this.showSelectUserSubprofileRuleProvider.get();
        SubscriptionBalanceLoader updateExpsInteractor = this.updateExpsInteractorProvider.get();
        GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor = this.getActiveUserSubprofileInteractorProvider.get();
        GetCommunicationInteractor getCommunicationInteractor = this.getCommunicationInteractorProvider.get();
        CommunicationAnalytics communicationAnalytics = this.evgenCommunicationAnalyticsProvider.get();
        ContextPredicate authChecker = this.authCheckerProvider.get();
        LabelsApplier labelsApplier = this.logoutSchedulerProvider.get();
        LogoutHandler logoutHandler = this.logoutHandlerProvider.get();
        DeauthorizeFlow deauthorizeFlow = this.logoutHelperProvider.get();
        UserStat userStat = this.authStatProvider.get();
        EventTracker eventTracker = this.errorMetadataProvider.get();
        OfferStat offerStat = this.splashPageStatProvider.get();
        WelcomeNavigator welcomeNavigator = this.welcomeNavigatorProvider.get();
        DeepLinkHandler deepLinkHandler = this.deepLinkHandlerProvider.get();
        PlayerListener playerListener = this.firebaseDelegateProvider.get();
        FirebaseInstallationIdProvider firebaseInstallationIdProvider = this.firebaseInstallationIdSourceProvider.get();
        InvalidatableConfigSource invalidatableConfigSource = this.configProvider.get();
        SubscriptionToggle subscriptionToggle = this.dtDeauthorizationFlagProvider.get();
        HomeNavigator homeNavigator = this.directionsProvider.get();
        AppUpdateLoader appUpdateLoader = this.appUpdateInteractorProvider.get();
        Named named = this.distributionProviderProvider.get();
        IntentHolder intentHolder = this.initialDeepLinkProviderProvider.get();
        // By this point every provider has been called, so a null module fails only after all of
        // those calls have had their effects.
        Objects.requireNonNull(instance);
        // Each label is kept as written even where it differs from the field or type name.
        // Examples are "acmeSslTrustFactoryPreference", "acmeDnsFallbackPreference",
        // "logoutScheduler" for the LabelsApplier, "logoutHelper" for the DeauthorizeFlow and
        // "directions" for the HomeNavigator.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsSettings, "evgenBaseEventsAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceTokenPreference, "deviceTokenPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtDeauthorizationShownPreference, "dtDeauthorizationShownPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTokenPreference, "authTokenPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslTrustFactoryPreference, "acmeSslTrustFactoryPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dnsFallbackPreference, "acmeDnsFallbackPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utmsRepository, "utmsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giftProvider, "giftProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindDeviceInteractor, "bindDeviceInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getNotificationInteractor, "getNotificationInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSelectUserSubprofileDataInteractor, "getSelectUserSubprofileDataInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showSelectUserSubprofileRule, "showSelectUserSubprofileRule");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateExpsInteractor, "updateExpsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getActiveUserSubprofileInteractor, "getActiveUserSubprofileInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getCommunicationInteractor, "getCommunicationInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(communicationAnalytics, "evgenCommunicationAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authChecker, "authChecker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelsApplier, "logoutScheduler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutHandler, "logoutHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deauthorizeFlow, "logoutHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userStat, "authStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventTracker, "errorMetadata");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerStat, "splashPageStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeNavigator, "welcomeNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerListener, "firebaseDelegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseInstallationIdProvider, "firebaseInstallationIdProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invalidatableConfigSource, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionToggle, "dtDeauthorizationFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeNavigator, "directions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdateLoader, "appUpdateInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(named, "distributionProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentHolder, "initialDeepLinkProvider");
        // This argument order is its own. intentHolder comes second and analyticsSettings third,
        // then the two longs. Next come the preferences and most other values in field order.
        // deepLinkHandler and homeNavigator are moved to the very end, after appUpdateLoader and
        // named. Because j and j2 share a type, exchanging them here would still compile, so keep
        // them in this order.
        return new SplashViewModelFactory(splashFragment, intentHolder, analyticsSettings, j, j2, deviceTokenPreference, dtDeauthorizationShownPreference, authTokenPreference, sslTrustFactoryPreference, dnsFallbackPreference, passportHelper, userRepository, configRepository, utmsRepository, giftProvider, bindDeviceInteractor, getNotificationInteractor, getSelectUserSubprofileDataInteractor, showSelectUserSubprofileRule, updateExpsInteractor, getActiveUserSubprofileInteractor, getCommunicationInteractor, communicationAnalytics, authChecker, labelsApplier, logoutHandler, deauthorizeFlow, userStat, eventTracker, offerStat, welcomeNavigator, playerListener, firebaseInstallationIdProvider, invalidatableConfigSource, subscriptionToggle, appUpdateLoader, named, deepLinkHandler, homeNavigator);
    }
}
