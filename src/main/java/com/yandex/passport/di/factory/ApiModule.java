/*
 * Builds the objects of the sign-in SDK's graph, one provider method per type, each passing its
 * parameters to the type's constructor. A caller wires the graph by passing the result of one
 * provider into the next. The clock and context feed the experiments storage, which joins the raw
 * reporter in the analytics tracker that the event reporter and stateful reporter wrap, and the
 * accounts source reaches most account-level objects. The class holds no fields, so the only call
 * order is the one the parameters impose. Two providers build a dependency inline instead of
 * taking it: the account controller's preferences helper and the account updater's accounts
 * retriever.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.account.Clock;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.account.sync.ConfigHolder;
import com.yandex.passport.accounts.announce.SelfAnnouncer;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.a.d.c.IntentFactory;
import com.yandex.passport.a.d.d.AccountHelper;
import com.yandex.passport.a.d.f.GlobalStorage;
import com.yandex.passport.a.d.f.UserInfoMapper;
import com.yandex.passport.analytics.ReportingTracker;
import com.yandex.passport.core.account.store.AccountStore;
import com.yandex.passport.core.client.Client;
import com.yandex.passport.internal.account.encoding.AccountEncoder;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountStorage;
import com.yandex.passport.accounts.refresh.AccountRefresher;
import com.yandex.passport.accounts.refresh.AccountSettings;
import com.yandex.passport.accounts.refresh.AccountsInteractor;
import com.yandex.passport.accounts.refresh.OAuthHelper;
import com.yandex.passport.analytics.AccountEventTracker;
import com.yandex.passport.accounts.announce.AccountAnnouncer;
import com.yandex.passport.core.analytics.Session;
import com.yandex.passport.core.experiments.Manager;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.core.accounts.cache.Cache;
import com.yandex.passport.core.accounts.cache.CredentialCache;
import com.yandex.passport.core.accounts.cache.TokenCache;
import com.yandex.passport.core.accounts.cache.TokenCacheRepository;
import com.yandex.passport.core.accounts.auth.SmartLock;
import com.yandex.passport.core.accounts.auth.SocialAuth;
import com.yandex.passport.core.accounts.refresh.SecondaryStore;
import com.yandex.passport.core.account.manager.NetworkClient;
import com.yandex.passport.core.accounts.db.Database;
import com.yandex.passport.core.accounts.db.DatabaseHelper;
import com.yandex.passport.core.experiments.ApplicationState;
import com.yandex.passport.core.hosts.EventDispatcher;
import com.yandex.passport.core.preferences.PreferenceStorage;
import com.yandex.passport.core.push.Login;
import com.yandex.passport.core.push.PushUiHelper;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.analytics.MetricaParamsFiller;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.preferences.ExperimentsStorage;
import com.yandex.passport.internal.sms.SmsReceiver;
import com.yandex.passport.model.AccountSharingPolicy;
import com.yandex.passport.push.GcmSubscriberScheduler;
import com.yandex.passport.account.storage.accounts.AccountSynchronizer;
import com.yandex.passport.account.manager.AccountController;
import com.yandex.passport.account.sync.AccountOperations;
import com.yandex.passport.account.sync.AccountsManager;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.accounts.refresh.AccountRemover;
import com.yandex.passport.autologin.AutoLoginController;
import com.yandex.passport.database.ClientTokenDatabase;
import com.yandex.passport.push.PushNotifier;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.account.sync.VersionMigrator;
import com.yandex.passport.accounts.bundle.AccountsBundler;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsRetriever;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.model.SsoAccountsBundleProvider;
import com.yandex.passport.model.SsoAccountsProvider;
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper;
import com.yandex.passport.auth.webcase.WebCaseFactory;
import com.yandex.passport.ui.bindphone.BindPhoneInteractor;

/**
 * Each method builds a fresh object with new, so callers that need one shared instance must cache
 * it themselves.
 */
public class ApiModule {
    /**
     * The self announcer is built on the given context alone, so announcers built on different
     * contexts are separate objects with nothing in common but their type.
     */
    @NonNull
    public SelfAnnouncer provideAuthStorage(@NonNull Context context) {
        return new SelfAnnouncer(context);
    }

    /**
     * The context utilities returned here are read in two shown places: the MetricaParamsFiller
     * added in provideReporter, and every backend client NetworkModule builds through
     * createBackendClient.
     */
    @NonNull
    public ContextUtils provideContextUtils(@NonNull Context context, @NonNull ConfigHolder configHolder) {
        return new ContextUtils(context);
    }

    /**
     * The arguments reach the restorer in its own constructor order. Its restore(uid, url) appends
     * uid, app_id, app_package, app_platform, device_id and lang, in that order, to the given
     * address. For example, uid 42 makes uid=42 the first added query parameter, and the rest come
     * from suppliers that read this restorer's fields.
     */
    @NonNull
    public UrlRestorer provideRequest(@NonNull Context context, @NonNull DeviceInfoProvider deviceInfoProvider, @NonNull ConfigHolder configHolder) {
        return new UrlRestorer(context, deviceInfoProvider, configHolder);
    }

    /**
     * The experiments storage, manager, session, social auth, account operations, account manager
     * wrapper and cache providers each take a clock, so they share one time source only if the
     * same instance is passed to all of them.
     */
    @NonNull
    public Clock provideClock() {
        return new Clock();
    }

    /**
     * Both preference stores come from the storage's static helpers on the given context, and the
     * clock is the constructor's first argument, ahead of the experiments and test-id stores.
     */
    @NonNull
    public ExperimentsStorage provideExperimentsStorage(@NonNull Context context, @NonNull Clock clock) {
        return new ExperimentsStorage(clock, ExperimentsStorage.getExperimentsPreferences(context), ExperimentsStorage.getTestIdsPreferences(context));
    }

    /**
     * Overloads the provideLogin that returns a Login, and Java picks between them by argument
     * types: a context and properties here, properties followed by a database helper and more
     * there.
     */
    @NonNull
    public DeviceInfoProvider provideLogin(@NonNull Context context, @NonNull PassportProperties2 environment) {
        return new DeviceInfoProvider(context, environment);
    }

    /**
     * The schema argument comes from provideExperimentsSchema, which needs the experiments
     * storage, so the storage has to be built before this policy.
     */
    @NonNull
    public AccountSharingPolicy provideLoginRepository(@NonNull PassportProperties2 properties, @NonNull ExperimentsSchema experimentsSchema) {
        return new AccountSharingPolicy(properties, experimentsSchema);
    }

    /**
     * Pass the tracker that provideReporter returns, so events sent through this reporter go
     * through the listener added there.
     */
    @NonNull
    public DomikStatefulReporter provideStatefulReporter(@NonNull AppAnalyticsTracker tracker) {
        return new DomikStatefulReporter(tracker);
    }

    /** Every event the tracker sends carries the library version, the app signature and the experiments. */
    @NonNull
    public AppAnalyticsTracker provideReporter(@NonNull IReporterInternal reporter, @NonNull ExperimentsStorage experimentsStorage, @NonNull ContextUtils contextUtils) {
        // The tracker wraps the raw reporter, and the filler is added as a listener before the
        // tracker is returned, so no caller ever holds a tracker that lacks it.
        AppAnalyticsTracker tracker = new AppAnalyticsTracker(reporter);
        tracker.addListener(new MetricaParamsFiller(experimentsStorage, contextUtils));
        return tracker;
    }

    /**
     * A new scheduler on each call; the account controller takes one, so pass that controller the
     * same instance any other user of the scheduler holds.
     */
    @NonNull
    public GcmSubscriberScheduler provideGcmSubscriberScheduler(@NonNull Context context, @NonNull PassportProperties2 properties) {
        return new GcmSubscriberScheduler();
    }

    /**
     * Returns an SMS receiver built on the given context, under a provider name that speaks of
     * token storage.
     */
    @NonNull
    public SmsReceiver provideTokenStorage(@NonNull Context context, @NonNull PreferencesHelper preferencesHelper) {
        return new SmsReceiver(context);
    }

    /**
     * The event reporter wraps the analytics tracker. The account operations, network client,
     * session, account store, account manager wrapper and account encoder providers all take one,
     * so a single instance gives them one tracker.
     */
    @NonNull
    public EventReporter provideEventReporter(@NonNull AppAnalyticsTracker tracker) {
        return new EventReporter(tracker);
    }

    /**
     * The accounts source joins the retriever and the version migrator. The account operations,
     * bundler, bind-phone interactor, caches, controller, intent factory, client, login and OAuth
     * helper providers all take it, so it is the shared read side of the accounts.
     */
    public AccountsSource provideAuthData(@NonNull AccountsRetriever store, @NonNull VersionMigrator config) {
        return new AccountsSource(store, config);
    }

    /**
     * The operations pair the client chooser with the shared accounts source.
     */
    public AccountOperations provideAccountOperations(@NonNull ClientChooser clientChooser, @NonNull AccountsSource accountsSource) {
        return new AccountOperations(clientChooser, accountsSource);
    }

    /**
     * The bundler reads accounts only through the given source.
     */
    public AccountsBundler provideBackendClient(@NonNull AccountsSource accountsSource) {
        return new AccountsBundler(accountsSource);
    }

    /**
     * The bundle provider gets the SSO accounts provider and the sync helper in that order.
     */
    public SsoAccountsBundleProvider provideUseCase(@NonNull SsoAccountsProvider ssoAccountsProvider,
                                                    @NonNull SsoAccountsSyncHelper ssoAccountsSyncHelper) {
        return new SsoAccountsBundleProvider(ssoAccountsProvider, ssoAccountsSyncHelper);
    }

    /**
     * The interactor gets the client chooser, the accounts source and the account updater from
     * provideUserInfo.
     */
    public BindPhoneInteractor provideBindPhoneInteractor(@NonNull ClientChooser clientChooser, @NonNull AccountsSource accountsSource,
                                                          @NonNull AccountUpdater2 accountUpdater) {
        return new BindPhoneInteractor(clientChooser, accountsSource, accountUpdater);
    }

    /**
     * The application state is built on the given context.
     */
    @NonNull
    public ApplicationState provideApplicationState(@NonNull Context context) {
        return new ApplicationState(context);
    }

    /**
     * The schema wraps the given experiments storage, so it sees the experiments of that instance
     * and no other.
     */
    @NonNull
    public ExperimentsSchema provideExperimentsSchema(@NonNull ExperimentsStorage experimentsStorage, @NonNull ApplicationState applicationState) {
        return new ExperimentsSchema(experimentsStorage);
    }

    /**
     * All nine arguments pass through in the order of the parameter list. The preferences helper
     * here is the shared one passed in, unlike the one provideAccountController creates.
     */
    @NonNull
    public AccountOperations2 provideAuthSdk(@NonNull Context context, @NonNull AccountsSource accountsSource, @NonNull ClientChooser clientChooser,
                                             @NonNull AccountSynchronizer accountSynchronizer, @NonNull PreferencesHelper preferencesHelper, @NonNull Clock clock,
                                             @NonNull ContextUtils contextUtils, @NonNull AccountUpdater2 accountUpdater, @NonNull EventReporter eventReporter) {
        return new AccountOperations2(context, accountsSource, clientChooser, accountSynchronizer, preferencesHelper, clock, contextUtils, accountUpdater, eventReporter);
    }

    /**
     * The cache is built over the accounts source.
     */
    @NonNull
    public Cache provideDatabase(@NonNull AccountsSource accountsSource, @NonNull Clock clock) {
        return new Cache(accountsSource);
    }

    /**
     * The credential cache joins the accounts source and the client chooser.
     */
    @NonNull
    public CredentialCache provideCredentialCache(@NonNull AccountsSource accountsSource, @NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser) {
        return new CredentialCache(accountsSource, clientChooser);
    }

    /**
     * The controller's preferences are the SDK's own, opened on the context of the client tokens'
     * database.
     */
    @NonNull
    public AccountController provideAccountController(@NonNull ClientTokenDatabase clientTokenDatabase, @NonNull AccountsSource accountsSource,
                                                      @NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser,
                                                      @NonNull PassportProperties2 properties, @NonNull LoginHelper loginHelper,
                                                      @NonNull AutoLoginController autoLoginController, @NonNull EventReporter eventReporter,
                                                      @NonNull Database database, @NonNull DatabaseHelper databaseHelper, @NonNull PushNotifier pushNotifier,
                                                      @NonNull GcmSubscriberScheduler gcmSubscriberScheduler, @NonNull Cache cache,
                                                      @NonNull CredentialCache credentialCache, @NonNull EventDispatcher eventDispatcher,
                                                      @NonNull AccountRemover accountRemover, @NonNull AccountOperations2 accountOperations2,
                                                      @NonNull TokenCacheRepository tokenCacheRepository, @NonNull AccountOperations accountOperations,
                                                      @NonNull AccountsManager accountsManager, @NonNull PreferenceStorage preferenceStorage,
                                                      @NonNull PushUiHelper pushUiHelper) {
        // A new PreferencesHelper is made here on each call, so the controller's helper is a
        // separate object from the one other providers receive. Both read and write the same
        // preferences file, whose name PreferencesHelper fixes. The remaining arguments follow in
        // the order of the parameter list.
        return new AccountController(new PreferencesHelper(clientTokenDatabase.mContext), accountsSource, accountUpdater, clientChooser, properties,
                loginHelper, autoLoginController, eventReporter, database, databaseHelper, pushNotifier, gcmSubscriberScheduler, cache,
                credentialCache, eventDispatcher, accountRemover, accountOperations2, tokenCacheRepository, accountOperations, accountsManager,
                preferenceStorage, pushUiHelper);
    }

    @NonNull
    public WebCaseFactory provideTokenProvider(@NonNull ClientChooser clientChooser) {
        // The web-case factory gets only the client chooser.
        return new WebCaseFactory(clientChooser);
    }

    @NonNull
    public AutoLoginController providePassport(@NonNull GlobalStorage globalStorage, @NonNull PreferencesHelper preferencesHelper,
                                               @NonNull PassportProperties2 properties) {
        // The controller gets the shared preferences helper, which holds the per-account and
        // global auto-login flags and the smart-lock auto-login flag.
        return new AutoLoginController(globalStorage, preferencesHelper, properties);
    }

    @NonNull
    public TokenCache provideTokenCache(@NonNull AccountUpdater2 accountUpdater) {
        // The token cache is built over the account updater.
        return new TokenCache(accountUpdater);
    }

    @NonNull
    public SecondaryStore provideSecondaryStore(@NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser) {
        // The secondary store joins the account updater and the client chooser.
        return new SecondaryStore(accountUpdater, clientChooser);
    }

    @NonNull
    public SocialAuth provideSocialAuth(@NonNull Context context, @NonNull Clock clock) {
        // Social auth gets the context and the clock, in that order.
        return new SocialAuth(context, clock);
    }

    @NonNull
    public SmartLock provideSmartLock(@NonNull Context context, @NonNull AccountSynchronizer accountSynchronizer) {
        // The smart lock gets the context and the account synchronizer.
        return new SmartLock(context, accountSynchronizer);
    }

    @NonNull
    public NetworkClient provideNetworkClient(@NonNull AccountUpdater2 accountUpdater, @NonNull ClientChooser clientChooser,
                                              @NonNull ClientTokenDatabase clientTokenDatabase, @NonNull EventReporter eventReporter) {
        // The network client gets the updater, the chooser, the client tokens' database and the
        // event reporter, in that order.
        return new NetworkClient(accountUpdater, clientChooser, clientTokenDatabase, eventReporter);
    }

    @NonNull
    public Manager provideManager(@NonNull Context context, @NonNull ClientChooser clientChooser, @NonNull ExperimentsStorage experimentsStorage,
                                  @NonNull DeviceInfoProvider deviceInfo, @NonNull ReportingTracker reportingTracker, @NonNull Clock clock) {
        // All six arguments reach the manager in the order of the parameter list.
        return new Manager(context, clientChooser, experimentsStorage, deviceInfo, reportingTracker, clock);
    }

    @NonNull
    public Session provideSession(@NonNull Context context, @NonNull PreferencesHelper preferencesHelper, @NonNull ClientConfig clientConfig,
                                  @NonNull EventReporter eventReporter, @NonNull PassportProperties2 properties,
                                  @NonNull ClientTokenDatabase clientTokenDatabase, @NonNull Clock clock) {
        // The session gets a ClientConfig, which holds the application context the account stores
        // open their data on, along with the shared preferences helper and the clock.
        return new Session(context, preferencesHelper, clientConfig, eventReporter, properties, clientTokenDatabase, clock);
    }

    @NonNull
    public AccountStore provideAccountStore(@NonNull ClientConfig clientConfig, @NonNull ClientTokenDatabase clientTokenDatabase,
                                            @NonNull EventReporter eventReporter) {
        // The account store gets the client config, the client tokens' database and the event
        // reporter.
        return new AccountStore(clientConfig, clientTokenDatabase, eventReporter);
    }

    @NonNull
    public IntentFactory provideTracker(@NonNull Context context, @NonNull AccountsSource accountsSource, @NonNull ClientConfig clientConfig,
                                        @NonNull UserInfoMapper userInfoMapper, @NonNull GlobalStorage globalStorage) {
        // The intent factory gets the context, the accounts source, the client config, the user
        // info mapper and the global storage.
        return new IntentFactory(context, accountsSource, clientConfig, userInfoMapper, globalStorage);
    }

    @NonNull
    public AccountManagerWrapper provideAccounts(@NonNull Context context, @NonNull AccountStorage storage, @NonNull EventReporter eventReporter,
                                                 @NonNull PreferencesHelper preferencesHelper, @NonNull Clock clock) {
        // The wrapper keeps public context and preferencesHelper fields that provideUserInfo
        // reads, so whatever is passed here also decides the updater's context and helper.
        return new AccountManagerWrapper(context, storage, eventReporter, preferencesHelper, clock);
    }

    /** The updater writes the accounts into the AccountManager that the wrapper's context opens. */
    @NonNull
    public AccountUpdater2 provideUserInfo(@NonNull AccountManagerWrapper accountManager, @NonNull AccountAnnouncer accountAnnouncer,
                                           @NonNull EventReporter eventReporter, @NonNull UserInfoMapper userInfoMapper) {
        // The wrapper's own context builds both the updater and a new AccountsRetriever, and the
        // wrapper's helper is reused. That retriever is a separate object from the one given to
        // provideAuthData.
        return new AccountUpdater2(accountManager.context, new AccountsRetriever(accountManager.context), accountManager.preferencesHelper);
    }

    @NonNull
    public Client provideClient(@NonNull Context context, @NonNull DeviceInfoProvider deviceInfo, @NonNull AccountManagerWrapper accountManager,
                                @NonNull AccountsSource accountsSource, @NonNull ExperimentsStorage experimentsStorage) {
        // The client gets the context, the device info, the account manager wrapper, the accounts
        // source and the experiments storage, in that order.
        return new Client(context, deviceInfo, accountManager, accountsSource, experimentsStorage);
    }

    @NonNull
    public AccountEncoder provideExperiments(@NonNull AccountManagerWrapper accountManager, @NonNull EventReporter eventReporter,
                                             @NonNull DeviceInfoProvider deviceInfo) {
        // The encoder gets the wrapper, the event reporter and the device info.
        return new AccountEncoder(accountManager, eventReporter, deviceInfo);
    }

    @NonNull
    public Login provideLogin(@NonNull PassportProperties2 properties, @NonNull com.yandex.passport.core.storage.DatabaseHelper databaseHelper,
                              @NonNull AccountsSource accountsSource, @NonNull AccountUpdater2 accountUpdater,
                              @NonNull ClientChooser clientChooser) {
        // This databaseHelper is core.storage.DatabaseHelper, a different type from the imported
        // core.accounts.db.DatabaseHelper that the controller takes, so its name is written in
        // full.
        return new Login(properties, databaseHelper, accountsSource, accountUpdater, clientChooser);
    }

    @NonNull
    public OAuthHelper provideDomikComponent(@NonNull Context context, @NonNull AccountManagerWrapper accountManager, @NonNull AccountRefresher refresher,
                                             @NonNull AccountsInteractor interactor, @NonNull AccountSettings settings, @NonNull AccountHelper helper,
                                             @NonNull AccountsSource accountsSource, @NonNull AccountEventTracker eventTracker) {
        // All eight arguments reach the OAuth helper in the order of the parameter list.
        return new OAuthHelper(context, accountManager, refresher, interactor, settings, helper, accountsSource, eventTracker);
    }
}
