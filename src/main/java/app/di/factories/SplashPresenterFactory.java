/*
 * Assembles a SplashViewModelFactory from a module and 39 providers. The constructor only stores
 * the providers. Each get() call reads all of them once, unboxes the two Long values, null-checks
 * the module and the 37 object values, and passes all 39 values to a new SplashViewModelFactory.
 * Field declaration order, constructor parameter order and the target's argument order all differ
 * from one another, so an added or removed dependency has to be placed separately in each.
 */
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
 * Each field is set once in the constructor and read only in get(). The class keeps no other
 * state, so concurrent get() calls share nothing but the providers themselves.
 */
public final class SplashPresenterFactory implements dagger.internal.Factory {
    /**
     * Only null-checked in get(). It is not passed to SplashViewModelFactory.
     */
    public final EmptyModule2 module;
    public final javax.inject.Provider<SplashFragment> fragmentProvider;
    /**
     * This field and otherLongValueProvider share the type Provider<Long>, so they are told apart
     * only by position. provider3 fills this one and provider4 the next, and their values become
     * the fourth and fifth arguments of SplashViewModelFactory. Binding them the other way round
     * still compiles.
     */
    public final javax.inject.Provider<Long> longValueProvider;
    public final javax.inject.Provider<Long> otherLongValueProvider;
    public final javax.inject.Provider<DeviceTokenPreference> deviceTokenPreferenceProvider;
    public final javax.inject.Provider<DtDeauthorizationShownPreference> dtDeauthorizationShownPreferenceProvider;
    public final javax.inject.Provider<AuthTokenPreference> authTokenPreferenceProvider;
    /**
     * Its null-check message is "acmeSslTrustFactoryPreference", and the next field's is
     * "acmeDnsFallbackPreference". For these two, the exception text does not match the field or
     * local names.
     */
    public final javax.inject.Provider<YandexSslTrustFactoryPreference> sslTrustFactoryPreferenceProvider;
    public final javax.inject.Provider<YandexDnsFallbackPreference> dnsFallbackPreferenceProvider;
    public final javax.inject.Provider<AccountRepository> passportHelperProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<ConfigRepository> configRepositoryProvider;
    public final javax.inject.Provider<MutableUtmProvider> utmsRepositoryProvider;
    public final javax.inject.Provider<GiftActionSource> giftProvider;
    public final javax.inject.Provider<ContentMetadataFetcher> bindDeviceInteractorProvider;
    public final javax.inject.Provider<NotificationModelSupplier> getNotificationInteractorProvider;
    public final javax.inject.Provider<ProfileSubscriptionLoader> getSelectUserSubprofileDataInteractorProvider;
    public final javax.inject.Provider<ShowSelectUserSubprofileRule> showSelectUserSubprofileRuleProvider;
    public final javax.inject.Provider<SubscriptionBalanceLoader> updateExpsInteractorProvider;
    public final javax.inject.Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;
    public final javax.inject.Provider<GetCommunicationInteractor> getCommunicationInteractorProvider;
    public final javax.inject.Provider<CommunicationAnalytics> evgenCommunicationAnalyticsProvider;
    public final javax.inject.Provider<ContextPredicate> authCheckerProvider;
    /**
     * This field and the two after it supply a LabelsApplier, a LogoutHandler and a
     * DeauthorizeFlow. Their checks report "logoutScheduler", "logoutHandler" and "logoutHelper",
     * which follow the field names, not the types or locals.
     */
    public final javax.inject.Provider<LabelsApplier> logoutSchedulerProvider;
    public final javax.inject.Provider<LogoutHandler> logoutHandlerProvider;
    public final javax.inject.Provider<DeauthorizeFlow> logoutHelperProvider;
    public final javax.inject.Provider<UserStat> authStatProvider;
    public final javax.inject.Provider<EventTracker> errorMetadataProvider;
    public final javax.inject.Provider<OfferStat> splashPageStatProvider;
    public final javax.inject.Provider<WelcomeNavigator> welcomeNavigatorProvider;
    /**
     * Read in get() right after welcomeNavigatorProvider, but its value is passed next to last,
     * after named.
     */
    public final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final javax.inject.Provider<PlayerListener> firebaseDelegateProvider;
    public final javax.inject.Provider<FirebaseInstallationIdProvider> firebaseInstallationIdSourceProvider;
    public final javax.inject.Provider<InvalidatableConfigSource> configProvider;
    public final javax.inject.Provider<SubscriptionToggle> dtDeauthorizationFlagProvider;
    /**
     * Read in get() before appUpdateInteractorProvider, but its value is passed last. Its null
     * check reports "directions".
     */
    public final javax.inject.Provider<HomeNavigator> directionsProvider;
    public final javax.inject.Provider<AppUpdateLoader> appUpdateInteractorProvider;
    public final javax.inject.Provider<Named> distributionProviderProvider;
    /**
     * Its value is the last one read in get(), but it is passed second to SplashViewModelFactory,
     * right after the fragment.
     */
    public final javax.inject.Provider<IntentHolder> initialDeepLinkProviderProvider;
    /**
     * Declared last, but filled from the first constructor parameter and read first in get(). Its
     * value is the third argument of SplashViewModelFactory.
     */
    public final javax.inject.Provider<AnalyticsSettings> evgenBaseEventsAnalyticsProvider;

    /**
     * Callers must supply providers in this parameter order: the analytics provider first, then
     * the fragment, then the rest in field order through provider39. This is not the field
     * declaration order.
     */
    public SplashPresenterFactory(EmptyModule2 emptyModule2, javax.inject.Provider<AnalyticsSettings> provider, javax.inject.Provider<SplashFragment> provider2, javax.inject.Provider<Long> provider3, javax.inject.Provider<Long> provider4, javax.inject.Provider<DeviceTokenPreference> provider5, javax.inject.Provider<DtDeauthorizationShownPreference> provider6, javax.inject.Provider<AuthTokenPreference> provider7, javax.inject.Provider<YandexSslTrustFactoryPreference> provider8, javax.inject.Provider<YandexDnsFallbackPreference> provider9, javax.inject.Provider<AccountRepository> provider10, javax.inject.Provider<SubscriptionSource> provider11, javax.inject.Provider<ConfigRepository> provider12, javax.inject.Provider<MutableUtmProvider> provider13, javax.inject.Provider<GiftActionSource> provider14, javax.inject.Provider<ContentMetadataFetcher> provider15, javax.inject.Provider<NotificationModelSupplier> provider16, javax.inject.Provider<ProfileSubscriptionLoader> provider17, javax.inject.Provider<ShowSelectUserSubprofileRule> provider18, javax.inject.Provider<SubscriptionBalanceLoader> provider19, javax.inject.Provider<GetActiveUserSubprofileInteractor> provider20, javax.inject.Provider<GetCommunicationInteractor> provider21, javax.inject.Provider<CommunicationAnalytics> provider22, javax.inject.Provider<ContextPredicate> provider23, javax.inject.Provider<LabelsApplier> provider24, javax.inject.Provider<LogoutHandler> provider25, javax.inject.Provider<DeauthorizeFlow> provider26, javax.inject.Provider<UserStat> provider27, javax.inject.Provider<EventTracker> provider28, javax.inject.Provider<OfferStat> provider29, javax.inject.Provider<WelcomeNavigator> provider30, javax.inject.Provider<DeepLinkHandler> provider31, javax.inject.Provider<PlayerListener> provider32, javax.inject.Provider<FirebaseInstallationIdProvider> provider33, javax.inject.Provider<InvalidatableConfigSource> provider34, javax.inject.Provider<SubscriptionToggle> provider35, javax.inject.Provider<HomeNavigator> provider36, javax.inject.Provider<AppUpdateLoader> provider37, javax.inject.Provider<Named> provider38, javax.inject.Provider<IntentHolder> provider39) {
        // Only stores references. No provider is called here, so construction cannot fail because
        // of a provider's value.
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
     * Builds a new SplashViewModelFactory on each call from whatever the providers return at that
     * moment. Nothing is cached in this class.
     */
    @Override
    public Object get() {
        EmptyModule2 instance = this.module;
        // Providers are read in constructor parameter order. If one throws, the ones after it are
        // not called and no factory is built.
        AnalyticsSettings analyticsSettings = this.evgenBaseEventsAnalyticsProvider.get();
        SplashFragment splashFragment = this.fragmentProvider.get();
        // The Long is unboxed here, before any check, so a null from either Long provider throws
        // NullPointerException on these lines. Both values are primitives afterwards, so they get
        // no Intrinsics.checkNotNullParameter call below.
        long j = this.longValueProvider.get().longValue();
        long j2 = this.otherLongValueProvider.get().longValue();
        // Object values from here on are not checked as they are read, so a null is held until the
        // check block below.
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
        // Reached only after all 39 providers have been called and both Longs unboxed. Any side
        // effects of the providers' get() calls have already happened by the time a null is found
        // here.
        Objects.requireNonNull(instance);
        // Checks run in this order and stop at the first null. For example, with
        // deviceTokenPreference and configRepository both null, the exception names only
        // "deviceTokenPreference". The quoted names follow the field names rather than the locals:
        // "logoutScheduler" is labelsApplier, "authStat" is userStat, and "errorMetadata" is
        // eventTracker.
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
        // "splashPageStat" identifies the OfferStat value, and "firebaseDelegate" below identifies
        // the PlayerListener.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerStat, "splashPageStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeNavigator, "welcomeNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerListener, "firebaseDelegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseInstallationIdProvider, "firebaseInstallationIdProvider");
        // "configProvider" names the InvalidatableConfigSource, which is separate from the
        // ConfigRepository checked earlier as "configRepository".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invalidatableConfigSource, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionToggle, "dtDeauthorizationFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeNavigator, "directions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdateLoader, "appUpdateInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(named, "distributionProvider");
        // Last check. intentHolder is the last value read but goes second in the call below.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentHolder, "initialDeepLinkProvider");
        // Arguments run fragment, intentHolder, analyticsSettings, j, j2, then the remaining
        // values in reading order, except that deepLinkHandler and homeNavigator move to the end.
        // For example, welcomeNavigator is read 30th and passed 31st, deepLinkHandler is read 31st
        // and passed 38th, and homeNavigator is read 36th and passed 39th.
        return new SplashViewModelFactory(splashFragment, intentHolder, analyticsSettings, j, j2, deviceTokenPreference, dtDeauthorizationShownPreference, authTokenPreference, sslTrustFactoryPreference, dnsFallbackPreference, passportHelper, userRepository, configRepository, utmsRepository, giftProvider, bindDeviceInteractor, getNotificationInteractor, getSelectUserSubprofileDataInteractor, showSelectUserSubprofileRule, updateExpsInteractor, getActiveUserSubprofileInteractor, getCommunicationInteractor, communicationAnalytics, authChecker, labelsApplier, logoutHandler, deauthorizeFlow, userStat, eventTracker, offerStat, welcomeNavigator, playerListener, firebaseInstallationIdProvider, invalidatableConfigSource, subscriptionToggle, appUpdateLoader, named, deepLinkHandler, homeNavigator);
    }
}
