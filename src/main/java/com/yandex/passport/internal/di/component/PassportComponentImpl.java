/*
 * Builds and holds the object graph for the sign-in, account, SSO, push, analytics and
 * backend-client services, then hands them out through getters. The Builder collects the Android
 * context, the event reporter and the properties object, supplies default network and API modules,
 * and calls the constructor. The constructor stores three final fields and then runs initialize,
 * which wires one provider per service; most are wrapped in DoubleCheck, so the first get() builds
 * the object and later calls from any getter or view model share it. Providers that depend on each
 * other in a loop start as DelegateFactory placeholders and receive their real delegate later in
 * initialize, so the order of assignments there matters. The inner subcomponent adds routers for
 * one login flow on top of these shared services and builds a new view model on each getter call.
 */
package com.yandex.passport.internal.di.component;

import android.content.Context;

import dagger.internal.Preconditions;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.Clock;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.account.manager.AccountController;
import com.yandex.passport.analytics.AccountEventTracker;
import com.yandex.passport.analytics.AccountEventTrackerFactory;
import com.yandex.passport.analytics.ActivityEventReporter;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.AuthReporterFactory;
import com.yandex.passport.analytics.CallTracker;
import com.yandex.passport.analytics.ClientEventReporter;
import com.yandex.passport.analytics.ClientEventReporterFactory;
import com.yandex.passport.core.analytics.Session;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.analytics.ReportingTracker;
import com.yandex.passport.analytics.ReportingTrackerFactory;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.analytics.TrackIdEventReporter;
import com.yandex.passport.analytics.TrackIdEventReporterFactory;
import com.yandex.passport.autologin.AutoLoginController;
import com.yandex.passport.accounts.bundle.AccountsBundler;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountRefresher;
import com.yandex.passport.accounts.refresh.AccountRemover;
import com.yandex.passport.accounts.refresh.AccountUpdater;
import com.yandex.passport.accounts.refresh.AccountUpdaterFactory;
import com.yandex.passport.core.accounts.refresh.SecondaryStore;
import com.yandex.passport.internal.accounts.refresh.AccountsBackuper;
import com.yandex.passport.core.account.manager.NetworkClient;
import com.yandex.passport.accounts.refresh.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsRetrieverFactory;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountStorage;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetrieverFactory;
import com.yandex.passport.accounts.refresh.InteractorFactory;
import com.yandex.passport.accounts.refresh.OAuthHelper;
import com.yandex.passport.accounts.announce.AccountAnnouncer;
import com.yandex.passport.accounts.announce.AccountAnnouncerFactory;
import com.yandex.passport.accounts.announce.AnnouncingHelper;
import com.yandex.passport.accounts.announce.AnnouncingHelperFactory;
import com.yandex.passport.accounts.announce.SelfAnnouncer;
import com.yandex.passport.core.accounts.auth.SmartLock;
import com.yandex.passport.core.accounts.auth.SocialAuth;
import com.yandex.passport.core.accounts.db.DatabaseHelper;
import com.yandex.passport.a.d.f.UserInfoMapper;
import com.yandex.passport.core.account.store.AccountStore;
import com.yandex.passport.a.d.f.GlobalStorage;
import com.yandex.passport.core.accounts.db.Database;
import com.yandex.passport.core.preferences.PreferenceStorage;
import com.yandex.passport.di.factory.AccountStoreFactory;
import com.yandex.passport.core.accounts.cache.Cache;
import com.yandex.passport.core.accounts.cache.CredentialCache;
import com.yandex.passport.core.accounts.cache.TokenCacheRepository;
import com.yandex.passport.internal.core.tokens.TokenResolverFactory;
import com.yandex.passport.core.accounts.cache.TokenCache;
import com.yandex.passport.a.d.c.IntentFactory;
import com.yandex.passport.core.database.AccountRepository;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.database.ClientTokenDatabase;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.internal.di.module.AccountCacheFactory;
import com.yandex.passport.di.factory.AccountOperationsFactory;
import com.yandex.passport.internal.di.module.AccountRefresherFactory;
import com.yandex.passport.di.factory.AccountRepositoryFactory;
import com.yandex.passport.internal.di.module.AccountStashFactory;
import com.yandex.passport.di.factory.AccountStorageFactory;
import com.yandex.passport.di.factory.AccountsFactory;
import com.yandex.passport.internal.di.module.AccountsInteractorFactory;
import com.yandex.passport.di.factory.ApiModule;
import com.yandex.passport.di.factory.ApiProviderFactory;
import com.yandex.passport.di.factory.ApplicationStateFactory;
import com.yandex.passport.di.factory.AuthDataFactory;
import com.yandex.passport.di.factory.AuthStorageFactory;
import com.yandex.passport.internal.di.module.CallTrackerFactory;
import com.yandex.passport.internal.di.module.ClientChooserFactory;
import com.yandex.passport.di.factory.ClientFactory;
import com.yandex.passport.di.factory.CompositeFactory;
import com.yandex.passport.di.factory.ContextBoundFactory;
import com.yandex.passport.di.factory.CredentialCacheFactory;
import com.yandex.passport.di.factory.DatabaseFactory;
import com.yandex.passport.di.factory.DefaultConfigFactory;
import com.yandex.passport.di.factory.EnvironmentFactory;
import com.yandex.passport.di.factory.ExperimentsFactory;
import com.yandex.passport.di.factory.LoginComponentFactory;
import com.yandex.passport.di.factory.LoginFactory;
import com.yandex.passport.di.factory.LoginFactory2;
import com.yandex.passport.internal.ui.domik.smartlock.LoginHelperFactory;
import com.yandex.passport.di.factory.ManagerFactory;
import com.yandex.passport.di.factory.NetworkClientFactory;
import com.yandex.passport.di.factory.NetworkModule;
import com.yandex.passport.di.factory.DomikComponentFactory;
import com.yandex.passport.di.factory.OkHttpClientFactory;
import com.yandex.passport.di.factory.PassportFactory;
import com.yandex.passport.di.factory.PreferenceStorageFactory;
import com.yandex.passport.di.factory.ProvideAccountsProviderFactory;
import com.yandex.passport.di.factory.ProvideAccountsRepositoryFactory;
import com.yandex.passport.di.factory.ProvideAuthApiFromCFactory;
import com.yandex.passport.di.factory.ProvideAuthApiFromDFactory;
import com.yandex.passport.di.factory.ProvideAuthApiFromEFactory;
import com.yandex.passport.di.factory.ProvideAuthSdkFactory;
import com.yandex.passport.di.factory.ProvideBackendClientFactory;
import com.yandex.passport.di.factory.ProvideBaseUrlFactory;
import com.yandex.passport.di.factory.ProvideDomikRouterFactory;
import com.yandex.passport.di.factory.ProvideDomikRouterLegacyFactory;
import com.yandex.passport.di.factory.ProvideLoginRepositoryFactory;
import com.yandex.passport.di.factory.ProvideNetworkApiFromOkHttpCFactory;
import com.yandex.passport.di.factory.ProvideNetworkApiFromOkHttpFactory;
import com.yandex.passport.di.factory.ProvideNetworkApiWithErrorsFactory;
import com.yandex.passport.di.factory.ProvideAccountActionHandlerFactory;
import com.yandex.passport.di.factory.ProvideRequestFactory;
import com.yandex.passport.di.factory.ProvideSmartLockFactory;
import com.yandex.passport.di.factory.ProvideSocialAuthFactory;
import com.yandex.passport.di.factory.ProvideStatefulReporterFactory;
import com.yandex.passport.di.factory.ProvideStringFactory;
import com.yandex.passport.di.factory.ProvideTokenProviderFactory;
import com.yandex.passport.di.factory.ProvideTokenStorageFactory;
import com.yandex.passport.di.factory.ProvideUseCaseFactory;
import com.yandex.passport.di.factory.ProvidersModule;
import com.yandex.passport.internal.di.module.PushNotifierFactory;
import com.yandex.passport.di.factory.ReporterFactory;
import com.yandex.passport.di.factory.RepositoryFactory;
import com.yandex.passport.internal.di.module.ResponseParserFactory;
import com.yandex.passport.di.factory.SecondaryStoreFactory;
import com.yandex.passport.di.factory.SessionFactory;
import com.yandex.passport.di.factory.SettingsStorageFactory;
import com.yandex.passport.di.factory.TokenCacheFactory;
import com.yandex.passport.di.factory.TokenStoreFactory;
import com.yandex.passport.di.factory.TrackerFactory;
import com.yandex.passport.di.factory.UserInfoFactory;
import com.yandex.passport.di.factory.UserProfileFactory;
import com.yandex.passport.core.experiments.Manager;
import com.yandex.passport.core.experiments.ApplicationState;
import com.yandex.passport.internal.preferences.ExperimentsStorage;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.preferences.FrozenExperiments;
import com.yandex.passport.account.sync.AccountLastActionHelper;
import com.yandex.passport.account.sync.AccountOperations;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.account.sync.AccountsManager;
import com.yandex.passport.account.sync.AccountsManagerFactory;
import com.yandex.passport.account.sync.AuthContextFactory;
import com.yandex.passport.account.sync.ConfigHolder;
import com.yandex.passport.account.sync.ConfigProviderFactory;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.account.sync.VersionMigrator;
import com.yandex.passport.account.sync.VersionMigratorFactory;
import com.yandex.passport.internal.account.encoding.AccountEncoder;
import com.yandex.passport.device.environment.ResponseParser;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.api.backend.FrontendClient;
import com.yandex.passport.api.request.BitmapLoader;
import com.yandex.passport.actions.AccountActionHandler;
import com.yandex.passport.push.GcmSubscriberScheduler;
import com.yandex.passport.push.PushNotifier;
import com.yandex.passport.core.push.Login;
import com.yandex.passport.internal.push.PushSubscriptionFactory;
import com.yandex.passport.internal.sms.SmsReceiver;
import com.yandex.passport.model.AccountSharingPolicy;
import com.yandex.passport.model.SsoAccountsBundleProvider;
import com.yandex.passport.model.SsoAccountsProvider;
import com.yandex.passport.model.SsoAccountsProviderFactory;
import com.yandex.passport.model.SsoBootstrapper;
import com.yandex.passport.model.SsoControllerFactory;
import com.yandex.passport.model.SsoStorage;
import com.yandex.passport.model.SsoStorageFactory;
import com.yandex.passport.sso.core.task.SsoAccountsAnnouncer;
import com.yandex.passport.sso.core.task.SsoAccountsReporterFactory;
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper;
import com.yandex.passport.sso.core.task.SsoTaskRunnerFactory;
import com.yandex.passport.ui.common.AccessibilityHelper;
import com.yandex.passport.ui.bindphone.BindPhoneInteractor;
import com.yandex.passport.ui.bindphone.number.BindPhoneNumberViewModel;
import com.yandex.passport.ui.bindphone.sms.BindPhoneSmsViewModel;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthRouter_Factory;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.PasswordFlow;
import com.yandex.passport.internal.ui.domik.PasswordFlow_Factory;
import com.yandex.passport.internal.ui.domik.RegistrationRouter;
import com.yandex.passport.internal.ui.domik.RegistrationRouter_Factory;
import com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundViewModel;
import com.yandex.passport.accounts.list.AccountsViewModel;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaViewModel;
import com.yandex.passport.a.u.i.password.CaptchaAwareAuthViewModel;
import com.yandex.passport.ui.domik.error.RegRouterViewModel;
import com.yandex.passport.internal.ui.domik.confirmation.ConfirmationCodeViewModel;
import com.yandex.passport.a.u.i.di.CommonViewModelFactory;
import com.yandex.passport.api.PassportLoginAction;
import com.yandex.passport.auth.failure.SamlSsoViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.a.u.i.di.DomikComponent;
import com.yandex.passport.a.u.i.di.DomikModule;
import com.yandex.passport.a.u.i.di.DomikTrackProvideFactory;
import com.yandex.passport.a.u.i.di.DomikRouterFactory;
import com.yandex.passport.a.u.i.di.FrozenExperimentsFactory;
import com.yandex.passport.a.u.i.di.LiteRegRouterFactory;
import com.yandex.passport.a.u.i.di.LoginPropertiesFactory;
import com.yandex.passport.a.u.i.di.DomikHelperProvideFactory;
import com.yandex.passport.a.u.i.login.viewmodel.DomikLoginViewModel;
import com.yandex.passport.ui.domik.lite.LiteRegRouter;
import com.yandex.passport.ui.domik.lite.auth.AuthLiteViewModel;
import com.yandex.passport.ui.domik.lite.login.LoginLiteViewModel;
import com.yandex.passport.internal.ui.domik.litereg.sms.PhoneLiteViewModel;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegViewModel;
import com.yandex.passport.a.u.i.login.DomikViewModelFactory;
import com.yandex.passport.a.u.i.login.DomikViewModel;
import com.yandex.passport.domik.lite.LiteDomikViewModel;
import com.yandex.passport.domik.lite.LiteRegistrationViewModel;
import com.yandex.passport.domik.lite.MagicLinkViewModel;
import com.yandex.passport.ui.domik.browser.NativeToBrowserViewModel;
import com.yandex.passport.internal.ui.domik.turbo.DomikTurboAuthStep;
import com.yandex.passport.internal.ui.domik.turbo.neophonish.NeoPhonishStep;
import com.yandex.passport.internal.ui.domik.password.PasswordViewModel;
import com.yandex.passport.ui.domik.callbacks.PersonalInfoViewModel;
import com.yandex.passport.internal.ui.domik.phonish.PhoneConfirmStep;
import com.yandex.passport.a.u.i.confirmation.LiteRegistrationComponent;
import com.yandex.passport.a.u.i.confirmation.LiteRegistrationComponentFactory;
import com.yandex.passport.a.u.i.relogin.ReloginViewModel;
import com.yandex.passport.a.u.i.registration.RegistrationComponent;
import com.yandex.passport.a.u.i.registration.RegistrationComponentFactory;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.routing.reg.RegViewModel;
import com.yandex.passport.internal.ui.domik.routing.socialcredentials.SocialRegCredentialsViewModel;
import com.yandex.passport.internal.ui.domik.routing.socialphone.SocialRegPhoneViewModel;
import com.yandex.passport.internal.ui.domik.social.smscode.SocialRegSmsCodeViewModel;
import com.yandex.passport.internal.ui.domik.routing.social.SocialRegViewModel;
import com.yandex.passport.internal.ui.domik.social.track.SocialRegTrackViewModel;
import com.yandex.passport.internal.ui.domik.social.username.SocialRegUsernameViewModel;
import com.yandex.passport.internal.ui.domik.social.avatar.RegSuggestionViewModel;
import com.yandex.passport.a.u.i.totp.TotpViewModel;
import com.yandex.passport.ui.domik.neophonish.UnsubscribeViewModel;
import com.yandex.passport.internal.ui.domik.smartlock.ProgressCounter;
import com.yandex.passport.internal.ui.domik.smartlock.WebAmEligibility;
import com.yandex.passport.internal.ui.domik.smartlock.WebAmEligibilityFactory;
import com.yandex.passport.internal.ui.domik.smartlock.WebAmViewModel;
import com.yandex.passport.ui.relogin.RelogViewModel;
import com.yandex.passport.auth.webcase.WebCaseFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import okhttp3.OkHttpClient;

public final class PassportComponentImpl implements PassportComponent {
    /**
     * Wraps the context passed to the builder; InstanceFactory returns that same object on every
     * get(), and many factories in initialize take it as input.
     */
    public Provider<Context> contextProvider;

    /**
     * Holds a ClientConfig that AccountStorageFactory builds once from the context; the stash,
     * interactor, retriever, store, cache and session providers all take it as input.
     */
    public Provider<ClientConfig> accountStorageProvider;

    /**
     * Holds a ClientTokenDatabase built once by PreferenceStorageFactory from the context; it
     * feeds the resolver, GlobalStorage, account store, account cache and session providers, and
     * the Database lambda passed to the account controller.
     */
    public Provider<ClientTokenDatabase> clientTokenDatabaseProvider;

    public Provider<PassportProperties2> appConfigProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<IReporterInternal> reporterProvider;

    /**
     * Holds a Clock built from the API module alone; many later providers take it, including the
     * experiments storage, the account manager wrapper and the session provider.
     */
    public Provider<Clock> defaultConfigProvider;

    public Provider<ExperimentsStorage> experimentsHolderProvider;

    public Provider<ConfigHolder> configHolderProvider;

    public Provider<ContextUtils> contextUtilsProvider;

    public Provider<AppAnalyticsTracker> analyticsTrackerProvider;

    public Provider<ResponseParser> responseParserProvider;

    public Provider<CallTracker> callTrackerProvider;

    /**
     * Holds the String produced by ProvideBaseUrlFactory from the network module and properties;
     * it is stored under key 1 of stringMapProvider.
     */
    public Provider<String> clientIdProvider;

    public Provider<String> userAgentProvider;

    /**
     * Maps integer keys to String providers; on each get() MapFactory builds a new unmodifiable
     * map by calling get() on each entry, for example {1: value of clientIdProvider, 3: value of
     * userAgentProvider}, with no key 2.
     */
    public Provider<Map<Integer, String>> stringMapProvider;

    public Provider<DeviceInfoProvider> deviceInfoProvider;

    /**
     * The five AuthBackendClient providers share the OkHttpClient, response parser, call tracker,
     * device info, context utils and properties; only this one and authHandlerProvider also take
     * stringMapProvider.
     */
    public Provider<AuthBackendClient> loginHandlerProvider;

    public Provider<AuthBackendClient> registerHandlerProvider;

    public Provider<AuthBackendClient> authHandlerProvider;

    public Provider<AuthBackendClient> smsHandlerProvider;

    public Provider<AuthBackendClient> otpHandlerProvider;

    /**
     * Gathers the five AuthBackendClient providers under keys 1 to 5; each get() returns a new map
     * filled from the cached clients.
     */
    public Provider<Map<Integer, AuthBackendClient>> handlerMapProvider;

    /**
     * The FrontendClient providers take only context utils, device info and properties, not the
     * OkHttpClient or the response parser.
     */
    public Provider<FrontendClient> domikRouterApiProvider;

    public Provider<FrontendClient> authApiFromEProvider;

    public Provider<FrontendClient> authApiFromCProvider;

    public Provider<FrontendClient> authApiFromDProvider;

    public Provider<FrontendClient> domikRouterLegacyProvider;

    /**
     * Holds the map of the five FrontendClient providers; key 2 holds authApiFromCProvider and key
     * 3 holds authApiFromEProvider, so the keys do not follow the field order.
     */
    public Provider<Map<Integer, FrontendClient>> frontendClientMapProvider;

    /**
     * Built from both client maps; many providers and nearly every view model in the subcomponent
     * receive this one ClientChooser.
     */
    public Provider<ClientChooser> clientChooserProvider;

    public Provider<PreferencesHelper> preferencesHelperProvider;

    public Provider<AccountStorage> immediateAccountsRetrieverProvider;

    public Provider<EventReporter> eventReporterProvider;

    public Provider<AccountManagerWrapper> accountManagerWrapperProvider;

    public Provider<SocialAuth> experimentsHelperProvider;

    public Provider<AnnouncingHelper> announcingHelperProvider;

    /**
     * Filled in initialize as a DelegateFactory placeholder; calling get() on it before its
     * delegate is set throws IllegalStateException.
     */
    public Provider<AccountsBackuper> accountsInteractorProvider;

    public Provider<GcmSubscriberScheduler> gcmSubscriberSchedulerProvider;

    public Provider<SelfAnnouncer> selfAnnouncerProvider;

    public Provider<SsoAccountsProvider> ssoAccountsProviderProvider;

    public Provider<ApplicationState> applicationStateProvider;

    public Provider<ExperimentsSchema> experimentsSchemaProvider;

    public Provider<AccountSharingPolicy> accountSharingPolicyProvider;

    public Provider<SsoStorage> ssoStorageProvider;

    /**
     * Also a DelegateFactory placeholder at first; its delegate is set before that of
     * accountsInteractorProvider because each needs the other.
     */
    public Provider<AccountAnnouncer> accountAnnouncerProvider;

    public Provider<UserInfoMapper> accountStashProvider;

    public Provider<AccountUpdater2> accountsUpdaterProvider;

    /**
     * A DelegateFactory placeholder until the end of the cycle wiring in initialize; the updater,
     * remover and SSO sync helper are given it before it works.
     */
    public Provider<AccountsRetriever> accountsRetrieverProvider;

    public Provider<AccountUpdater> accountUpdaterProvider;

    public Provider<AccountRemover> accountRemoverProvider;

    public Provider<AccountLastActionHelper> accountLastActionHelperProvider;

    public Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider;

    public Provider<SsoAccountsAnnouncer> ssoAccountsAnnouncerProvider;

    /**
     * Holds the NetworkClient built from the account updater, ClientChooser, token database and
     * event reporter; the accounts retriever needs it, which fixes its place in initialize.
     */
    public Provider<NetworkClient> accountsResolverProvider;

    public Provider<SsoBootstrapper> ssoBootstrapperProvider;

    public Provider<VersionMigrator> versionMigratorProvider;

    public Provider<AccountsSource> accountsSourceProvider;

    public Provider<AccountStore> accountStoreProvider;

    public Provider<GlobalStorage> globalStorageProvider;

    public Provider<IntentFactory> accountTrackerProvider;

    public Provider<AccountRefresher> accountRefresherProvider;

    public Provider<SecondaryStore> accountsCleanerProvider;

    public Provider<TokenCache> tokenSourceProvider;

    public Provider<TokenCacheRepository> tokenResolverProvider;

    public Provider<AccountEventTracker> accountEventTrackerProvider;

    public Provider<OAuthHelper> oAuthHelperProvider;

    public Provider<SmartLock> credentialsProviderProvider;

    public Provider<LoginHelper> loginHelperProvider;

    public Provider<AutoLoginController> autoLoginControllerProvider;

    public Provider<DatabaseHelper> accountCacheProvider;

    public Provider<PushNotifier> pushNotifierProvider;

    public Provider<Cache> accountsWriterProvider;

    public Provider<CredentialCache> credentialsWriterProvider;

    /**
     * Holds a Client built by ClientFactory and handed to the account controller; getVersionInfo
     * does not read it and builds its own object.
     */
    public Provider<com.yandex.passport.core.client.Client> versionInfoProvider;

    public Provider<AccountOperations2> accountOperations2Provider;

    public Provider<AccountOperations> accountOperationsProvider;

    public Provider<AccountsManager> accountsManagerProvider;

    public Provider<AccountController> accountControllerProvider;

    public Provider<AccountActionHandler> accountActionHandlerProvider;

    public Provider<BitmapLoader> bitmapLoaderProvider;

    public Provider<AccountEncoder> accountEncoderProvider;

    public Provider<AccountsBundler> accountsBundlerProvider;

    public Provider<SmsReceiver> smsReceiverProvider;

    public Provider<AccountRepository> accountRepositoryProvider;

    public Provider<Login> pushRegistrarProvider;

    public Provider<ReportingTracker> reportingTrackerProvider;

    public Provider<Manager> accountsSaverProvider;

    public Provider<DomikStatefulReporter> domikStatefulReporterProvider;

    public Provider<BindPhoneInteractor> bindPhoneInteractorProvider;

    public Provider<Session> cookieStoreProvider;

    public Provider<SsoAccountsBundleProvider> ssoAccountsBundleProvider;

    public Provider<ClientEventReporter> clientEventReporterProvider;

    public Provider<ActivityEventReporter> activityEventReporterProvider;

    public Provider<TrackIdEventReporter> trackIdEventReporterProvider;

    public Provider<SocialReporter> socialReporterProvider;

    /**
     * Refers to the same LoginHelperFactory object that webAmEligibilityProvider receives; it is
     * not wrapped in DoubleCheck, so this component does not cache what it returns.
     */
    public Provider<ProgressCounter> eligibilityProgressCounterProvider;

    /**
     * Not wrapped in DoubleCheck, so this component keeps no instance of its own; the
     * subcomponent's DomikRouterFactory receives this provider.
     */
    public Provider<WebAmEligibility> webAmEligibilityProvider;

    /**
     * The properties object from the builder, the same one appConfigProvider wraps; view models
     * receive it directly and getPassportProperties returns it.
     */
    public final PassportProperties2 appConfig;

    /**
     * Kept after construction so getWebCaseFactory and getUrlRestorer can call module methods on
     * demand.
     */
    public final ApiModule apiModule;

    /**
     * Read by getters, by the PreferenceStorage lambda built in initialize, and by the
     * subcomponent when it builds LiteRegistrationViewModel.
     */
    public final Context context;

    /**
     * The three final fields are set before initialize so that the lambdas built there and any
     * later getter see them assigned; initialize then does all the wiring, and DoubleCheck
     * providers put off building objects until their first get().
     */
    public PassportComponentImpl(ProvidersModule providersModule, NetworkModule networkModule, ApiModule apiModule, Context contextParam, IReporterInternal reporterParam, PassportProperties2 appConfigParam) {
        this.appConfig = appConfigParam;
        this.apiModule = apiModule;
        this.context = contextParam;
        initialize(providersModule, networkModule, apiModule, contextParam, reporterParam, appConfigParam);
    }

    /**
     * Returns a builder to create instances of {@link PassportComponentImpl}.
     */
    public static PassportComponent.Builder builder() {
        // Each call returns a fresh Builder whose fields start as null; build() rejects a missing
        // context, reporter or properties object.
        return new Builder();
    }

    public Manager getAccountsSaver() {
        // Like most getters here, returns the single cached instance from a DoubleCheck provider,
        // so the first call builds it along with any inputs not yet built.
        return accountsSaverProvider.get();
    }

    public Session getCookieStore() {
        // The Session is built from eight inputs, including preferences, ClientConfig, the token
        // database and the Clock, so the first call here can build several of them.
        return cookieStoreProvider.get();
    }

    @Override
    public TrackIdEventReporter getTrackIdEventReporter() {
        return trackIdEventReporterProvider.get();
    }

    public SocialAuth getExperimentsHelper() {
        // Returns the SocialAuth that ProvideSocialAuthFactory builds from the context and the
        // Clock.
        return experimentsHelperProvider.get();
    }

    @Override
    public AccountOperations2 getAccountOperations2() {
        return accountOperations2Provider.get();
    }

    public AccountStore getAccountStore() {
        // Returns the AccountStore built from ClientConfig, the token database and the event
        // reporter.
        return accountStoreProvider.get();
    }

    @Override
    public SsoAccountsSyncHelper getSsoAccountsSyncHelper() {
        return ssoAccountsSyncHelperProvider.get();
    }

    @Override
    public BitmapLoader getImageLoadingClient() {
        // The BitmapLoader is built on the shared OkHttpClient, the same client the backend
        // handlers use.
        return bitmapLoaderProvider.get();
    }

    @Override
    public ClientChooser getClientChooser() {
        // Returns the shared ClientChooser, the same instance most providers and view models
        // receive.
        return clientChooserProvider.get();
    }

    @Override
    public PushNotifier getPushNotifier() {
        return pushNotifierProvider.get();
    }

    @Override
    public AnnouncingHelper getAnnouncingHelper() {
        // The AnnouncingHelper is built from the context, the Clock and the event reporter, and
        // the account announcer receives it.
        return announcingHelperProvider.get();
    }

    @Override
    public OAuthHelper getOAuthHelper() {
        return oAuthHelperProvider.get();
    }

    @Override
    public AppAnalyticsTracker getAppAnalyticsTracker() {
        return analyticsTrackerProvider.get();
    }

    @Override
    public AccountAnnouncer getAccountAnnouncer() {
        // Reads through a DelegateFactory whose delegate initialize sets before the constructor
        // returns, so get() works once construction is done.
        return accountAnnouncerProvider.get();
    }

    public Login getPushRegistrar() {
        return pushRegistrarProvider.get();
    }

    @Override
    public ExperimentsSchema getExperimentsSchema() {
        // The schema combines the experiments storage with the application state; routers, view
        // models and the push notifier read it.
        return experimentsSchemaProvider.get();
    }

    @Override
    public AccountOperations getAccountOperations() {
        return accountOperationsProvider.get();
    }

    @Override
    public com.yandex.passport.internal.hosts.VersionInfo getVersionInfo() {
        // Not cached: each call builds a new VersionInfo from the stored context.
        return new com.yandex.passport.internal.hosts.VersionInfo(context);
    }

    public AccountsBackuper getAccountsInteractor() {
        // Goes through the accountsInteractorProvider placeholder, which is filled once initialize
        // has finished.
        return accountsInteractorProvider.get();
    }

    @Override
    public DomikStatefulReporter getStatefulReporter() {
        return domikStatefulReporterProvider.get();
    }

    @Override
    public LoginHelper getLoginHelper() {
        return loginHelperProvider.get();
    }

    @Override
    public GlobalStorage getClientTokenFetcher() {
        // Returns the GlobalStorage created lazily by the lambda provider in initialize, one per
        // component.
        return globalStorageProvider.get();
    }

    @Override
    public SsoAccountsBundleProvider getSsoAccountsBundleProvider() {
        return ssoAccountsBundleProvider.get();
    }

    @Override
    public DomikComponent createSubComponent(DomikModule domikModule) {
        // Fails with NullPointerException on a null module; each call makes a new subcomponent
        // with its own cached routers, while all subcomponents share this component's providers.
        Objects.requireNonNull(domikModule);
        return new AccountSubcomponentImpl(domikModule);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SmsReceiver getSmsReceiver() {
        return smsReceiverProvider.get();
    }

    @Override
    public AccountsSource getAccountsSource() {
        return accountsSourceProvider.get();
    }

    @Override
    public WebCaseFactory getWebCaseFactory() {
        // Not cached here: each call runs the module's provision method again with the current
        // ClientChooser.
        return ProvideTokenProviderFactory.provideTokenProvider(apiModule, clientChooserProvider.get());
    }

    @Override
    public DeviceInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider.get();
    }

    @Override
    public UrlRestorer getUrlRestorer() {
        // Not cached here: each call asks the API module for a new UrlRestorer from the context,
        // device info and config holder.
        return ProvideRequestFactory.provideRequest(apiModule, context, deviceInfoProvider.get(), configHolderProvider.get());
    }

    @Override
    public AccountManagerWrapper getAccountManagerWrapper() {
        return accountManagerWrapperProvider.get();
    }

    @Override
    public ConfigHolder getConfigHolder() {
        return configHolderProvider.get();
    }

    @Override
    public AccountController getAccountController() {
        // The AccountController pulls in more than twenty providers, so its first call builds a
        // large part of the graph.
        return accountControllerProvider.get();
    }

    @Override
    public ContextUtils getContextUtils() {
        return contextUtilsProvider.get();
    }

    @Override
    public AccountActionHandler getAccountActionHandler() {
        return accountActionHandlerProvider.get();
    }

    @Override
    public GcmSubscriberScheduler getGcmSubscriberScheduler() {
        return gcmSubscriberSchedulerProvider.get();
    }

    @Override
    public ActivityEventReporter getActivityEventReporter() {
        return activityEventReporterProvider.get();
    }

    @Override
    public SocialReporter getSocialReporter() {
        return socialReporterProvider.get();
    }

    public final ProgressCounter createProgressCounter() {
        // Builds a new ProgressCounter from the shared PreferencesHelper on every call; this path
        // is separate from eligibilityProgressCounterProvider and from the subcomponent's
        // progressCounterProvider.
        return new ProgressCounter(preferencesHelperProvider.get());
    }

    public SmartLock getSmartLock() {
        return credentialsProviderProvider.get();
    }

    @Override
    public AccountUpdater2 getAccountUpdater() {
        // Returns the AccountUpdater2, which was wired with the accountAnnouncerProvider
        // placeholder; the placeholder has its delegate by the time this runs.
        return accountsUpdaterProvider.get();
    }

    @Override
    public IntentFactory getIntentFactory() {
        return accountTrackerProvider.get();
    }

    @Override
    public AccessibilityHelper getAccessibilityHelper() {
        // Not cached: each call builds a new AccessibilityHelper for the stored context.
        return new AccessibilityHelper(context);
    }

    @Override
    public PassportProperties2 getPassportProperties() {
        // Returns the field directly, the same object appConfigProvider wraps.
        return appConfig;
    }

    @Override
    public WebAmEligibility getWebAmEligibility() {
        // Each call builds a new WebAmEligibility with its own ProgressCounter from
        // createProgressCounter, without going through webAmEligibilityProvider.
        return new WebAmEligibility(experimentsSchemaProvider.get(), contextUtilsProvider.get(), createProgressCounter());
    }

    @Override
    public EventReporter getEventReporter() {
        return eventReporterProvider.get();
    }

    @Override
    public ClientEventReporter getClientEventReporter() {
        return clientEventReporterProvider.get();
    }

    @Override
    public AccountsBundler getAccountsBundler() {
        return accountsBundlerProvider.get();
    }

    @Override
    public RelogViewModel getRelogViewModel() {
        // Each call builds a new view model that shares the cached LoginHelper and EventReporter.
        return new RelogViewModel(loginHelperProvider.get(), eventReporterProvider.get());
    }

    @Override
    public AccountEncoder getAccountEncoder() {
        return accountEncoderProvider.get();
    }

    /**
     * Assignments run in dependency order: each factory receives providers assigned on earlier
     * lines, or a DelegateFactory placeholder that is filled later. Moving a line above the
     * assignment of a field it reads would pass a null provider into that factory.
     */
    public final void initialize(final ProvidersModule providersModule, final NetworkModule networkModule, final ApiModule apiModule, final Context contextParam, final IReporterInternal reporterParam,
            final PassportProperties2 appConfigParam) {
        // Fails fast with NullPointerException before any provider is built; the constructor is
        // public, so this check does not rely on the builder's own checks.
        Objects.requireNonNull(contextParam, "instance cannot be null");
        this.contextProvider = InstanceFactory.create(contextParam);
        // DoubleCheck.provider calls the wrapped factory on the first get(), caches the result,
        // and uses double-checked locking so concurrent first calls still get one instance.
        this.accountStorageProvider = DoubleCheck.provider(AccountStorageFactory.create(providersModule, contextProvider));
        this.clientTokenDatabaseProvider = DoubleCheck.provider(PreferenceStorageFactory.create(providersModule, contextProvider));
        Objects.requireNonNull(appConfigParam, "instance cannot be null");
        this.appConfigProvider = InstanceFactory.create(appConfigParam);
        // The OkHttpClient depends only on the network module and the properties; the five backend
        // handlers and the BitmapLoader share it.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, appConfigProvider));
        Objects.requireNonNull(reporterParam, "instance cannot be null");
        // Wraps the reporter from the builder; only the AppAnalyticsTracker provider reads it
        // directly.
        this.reporterProvider = InstanceFactory.create(reporterParam);
        this.defaultConfigProvider = DoubleCheck.provider(DefaultConfigFactory.create(apiModule));
        // ExperimentsStorage is built from the context and the Clock; analytics, the experiments
        // schema, the Client and the Manager take it.
        this.experimentsHolderProvider = DoubleCheck.provider(EnvironmentFactory.create(apiModule, contextProvider, defaultConfigProvider));
        this.configHolderProvider = DoubleCheck.provider(AuthContextFactory.create(appConfigProvider));
        // ContextUtils depends on the ConfigHolder assigned just above, so these two lines keep
        // their order.
        this.contextUtilsProvider = DoubleCheck.provider(ContextBoundFactory.create(apiModule, contextProvider, configHolderProvider));

        // The reporter is combined here with experiments storage and context utils; every event
        // reporter and tracker wired below wraps this one AppAnalyticsTracker rather than the raw
        // reporter.
        this.analyticsTrackerProvider = DoubleCheck.provider(
                ReporterFactory.create(apiModule, reporterProvider, experimentsHolderProvider, contextUtilsProvider));

        // The response parser and call tracker both report through the analytics tracker, so that
        // tracker has to be assigned before these lines.
        this.responseParserProvider = DoubleCheck.provider(ResponseParserFactory.create(networkModule, analyticsTrackerProvider, defaultConfigProvider));
        this.callTrackerProvider = DoubleCheck.provider(CallTrackerFactory.create(networkModule, analyticsTrackerProvider));
        this.clientIdProvider = DoubleCheck.provider(ProvideBaseUrlFactory.create(networkModule, appConfigProvider));
        this.userAgentProvider = DoubleCheck.provider(ProvideStringFactory.create(networkModule));

        // The 2 is the expected entry count; keys 1 and 3 are the only ones present, and the map
        // reads both String providers again on each get().
        this.stringMapProvider = MapFactory.<Integer, String>builder(2)
                .put(1, clientIdProvider)
                .put(3, userAgentProvider)
                .build();
        // DeviceInfoProvider is built from the context and the properties; the backend and
        // frontend clients and several view models use it.
        this.deviceInfoProvider = DoubleCheck.provider(LoginFactory.create(apiModule, contextProvider, appConfigProvider));

        // First of the five AuthBackendClient providers; this one and the handler three lines
        // below take stringMapProvider in addition to the inputs the other three share.
        this.loginHandlerProvider = DoubleCheck.provider(
                ProvideAccountsRepositoryFactory.create(networkModule, okHttpClientProvider, responseParserProvider, callTrackerProvider, stringMapProvider, deviceInfoProvider, contextUtilsProvider,
                        appConfigProvider));

        this.registerHandlerProvider = DoubleCheck.provider(
                ProvideNetworkApiFromOkHttpFactory.create(networkModule, okHttpClientProvider, responseParserProvider, callTrackerProvider, deviceInfoProvider, contextUtilsProvider,
                        appConfigProvider));

        this.authHandlerProvider = DoubleCheck.provider(
                ProvideNetworkApiWithErrorsFactory.create(networkModule, okHttpClientProvider, responseParserProvider, callTrackerProvider, stringMapProvider, deviceInfoProvider, contextUtilsProvider,
                        appConfigProvider));

        this.smsHandlerProvider = DoubleCheck.provider(
                ProvideNetworkApiFromOkHttpCFactory.create(networkModule, okHttpClientProvider, responseParserProvider, callTrackerProvider, deviceInfoProvider, contextUtilsProvider,
                        appConfigProvider));

        this.otpHandlerProvider = DoubleCheck.provider(
                ProvideAccountsProviderFactory.create(networkModule, okHttpClientProvider, responseParserProvider, callTrackerProvider, deviceInfoProvider, contextUtilsProvider, appConfigProvider));
        // Puts the five handlers under keys 1 to 5 in field order; the ClientChooser gets this map
        // provider, not the handlers one by one.
        this.handlerMapProvider = MapFactory.<Integer, AuthBackendClient>builder(5)
                .put(1, loginHandlerProvider)
                .put(2, registerHandlerProvider)
                .put(3, authHandlerProvider)
                .put(4, smsHandlerProvider)
                .put(5, otpHandlerProvider)
                .build();

        // First of the five FrontendClient providers, each built from the network module, context
        // utils, device info and properties.
        this.domikRouterApiProvider = DoubleCheck.provider(
                ProvideDomikRouterFactory.create(networkModule, contextUtilsProvider, deviceInfoProvider, appConfigProvider));

        this.authApiFromEProvider = DoubleCheck.provider(
                ProvideAuthApiFromEFactory.create(networkModule, contextUtilsProvider, deviceInfoProvider, appConfigProvider));

        this.authApiFromCProvider = DoubleCheck.provider(
                ProvideAuthApiFromCFactory.create(networkModule, contextUtilsProvider, deviceInfoProvider, appConfigProvider));

        this.authApiFromDProvider = DoubleCheck.provider(
                ProvideAuthApiFromDFactory.create(networkModule, contextUtilsProvider, deviceInfoProvider, appConfigProvider));

        this.domikRouterLegacyProvider = DoubleCheck.provider(
                ProvideDomikRouterLegacyFactory.create(networkModule, contextUtilsProvider, deviceInfoProvider, appConfigProvider));

        // The entries are put in key order 1, 3, 2, 4, 5; the local map is stored in the field and
        // also handed to the ClientChooser, so both refer to the same MapFactory.
        MapFactory<Integer, FrontendClient> frontendClientMap = MapFactory.<Integer, FrontendClient>builder(5)
                .put(1, domikRouterApiProvider)
                .put(3, authApiFromEProvider)
                .put(2, authApiFromCProvider)
                .put(4, authApiFromDProvider)
                .put(5, domikRouterLegacyProvider)
                .build();

        this.frontendClientMapProvider = frontendClientMap;
        // Combines both client maps into the shared ClientChooser; many providers from here on
        // depend on it.
        this.clientChooserProvider = DoubleCheck.provider(ClientChooserFactory.create(networkModule, handlerMapProvider, frontendClientMap));

        this.preferencesHelperProvider = DoubleCheck.provider(SettingsStorageFactory.create(providersModule, contextProvider));
        // Builds an AccountStorage from the context and the PreferencesHelper assigned just above.
        this.immediateAccountsRetrieverProvider = DoubleCheck.provider(ImmediateAccountsRetrieverFactory.create(contextProvider, preferencesHelperProvider));
        this.eventReporterProvider = DoubleCheck.provider(RepositoryFactory.create(apiModule, analyticsTrackerProvider));

        // The AccountManagerWrapper takes the AccountStorage, event reporter, preferences and
        // Clock; the updater, interactor, retriever and OAuth helper build on it.
        this.accountManagerWrapperProvider = DoubleCheck.provider(AccountsFactory.create
                (apiModule,
                contextProvider,
                immediateAccountsRetrieverProvider,
                eventReporterProvider,
                preferencesHelperProvider,
                defaultConfigProvider));

        this.experimentsHelperProvider = DoubleCheck.provider(ProvideSocialAuthFactory.create(apiModule, contextProvider, defaultConfigProvider));
        // The AnnouncingHelper uses the Clock and the event reporter; the account announcer later
        // takes it.
        this.announcingHelperProvider = DoubleCheck.provider(AnnouncingHelperFactory.create(contextProvider, defaultConfigProvider, eventReporterProvider));

        // Delegate factories break the dependency cycles; their delegates are set further below.
        this.accountsInteractorProvider = new DelegateFactory<>();
        // The GcmSubscriberScheduler is built from the context and the properties; both the
        // announcer and the account controller take it.
        this.gcmSubscriberSchedulerProvider = DoubleCheck.provider(TokenStoreFactory.create(apiModule, contextProvider, appConfigProvider));
        this.selfAnnouncerProvider = DoubleCheck.provider(AuthStorageFactory.create(apiModule, contextProvider));
        this.ssoAccountsProviderProvider = DoubleCheck.provider(SsoAccountsProviderFactory.create(contextProvider, eventReporterProvider));
        this.applicationStateProvider = DoubleCheck.provider(ApplicationStateFactory.create(apiModule, contextProvider));
        // The experiments schema joins the experiments storage with the application state built
        // just above.
        this.experimentsSchemaProvider = DoubleCheck.provider(CompositeFactory.create(apiModule, experimentsHolderProvider, applicationStateProvider));
        // The sharing policy reads the properties and the schema; the SSO sync, SSO announcer and
        // version migrator take it.
        this.accountSharingPolicyProvider = DoubleCheck.provider(ProvideLoginRepositoryFactory.create(apiModule, appConfigProvider, experimentsSchemaProvider));
        this.ssoStorageProvider = DoubleCheck.provider(SsoStorageFactory.create(contextProvider, eventReporterProvider));
        // A placeholder is needed because the updater on the next statement takes the announcer,
        // while the announcer's own inputs are not wired until later.
        this.accountAnnouncerProvider = new DelegateFactory<>();
        this.accountStashProvider = DoubleCheck.provider(AccountStashFactory.create(apiModule, accountStorageProvider, clientChooserProvider, eventReporterProvider));

        // The AccountUpdater2 is given the still-empty announcer placeholder; this works because
        // DoubleCheck does not call the factory until the first get().
        this.accountsUpdaterProvider = DoubleCheck.provider(UserInfoFactory.create(
                apiModule,
                accountManagerWrapperProvider,
                accountAnnouncerProvider,
                eventReporterProvider,
                accountStashProvider
        ));
        // Placeholder for the retriever; the updater, remover and SSO sync helper below receive it
        // long before its delegate exists.
        this.accountsRetrieverProvider = new DelegateFactory<>();
        this.accountUpdaterProvider = DoubleCheck.provider(AccountUpdaterFactory.create(accountsUpdaterProvider, accountsRetrieverProvider, eventReporterProvider));

        this.accountRemoverProvider = DoubleCheck.provider(InteractorFactory.create(contextProvider, accountsRetrieverProvider, accountsUpdaterProvider, eventReporterProvider));
        this.accountLastActionHelperProvider = DoubleCheck.provider(ConfigProviderFactory.create(accountStorageProvider, defaultConfigProvider));

        // The SSO sync helper combines the updater, remover, retriever placeholder, last-action
        // helper, SSO storage and sharing policy.
        this.ssoAccountsSyncHelperProvider = DoubleCheck.provider(SsoTaskRunnerFactory.create(accountUpdaterProvider, accountRemoverProvider, accountsRetrieverProvider, accountLastActionHelperProvider, ssoStorageProvider,
                accountSharingPolicyProvider, eventReporterProvider));

        // The SSO announcer needs the sync helper, which is what links the announcer cycle to the
        // retriever cycle.
        this.ssoAccountsAnnouncerProvider = DoubleCheck.provider(SsoAccountsReporterFactory.create(contextProvider, ssoAccountsProviderProvider, accountSharingPolicyProvider, eventReporterProvider,
                ssoStorageProvider, ssoAccountsSyncHelperProvider));

        // Fills the announcer placeholder; its inputs include the accountsInteractorProvider
        // placeholder, still empty here. DelegateFactory.setDelegate throws IllegalStateException
        // if called twice on the same placeholder.
        DelegateFactory.setDelegate(accountAnnouncerProvider,
                DoubleCheck.provider(AccountAnnouncerFactory.create(announcingHelperProvider, accountsInteractorProvider,
                        gcmSubscriberSchedulerProvider, selfAnnouncerProvider, ssoAccountsAnnouncerProvider, accountLastActionHelperProvider)));

        // Closes the first loop, announcer to interactor to announcer: the interactor factory
        // receives accountAnnouncerProvider, which now has its delegate.
        DelegateFactory.setDelegate(accountsInteractorProvider,
                DoubleCheck.provider(AccountsInteractorFactory.create(apiModule, accountManagerWrapperProvider, accountStorageProvider,
                        experimentsHelperProvider, accountAnnouncerProvider, preferencesHelperProvider, eventReporterProvider)));

        // The resolver depends on the updater, and the retriever below needs the resolver, so this
        // line has to stay between them.
        this.accountsResolverProvider = DoubleCheck.provider(NetworkClientFactory.create(apiModule, accountsUpdaterProvider, clientChooserProvider, clientTokenDatabaseProvider, eventReporterProvider));
        // Closes the second loop, retriever to interactor to announcer to SSO announcer to sync
        // helper to retriever. After this, all three placeholders work; a get() on any of them
        // earlier in initialize would throw.
        DelegateFactory.setDelegate(accountsRetrieverProvider,
                DoubleCheck.provider
                        (AccountsRetrieverFactory.create(accountManagerWrapperProvider, accountStorageProvider, accountsInteractorProvider,
                        accountsResolverProvider, eventReporterProvider, defaultConfigProvider)));

        // The bootstrapper ties the SSO accounts provider, the SSO announcer and the sync helper
        // together; the version migrator takes it.
        this.ssoBootstrapperProvider = DoubleCheck.provider(SsoControllerFactory.create(ssoAccountsProviderProvider, ssoAccountsAnnouncerProvider, ssoAccountsSyncHelperProvider));
        this.versionMigratorProvider = DoubleCheck.provider(VersionMigratorFactory.create(contextProvider, preferencesHelperProvider, ssoBootstrapperProvider, accountSharingPolicyProvider));

        // AccountsSource combines the retriever and the version migrator; many of the providers
        // wired below read accounts through it.
        this.accountsSourceProvider = DoubleCheck.provider(AuthDataFactory.create(apiModule, accountsRetrieverProvider, versionMigratorProvider));
        // A lambda wrapped in DoubleCheck creates one GlobalStorage on the first get(), reading
        // the token database and the ClientChooser at that moment.
        this.globalStorageProvider = DoubleCheck.provider((Provider<GlobalStorage>) () -> new GlobalStorage(clientTokenDatabaseProvider.get(), clientChooserProvider.get()));
        this.accountStoreProvider = DoubleCheck.provider(AccountStoreFactory.create(apiModule, accountStorageProvider, clientTokenDatabaseProvider, eventReporterProvider));
        // TrackerFactory builds the IntentFactory from the accounts source, ClientConfig, the
        // stash and the GlobalStorage assigned just above.
        this.accountTrackerProvider = DoubleCheck.provider(TrackerFactory.create(apiModule, contextProvider, accountsSourceProvider, accountStorageProvider, accountStashProvider, globalStorageProvider));
        // The refresher and the SecondaryStore on the next line both wrap the updater and the
        // ClientChooser, and the OAuth helper takes both of them.
        this.accountRefresherProvider = DoubleCheck.provider(AccountRefresherFactory.create(apiModule, accountsUpdaterProvider, clientChooserProvider, defaultConfigProvider));
        this.accountsCleanerProvider = DoubleCheck.provider(SecondaryStoreFactory.create(apiModule, accountsUpdaterProvider, clientChooserProvider));

        this.tokenSourceProvider = DoubleCheck.provider(TokenCacheFactory.create(apiModule, accountsUpdaterProvider));
        // The token resolver works on top of the TokenCache built on the line above, together with
        // the ClientChooser.
        this.tokenResolverProvider = DoubleCheck.provider(TokenResolverFactory.create(clientChooserProvider, tokenSourceProvider));
        this.accountEventTrackerProvider = DoubleCheck.provider(AccountEventTrackerFactory.create(analyticsTrackerProvider));
        // DomikComponentFactory builds the OAuthHelper from nine inputs, among them the refresher,
        // SecondaryStore, resolver, token resolver and accounts source.
        this.oAuthHelperProvider = DoubleCheck.provider(DomikComponentFactory.create(apiModule, contextProvider, accountManagerWrapperProvider, accountRefresherProvider, accountsCleanerProvider,
                accountsResolverProvider, tokenResolverProvider, accountsSourceProvider, accountEventTrackerProvider));

        // The SmartLock provider depends on the OAuthHelper, so it has to come after it.
        this.credentialsProviderProvider = DoubleCheck.provider(ProvideSmartLockFactory.create(apiModule, contextProvider, oAuthHelperProvider));
        // Same lambda pattern as the GlobalStorage: one LoginHelper per component, built from the
        // ClientChooser and the updater on the first get().
        this.loginHelperProvider = DoubleCheck.provider((Provider<LoginHelper>) () -> new LoginHelper(clientChooserProvider.get(), accountsUpdaterProvider.get()));

        // The AutoLoginController reads GlobalStorage, preferences and properties; the account
        // controller takes it.
        this.autoLoginControllerProvider = DoubleCheck.provider(PassportFactory.create(apiModule, globalStorageProvider, preferencesHelperProvider, appConfigProvider));
        this.accountCacheProvider = DoubleCheck.provider(AccountCacheFactory.create(apiModule, accountStorageProvider, clientTokenDatabaseProvider, eventReporterProvider));
        // The PushNotifier reads the accounts source, event reporter, experiments schema and
        // context utils.
        this.pushNotifierProvider = DoubleCheck.provider(PushNotifierFactory.create(apiModule, contextProvider, accountsSourceProvider, eventReporterProvider, experimentsSchemaProvider, contextUtilsProvider));
        this.accountsWriterProvider = DoubleCheck.provider(DatabaseFactory.create(apiModule, accountsSourceProvider, defaultConfigProvider));
        this.credentialsWriterProvider = DoubleCheck.provider(CredentialCacheFactory.create(apiModule, accountsSourceProvider, accountsUpdaterProvider, clientChooserProvider));
        // The Client takes the device info, account manager wrapper, accounts source and
        // experiments storage.
        this.versionInfoProvider = DoubleCheck.provider(ClientFactory.create(apiModule, contextProvider, deviceInfoProvider, accountManagerWrapperProvider, accountsSourceProvider, experimentsHolderProvider));

        // AccountOperations2 takes ten inputs, including the OAuthHelper and the updater; the
        // account controller and two view models take it.
        this.accountOperations2Provider = DoubleCheck.provider(ProvideAuthSdkFactory.create(apiModule, contextProvider, accountsSourceProvider, clientChooserProvider, oAuthHelperProvider, preferencesHelperProvider, defaultConfigProvider, contextUtilsProvider, accountsUpdaterProvider, eventReporterProvider));
        this.accountOperationsProvider = DoubleCheck.provider(AccountOperationsFactory.create(apiModule, clientChooserProvider, accountsSourceProvider));
        this.accountsManagerProvider = DoubleCheck.provider(AccountsManagerFactory.create(contextProvider, clientChooserProvider, accountsSourceProvider));

        // The two inline lambdas here are not wrapped in DoubleCheck, so each get() on them builds
        // a new Database or PreferenceStorage, and the PreferenceStorage one reads the experiment
        // and test-id preferences for the stored context each time;
        // PushSubscriptionFactory.create() runs once, at this line.
        this.accountControllerProvider = DoubleCheck.provider(LoginComponentFactory.create(apiModule, clientTokenDatabaseProvider, accountsSourceProvider, accountsUpdaterProvider, clientChooserProvider,
                appConfigProvider, loginHelperProvider, autoLoginControllerProvider, eventReporterProvider, (Provider<Database>) () -> new Database(clientTokenDatabaseProvider.get(), clientChooserProvider.get()), accountCacheProvider, pushNotifierProvider,
                gcmSubscriberSchedulerProvider, accountsWriterProvider, credentialsWriterProvider, versionInfoProvider, accountRemoverProvider, accountOperations2Provider, tokenResolverProvider,
                accountOperationsProvider, accountsManagerProvider, (Provider<PreferenceStorage>) () -> new PreferenceStorage(defaultConfigProvider.get(),
                        ExperimentsStorage.getExperimentsPreferences(context), ExperimentsStorage.getTestIdsPreferences(context)), PushSubscriptionFactory.create()));

        // The action handler depends only on the network module, event reporter and context.
        this.accountActionHandlerProvider = DoubleCheck.provider(ProvideAccountActionHandlerFactory.create(networkModule, eventReporterProvider, contextProvider));
        this.bitmapLoaderProvider = DoubleCheck.provider(ApiProviderFactory.create(networkModule, okHttpClientProvider));
        this.accountEncoderProvider = DoubleCheck.provider(ExperimentsFactory.create(apiModule, accountManagerWrapperProvider, eventReporterProvider, deviceInfoProvider));
        this.accountsBundlerProvider = DoubleCheck.provider(ProvideBackendClientFactory.create(apiModule, accountsSourceProvider));
        this.smsReceiverProvider = DoubleCheck.provider(ProvideTokenStorageFactory.create(apiModule, contextProvider, preferencesHelperProvider));
        // The AccountRepository uses the providers module and the preferences; the
        // push-registration provider on the next line takes it.
        this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(providersModule, preferencesHelperProvider));
        this.pushRegistrarProvider = DoubleCheck.provider(LoginFactory2.create(apiModule, appConfigProvider, accountRepositoryProvider, accountsSourceProvider, accountsUpdaterProvider, clientChooserProvider));
        this.reportingTrackerProvider = DoubleCheck.provider(ReportingTrackerFactory.create(analyticsTrackerProvider));
        // The Manager reads the ReportingTracker from the line above along with the ClientChooser,
        // experiments storage, device info and Clock.
        this.accountsSaverProvider = DoubleCheck.provider(ManagerFactory.create(apiModule, contextProvider, clientChooserProvider, experimentsHolderProvider, deviceInfoProvider, reportingTrackerProvider, defaultConfigProvider));

        this.domikStatefulReporterProvider = DoubleCheck.provider(ProvideStatefulReporterFactory.create(apiModule, analyticsTrackerProvider));
        // The BindPhoneInteractor combines the ClientChooser, accounts source and updater; both
        // bind-phone view models use it.
        this.bindPhoneInteractorProvider = DoubleCheck.provider(UserProfileFactory.create(apiModule, clientChooserProvider, accountsSourceProvider, accountsUpdaterProvider));
        // The Session reads ClientConfig, the token database, preferences, properties and the
        // Clock.
        this.cookieStoreProvider = DoubleCheck.provider(SessionFactory.create(apiModule, contextProvider, preferencesHelperProvider, accountStorageProvider, eventReporterProvider, appConfigProvider,
                clientTokenDatabaseProvider, defaultConfigProvider));

        // The bundle provider takes the SSO accounts provider and the sync helper.
        this.ssoAccountsBundleProvider = DoubleCheck.provider(ProvideUseCaseFactory.create(apiModule, ssoAccountsProviderProvider, ssoAccountsSyncHelperProvider));
        // These reporters each wrap the one AppAnalyticsTracker and differ only in the factory
        // used.
        this.clientEventReporterProvider = DoubleCheck.provider(ClientEventReporterFactory.create(analyticsTrackerProvider));
        this.activityEventReporterProvider = DoubleCheck.provider(AuthReporterFactory.create(analyticsTrackerProvider));

        this.trackIdEventReporterProvider = DoubleCheck.provider(TrackIdEventReporterFactory.create(analyticsTrackerProvider));
        this.socialReporterProvider = DoubleCheck.provider(com.yandex.passport.analytics.ReporterFactory.create(analyticsTrackerProvider));
        // A single LoginHelperFactory instance serves as the ProgressCounter provider for both
        // eligibilityProgressCounterProvider and the WebAmEligibility factory below.
        LoginHelperFactory progressCounterFactory = LoginHelperFactory.create(preferencesHelperProvider);
        this.eligibilityProgressCounterProvider = progressCounterFactory;
        // Not wrapped in DoubleCheck; the subcomponent's DomikRouterFactory receives this
        // provider.
        this.webAmEligibilityProvider = WebAmEligibilityFactory.create(experimentsSchemaProvider, contextUtilsProvider, progressCounterFactory);
    }

    @Override
    public PreferencesHelper getPreferencesHelper() {
        // Returns the shared PreferencesHelper, which many providers, including the
        // ProgressCounter ones, also use.
        return preferencesHelperProvider.get();
    }

    /**
     * Adds one login flow's scope on top of the outer component: as an inner class it reads the
     * outer providers directly, caches its own routers per instance, and builds a new view model
     * on each getter call.
     */
    public final class AccountSubcomponentImpl implements DomikComponent {
        /**
         * Built from the DomikModule; every router in this subcomponent takes it, so it is
         * assigned first in initialize.
         */
        public Provider<CommonViewModel> commonViewModelProvider;

        /**
         * Comes from the DomikModule; the DomikRouter, the progress counter and two view models
         * read it.
         */
        public Provider<LoginProperties> loginPropertiesProvider;

        /**
         * The main router of the flow; most view models receive this cached instance, so all of
         * them talk to the same router.
         */
        public Provider<DomikRouter> domikRouterProvider;

        /**
         * Built through method references on other providers; see the wiring in initialize.
         */
        public Provider<SocialRegRouter> socialDomikRouterProvider;

        public Provider<RegistrationRouter> registrationRouterProvider;

        public Provider<FrozenExperiments> frozenExperimentsProvider;

        /**
         * Built from the frozen experiments; getPasswordFlow returns this cached instance.
         */
        public Provider<PasswordFlow> passwordFlowProvider;

        public Provider<AuthRouter> authRouterProvider;

        public Provider<LiteRegRouter> liteRegRouterProvider;

        /**
         * The subcomponent's own counter, built from the module, preferences and login properties;
         * within this class only getWebAmViewModel uses it.
         */
        public Provider<ProgressCounter> progressCounterProvider;

        public AccountSubcomponentImpl(DomikModule domikModuleParam) {
            // All providers are set here, so the getters work once the constructor returns.
            initialize(domikModuleParam);
        }

        @Override
        public SocialRegPhoneViewModel getSocialRegPhoneViewModel() {
            // A new view model on each call, sharing the cached ClientChooser and stateful
            // reporter with the social router of this subcomponent.
            return new SocialRegPhoneViewModel(
                    clientChooserProvider.get(),
                    contextUtilsProvider.get(),
                    socialDomikRouterProvider.get(),
                    domikStatefulReporterProvider.get()
            );
        }

        @Override
        public BindPhoneSmsViewModel getBindPhoneSmsViewModel() {
            // Gets the shared BindPhoneInteractor from the outer component together with this
            // flow's DomikRouter.
            return new BindPhoneSmsViewModel(bindPhoneInteractorProvider.get(), domikRouterProvider.get(), domikStatefulReporterProvider.get());
        }

        @Override
        public TotpViewModel getTotpViewModel() {
            return new TotpViewModel(loginHelperProvider.get(), eventReporterProvider.get(), domikRouterProvider.get(), domikStatefulReporterProvider.get());
        }

        @Override
        public CaptchaViewModel getCaptchaViewModel() {
            // Needs the BitmapLoader as well as both the DomikRouter and the AuthRouter of this
            // flow.
            return new CaptchaViewModel(loginHelperProvider.get(), eventReporterProvider.get(), bitmapLoaderProvider.get(), domikRouterProvider.get(),
                    authRouterProvider.get(), domikStatefulReporterProvider.get());
        }

        public LiteRegistrationComponent getLiteRegistrationComponent() {
            // The factory runs again on each call with the current cached instances; nothing here
            // caches its result.
            return LiteRegistrationComponentFactory.create(loginHelperProvider.get(), clientChooserProvider.get(),
                    registrationRouterProvider.get(), experimentsSchemaProvider.get(), domikStatefulReporterProvider.get());
        }

        @Override
        public RegRouterViewModel getRegRouterViewModel() {
            return new RegRouterViewModel(clientChooserProvider.get(), registrationRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public ReloginViewModel getReloginViewModel() {
            return new ReloginViewModel(clientChooserProvider.get(),
                    loginHelperProvider.get(),
                    experimentsSchemaProvider.get(),
                    domikRouterProvider.get(),
                    contextUtilsProvider.get(),
                    deviceInfoProvider.get(),
                    appConfig,
                    authRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public RegistrationComponent getRegistrationComponent() {
            return RegistrationComponentFactory.create(loginHelperProvider.get(),
                    clientChooserProvider.get(),
                    domikRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public AccountsViewModel getAccountsViewModel() {
            // Reads this flow's LoginProperties alongside the outer accounts source, updater and
            // GlobalStorage.
            return new AccountsViewModel(appConfig,
                    loginPropertiesProvider.get(),
                    accountsSourceProvider.get(),
                    accountsUpdaterProvider.get(),
                    globalStorageProvider.get(),
                    eventReporterProvider.get());
        }

        @Override
        public DomikRouter getDomikRouter() {
            // Returns the cached router, the same one each view model in this subcomponent
            // receives.
            return domikRouterProvider.get();
        }

        @Override
        public SocialRegSmsCodeViewModel getSocialRegSmsCodeViewModel() {
            return new SocialRegSmsCodeViewModel(clientChooserProvider.get(),
                    socialDomikRouterProvider.get(),
                    contextUtilsProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public SocialRegTrackViewModel getSocialRegTrackViewModel() {
            return new SocialRegTrackViewModel(clientChooserProvider.get(),
                    contextUtilsProvider.get(),
                    socialDomikRouterProvider.get(),
                    eventReporterProvider.get(),
                    domikStatefulReporterProvider.get(),
                    domikRouterProvider.get());
        }

        @Override
        public SocialRegUsernameViewModel getSocialRegUsernameViewModel() {
            return new SocialRegUsernameViewModel(clientChooserProvider.get(),
                    socialDomikRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public PhoneLiteViewModel getPhoneLiteViewModel() {
            // Lite view models take liteRegRouterProvider, which itself wraps the DomikRouter.
            return new PhoneLiteViewModel(clientChooserProvider.get(),
                    loginHelperProvider.get(),
                    liteRegRouterProvider.get(),
                    contextUtilsProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public DomikLoginViewModel getDomikLoginViewModel() {
            return new DomikLoginViewModel(loginHelperProvider.get(), eventReporterProvider.get(), domikRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        public DomikViewModelFactory getDomikViewModelFactory() {
            // Takes no dependencies; a new factory on each call.
            return new DomikViewModelFactory();
        }

        @Override
        public SocialRegViewModel getSocialRegViewModel() {
            return new SocialRegViewModel(loginHelperProvider.get(), clientChooserProvider.get(),
                    socialDomikRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        public PasswordFlow getPasswordFlow() {
            return passwordFlowProvider.get();
        }

        public final void initialize(final DomikModule domikModuleParam) {
            // CommonViewModel and LoginProperties come first because the router providers assigned
            // next take them.
            this.commonViewModelProvider = DoubleCheck.provider(CommonViewModelFactory.create(domikModuleParam));
            this.loginPropertiesProvider = DoubleCheck.provider(LoginPropertiesFactory.create(domikModuleParam));
            // The DomikRouter takes nine inputs, mixing this module's providers with outer ones
            // such as webAmEligibilityProvider and the accounts source.
            this.domikRouterProvider = DoubleCheck.provider(DomikRouterFactory.create(domikModuleParam, commonViewModelProvider, experimentsSchemaProvider, loginPropertiesProvider, domikStatefulReporterProvider,
                    eventReporterProvider, contextUtilsProvider, accountsSourceProvider, webAmEligibilityProvider));

            // Each method reference reads its receiver field at this line, so
            // commonViewModelProvider and domikRouterProvider must already be assigned, or a
            // NullPointerException is thrown here. Later gets go through those DoubleCheck
            // providers, so the social router shares the same CommonViewModel and DomikRouter.
            this.socialDomikRouterProvider = DoubleCheck
                    .provider(DomikHelperProvideFactory.create(domikModuleParam, commonViewModelProvider::get, experimentsSchemaProvider::get, domikRouterProvider::get));

            this.registrationRouterProvider = DoubleCheck.provider(RegistrationRouter_Factory.create(commonViewModelProvider, experimentsSchemaProvider));
            // Frozen experiments come from the module, and the password flow on the next line
            // depends on them.
            this.frozenExperimentsProvider = DoubleCheck.provider(FrozenExperimentsFactory.create(domikModuleParam));
            this.passwordFlowProvider = DoubleCheck.provider(PasswordFlow_Factory.create(frozenExperimentsProvider));
            this.authRouterProvider = DoubleCheck.provider(AuthRouter_Factory.create(commonViewModelProvider));

            // The lite router wraps the DomikRouter assigned above together with the
            // CommonViewModel and the schema.
            this.liteRegRouterProvider = DoubleCheck.provider(LiteRegRouterFactory.create(domikModuleParam, commonViewModelProvider, domikRouterProvider, experimentsSchemaProvider));
            // Needs the login properties from this module, so it is assigned after them.
            this.progressCounterProvider = DoubleCheck.provider(DomikTrackProvideFactory.create(domikModuleParam, preferencesHelperProvider, loginPropertiesProvider));
        }

        @Override
        public RegistrationRouter getRegistrationRouter() {
            return registrationRouterProvider.get();
        }

        @Override
        public PersonalInfoViewModel getPersonalInfoViewModel() {
            return new PersonalInfoViewModel(loginHelperProvider.get(), clientChooserProvider.get(),
                    domikRouterProvider.get(), registrationRouterProvider.get(),
                    domikStatefulReporterProvider.get(), contextUtilsProvider.get());
        }

        @Override
        public WebAmViewModel getWebAmViewModel() {
            // DoubleCheck.lazy puts off getting the SmsReceiver until the view model first asks
            // for it; the object is still the outer component's cached one.
            return new WebAmViewModel(clientChooserProvider.get(), DoubleCheck.lazy(smsReceiverProvider),
                    domikStatefulReporterProvider.get(),
                    commonViewModelProvider.get(),
                    loginHelperProvider.get(),
                    domikRouterProvider.get(),
                    accountActionHandlerProvider.get(),
                    experimentsSchemaProvider.get(),
                    appConfig,
                    deviceInfoProvider.get(),
                    analyticsTrackerProvider.get(),
                    progressCounterProvider.get(),
                    accountOperations2Provider.get(),
                    contextUtilsProvider.get());
        }

        @Override
        public AuthLiteViewModel getAuthLiteViewModel() {
            return new AuthLiteViewModel(clientChooserProvider.get(),
                    loginHelperProvider.get(),
                    liteRegRouterProvider.get(),
                    contextUtilsProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public ConfirmationCodeViewModel getConfirmationCodeViewModel() {
            return new ConfirmationCodeViewModel(loginHelperProvider.get(),
                    clientChooserProvider.get(),
                    domikRouterProvider.get(),
                    registrationRouterProvider.get(),
                    experimentsSchemaProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public FrozenExperiments getFrozenExperiments() {
            return frozenExperimentsProvider.get();
        }

        @Override
        public LoginProperties getLoginProperties() {
            return loginPropertiesProvider.get();
        }

        @Override
        public com.yandex.passport.a.u.i.viewmodel.DomikViewModel getViewModel() {
            // A different class from the imported DomikViewModel returned by getDomikViewModel,
            // hence the full name; it takes no EventReporter and a different argument order.
            return new com.yandex.passport.a.u.i.viewmodel.DomikViewModel(loginHelperProvider.get(), clientChooserProvider.get(),
                    contextUtilsProvider.get(), deviceInfoProvider.get(),
                    appConfig, experimentsSchemaProvider.get(),
                    domikStatefulReporterProvider.get(),
                    authRouterProvider.get(),
                    registrationRouterProvider.get(), domikRouterProvider.get());
        }

        @Override
        public LoginLiteViewModel getLoginLiteViewModel() {
            return new LoginLiteViewModel(loginHelperProvider.get(),
                    liteRegRouterProvider.get(), domikStatefulReporterProvider.get());
        }

        @Override
        public SocialRegCredentialsViewModel getSocialRegCredentialsViewModel() {
            return new SocialRegCredentialsViewModel(clientChooserProvider.get(), loginHelperProvider.get(), socialDomikRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public LiteRegistrationViewModel getLiteRegistrationViewModel() {
            // Unlike most view models, this one receives the Clock and the raw context directly.
            return new LiteRegistrationViewModel(loginHelperProvider.get(), clientChooserProvider.get(),
                    defaultConfigProvider.get(), liteRegRouterProvider.get(),
                    domikRouterProvider.get(), context, domikStatefulReporterProvider.get());
        }

        @Override
        public MagicLinkViewModel getMagicLinkViewModel() {
            return new MagicLinkViewModel(clientChooserProvider.get(),
                    contextUtilsProvider.get(),
                    deviceInfoProvider.get(),
                    appConfig,
                    authRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public NeoPhonishStep getNeoPhonishStep() {
            return new NeoPhonishStep(
                    loginHelperProvider.get(),
                    clientChooserProvider.get(),
                    domikRouterProvider.get(),
                    contextUtilsProvider.get(),
                    domikStatefulReporterProvider.get()
            );
        }

        @Override
        public RegSuggestionViewModel getRegSuggestionViewModel() {
            // Calls getDomikViewModel, so each RegSuggestionViewModel gets its own new
            // DomikViewModel instead of a shared one.
            return new RegSuggestionViewModel(domikRouterProvider.get(), domikStatefulReporterProvider.get(),
                    loginHelperProvider.get(), registrationRouterProvider.get(),
                    clientChooserProvider.get(), contextUtilsProvider.get(), getDomikViewModel());
        }

        @Override
        public LiteDomikViewModel getLiteDomikViewModel() {
            return new LiteDomikViewModel(loginHelperProvider.get(),
                    eventReporterProvider.get(),
                    clientChooserProvider.get(),
                    experimentsSchemaProvider.get(),
                    contextUtilsProvider.get(),
                    deviceInfoProvider.get(),
                    appConfig,
                    domikStatefulReporterProvider.get(),
                    domikRouterProvider.get(),
                    registrationRouterProvider.get(),
                    authRouterProvider.get()
            );
        }

        public AccountNotFoundViewModel getAccountNotFoundViewModel() {
            // Takes the RegistrationRouter, not the DomikRouter, as its routing target.
            return new AccountNotFoundViewModel(loginHelperProvider.get(),
                    clientChooserProvider.get(),
                    experimentsSchemaProvider.get(),
                    domikStatefulReporterProvider.get(), registrationRouterProvider.get());
        }

        @Override
        public UnsubscribeViewModel getUnsubscribeViewModel() {
            return new UnsubscribeViewModel(domikRouterProvider.get(),
                    loginHelperProvider.get(), domikStatefulReporterProvider.get());
        }

        /**
         * A SAML SSO sign-in ends like any other sign-in of the flow.
         */
        @Override
        public SamlSsoViewModel getSamlSsoViewModel() {
            // The callback looks up the DomikRouter only when it runs and passes a DomikResult
            // built from the account with a null second argument and the EMPTY login action.
            return new SamlSsoViewModel(loginPropertiesProvider.get(), contextUtilsProvider.get(),
                    clientChooserProvider.get(), loginHelperProvider.get(),
                    (track, account) -> domikRouterProvider.get().finishAuth(track, DomikResult.create(account, null, PassportLoginAction.EMPTY)));
        }

        @Override
        public NativeToBrowserViewModel getNativeToBrowserViewModel() {
            // Shares AccountOperations2 with getWebAmViewModel and the CommonViewModel with the
            // routers.
            return new NativeToBrowserViewModel(clientChooserProvider.get(),
                    accountOperations2Provider.get(),
                    contextUtilsProvider.get(),
                    commonViewModelProvider.get(), eventReporterProvider.get());
        }

        @Override
        public BindPhoneNumberViewModel getBindPhoneNumberViewModel() {
            return new BindPhoneNumberViewModel(bindPhoneInteractorProvider.get(), domikRouterProvider.get(), domikStatefulReporterProvider.get());
        }

        @Override
        public DomikViewModel getDomikViewModel() {
            // Takes the same eleven arguments, in the same order, as LiteDomikViewModel and
            // CaptchaAwareAuthViewModel.
            return new DomikViewModel(
                    loginHelperProvider.get(),
                    eventReporterProvider.get(),
                    clientChooserProvider.get(),
                    experimentsSchemaProvider.get(),
                    contextUtilsProvider.get(),
                    deviceInfoProvider.get(),
                    appConfig,
                    domikStatefulReporterProvider.get(),
                    domikRouterProvider.get(),
                    registrationRouterProvider.get(),
                    authRouterProvider.get()
            );
        }

        @Override
        public DomikTurboAuthStep getDomikTurboAuthStep() {
            // Takes both the DomikRouter and the RegistrationRouter, so it can go on to either
            // flow.
            return new DomikTurboAuthStep(loginHelperProvider.get(), eventReporterProvider.get(),
                    clientChooserProvider.get(), domikRouterProvider.get(),
                    registrationRouterProvider.get(),
                    domikStatefulReporterProvider.get(), contextUtilsProvider.get());
        }

        @Override
        public RegViewModel getRegViewModel() {
            return new RegViewModel(loginHelperProvider.get(),
                    clientChooserProvider.get(),
                    domikRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        public PasswordViewModel getPasswordViewModel() {
            return new PasswordViewModel(loginHelperProvider.get(),
                    domikRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public LiteRegViewModel getLiteRegViewModel() {
            return new LiteRegViewModel(loginHelperProvider.get(), liteRegRouterProvider.get(),
                    domikStatefulReporterProvider.get());
        }

        @Override
        public SocialRegRouter getSocialRegRouter() {
            // Returns the cached social router built through the method references in initialize.
            return socialDomikRouterProvider.get();
        }

        @Override
        public CaptchaAwareAuthViewModel getCaptchaAwareAuthViewModel() {
            return new CaptchaAwareAuthViewModel(loginHelperProvider.get(), eventReporterProvider.get(),
                    clientChooserProvider.get(),
                    experimentsSchemaProvider.get(),
                    contextUtilsProvider.get(),
                    deviceInfoProvider.get(),
                    appConfig,
                    domikStatefulReporterProvider.get(),
                    domikRouterProvider.get(),
                    registrationRouterProvider.get(),
                    authRouterProvider.get());
        }

        @Override
        public PhoneConfirmStep getPhoneConfirmStep() {
            return new PhoneConfirmStep(clientChooserProvider.get(),
                    loginHelperProvider.get(),
                    domikRouterProvider.get(), contextUtilsProvider.get(), domikStatefulReporterProvider.get());
        }
    }

    /**
     * Collects the three required inputs through setters; the module fields are public and may be
     * left null to get defaults.
     */
    public static final class Builder implements PassportComponent.Builder {
        public Context context;
        public IReporterInternal reporter;
        public PassportProperties2 properties;
        public NetworkModule networkModule;
        public ApiModule apiModule;

        private Builder() {}

        @Override
        public PassportComponent build() {
            // Preconditions.checkBuilderRequirement throws IllegalStateException naming the
            // missing type, so a builder missing the context fails here before any module is
            // created.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(reporter, IReporterInternal.class);
            Preconditions.checkBuilderRequirement(properties, PassportProperties2.class);
            // Defaults are stored on the builder itself, so a second build() reuses the same
            // NetworkModule and ApiModule objects.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            // A new ProvidersModule is made on every build(); the constructor then wires the whole
            // graph at once.
            return new PassportComponentImpl(new ProvidersModule(), networkModule, apiModule, context, reporter, properties);
        }

        @Override
        public Builder setContext(Context context) {
            // Rejects null at once with NullPointerException and returns the builder, so the calls
            // can be chained.
            Objects.requireNonNull(context);
            this.context = context;
            return this;
        }

        @Override
        public Builder setReporter(IReporterInternal reporter) {
            // Same null rule; this reporter becomes the only input of reporterProvider.
            Objects.requireNonNull(reporter);
            this.reporter = reporter;
            return this;
        }

        @Override
        public Builder setEnvironment(PassportProperties2 properties) {
            // Stores the properties object, which becomes both appConfig and appConfigProvider in
            // the built component.
            Objects.requireNonNull(properties);
            this.properties = properties;
            return this;
        }
    }
}
