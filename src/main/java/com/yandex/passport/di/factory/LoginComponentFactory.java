package com.yandex.passport.di.factory;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.core.accounts.cache.Cache;
import com.yandex.passport.core.accounts.cache.CredentialCache;
import com.yandex.passport.core.accounts.cache.TokenCacheRepository;
import com.yandex.passport.core.accounts.db.Database;
import com.yandex.passport.core.accounts.db.DatabaseHelper;
import com.yandex.passport.accounts.refresh.AccountRemover;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.autologin.AutoLoginController;
import com.yandex.passport.database.ClientTokenDatabase;
import com.yandex.passport.core.hosts.EventDispatcher;
import com.yandex.passport.account.manager.AccountController;
import com.yandex.passport.core.preferences.PreferenceStorage;
import com.yandex.passport.push.GcmSubscriberScheduler;
import com.yandex.passport.push.PushNotifier;
import com.yandex.passport.core.push.PushUiHelper;
import com.yandex.passport.account.sync.AccountOperations;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.account.sync.AccountsManager;
import com.yandex.passport.account.sync.LoginHelper;

import java.util.Objects;

/**
 * Builds an AccountController by resolving twenty-two dependencies and passing them, with the
 * module, to provideAccountController. Nothing is cached here, so each get() yields whatever the
 * module returns on that call.
 */
public final class LoginComponentFactory implements dagger.internal.Factory<AccountController> {
	/**
	 * The module's methods are called on this instance; it is stored as given and never checked
	 * for null here.
	 */
	public final ApiModule module;
	public final zk.a_2<ClientTokenDatabase> clientTokenDatabaseProvider;
	public final zk.a_2<AccountsSource> accountsSourceProvider;
	public final zk.a_2<AccountUpdater2> accountUpdaterProvider;
	public final zk.a_2<ClientChooser> clientChooserProvider;
	public final zk.a_2<PassportProperties2> passportPropertiesProvider;
	public final zk.a_2<LoginHelper> loginHelperProvider;
	public final zk.a_2<AutoLoginController> autoLoginControllerProvider;
	public final zk.a_2<EventReporter> eventReporterProvider;
	public final zk.a_2<Database> databaseProvider;
	public final zk.a_2<DatabaseHelper> databaseHelperProvider;
	public final zk.a_2<PushNotifier> pushNotifierProvider;
	public final zk.a_2<GcmSubscriberScheduler> gcmSubscriberSchedulerProvider;
	public final zk.a_2<Cache> cacheProvider;
	public final zk.a_2<CredentialCache> credentialCacheProvider;
	public final zk.a_2<EventDispatcher> eventDispatcherProvider;
	public final zk.a_2<AccountRemover> accountRemoverProvider;
	public final zk.a_2<AccountOperations2> accountOperations2Provider;
	public final zk.a_2<TokenCacheRepository> tokenCacheRepositoryProvider;
	public final zk.a_2<AccountOperations> accountOperationsProvider;
	public final zk.a_2<AccountsManager> accountsManagerProvider;
	public final zk.a_2<PreferenceStorage> preferenceStorageProvider;
	public final zk.a_2<PushUiHelper> pushUiHelperProvider;

	/**
	 * Parameter order must match the field list and the order used in get(). Two swapped arguments
	 * only fail to compile if their types are incompatible, so keep the orders aligned by hand.
	 */
	public LoginComponentFactory(ApiModule module, zk.a_2<ClientTokenDatabase> clientTokenDatabaseProvider,
								 zk.a_2<AccountsSource> accountsSourceProvider, zk.a_2<AccountUpdater2> accountUpdaterProvider,
								 zk.a_2<ClientChooser> clientChooserProvider, zk.a_2<PassportProperties2> passportPropertiesProvider,
								 zk.a_2<LoginHelper> loginHelperProvider, zk.a_2<AutoLoginController> autoLoginControllerProvider,
								 zk.a_2<EventReporter> eventReporterProvider, zk.a_2<Database> databaseProvider,
								 zk.a_2<DatabaseHelper> databaseHelperProvider, zk.a_2<PushNotifier> pushNotifierProvider,
								 zk.a_2<GcmSubscriberScheduler> gcmSubscriberSchedulerProvider, zk.a_2<Cache> cacheProvider,
								 zk.a_2<CredentialCache> credentialCacheProvider, zk.a_2<EventDispatcher> eventDispatcherProvider,
								 zk.a_2<AccountRemover> accountRemoverProvider, zk.a_2<AccountOperations2> accountOperations2Provider,
								 zk.a_2<TokenCacheRepository> tokenCacheRepositoryProvider, zk.a_2<AccountOperations> accountOperationsProvider,
								 zk.a_2<AccountsManager> accountsManagerProvider, zk.a_2<PreferenceStorage> preferenceStorageProvider,
								 zk.a_2<PushUiHelper> pushUiHelperProvider) {
		this.module = module;
		this.clientTokenDatabaseProvider = clientTokenDatabaseProvider;
		this.accountsSourceProvider = accountsSourceProvider;
		this.accountUpdaterProvider = accountUpdaterProvider;
		this.clientChooserProvider = clientChooserProvider;
		this.passportPropertiesProvider = passportPropertiesProvider;
		this.loginHelperProvider = loginHelperProvider;
		this.autoLoginControllerProvider = autoLoginControllerProvider;
		this.eventReporterProvider = eventReporterProvider;
		this.databaseProvider = databaseProvider;
		this.databaseHelperProvider = databaseHelperProvider;
		this.pushNotifierProvider = pushNotifierProvider;
		this.gcmSubscriberSchedulerProvider = gcmSubscriberSchedulerProvider;
		this.cacheProvider = cacheProvider;
		this.credentialCacheProvider = credentialCacheProvider;
		this.eventDispatcherProvider = eventDispatcherProvider;
		this.accountRemoverProvider = accountRemoverProvider;
		this.accountOperations2Provider = accountOperations2Provider;
		this.tokenCacheRepositoryProvider = tokenCacheRepositoryProvider;
		this.accountOperationsProvider = accountOperationsProvider;
		this.accountsManagerProvider = accountsManagerProvider;
		this.preferenceStorageProvider = preferenceStorageProvider;
		this.pushUiHelperProvider = pushUiHelperProvider;
	}

	/**
	 * Static entry point that only forwards to the constructor; it adds no checks or caching.
	 */
	public static LoginComponentFactory create(ApiModule module,
											   zk.a_2<ClientTokenDatabase> clientTokenDatabaseProvider, zk.a_2<AccountsSource> accountsSourceProvider,
											   zk.a_2<AccountUpdater2> accountUpdaterProvider, zk.a_2<ClientChooser> clientChooserProvider,
											   zk.a_2<PassportProperties2> passportPropertiesProvider, zk.a_2<LoginHelper> loginHelperProvider,
											   zk.a_2<AutoLoginController> autoLoginControllerProvider, zk.a_2<EventReporter> eventReporterProvider,
											   zk.a_2<Database> databaseProvider, zk.a_2<DatabaseHelper> databaseHelperProvider,
											   zk.a_2<PushNotifier> pushNotifierProvider, zk.a_2<GcmSubscriberScheduler> gcmSubscriberSchedulerProvider,
											   zk.a_2<Cache> cacheProvider, zk.a_2<CredentialCache> credentialCacheProvider,
											   zk.a_2<EventDispatcher> eventDispatcherProvider, zk.a_2<AccountRemover> accountRemoverProvider,
											   zk.a_2<AccountOperations2> accountOperations2Provider, zk.a_2<TokenCacheRepository> tokenCacheRepositoryProvider,
											   zk.a_2<AccountOperations> accountOperationsProvider, zk.a_2<AccountsManager> accountsManagerProvider,
											   zk.a_2<PreferenceStorage> preferenceStorageProvider, zk.a_2<PushUiHelper> pushUiHelperProvider) {
		return new LoginComponentFactory(module, clientTokenDatabaseProvider, accountsSourceProvider, accountUpdaterProvider,
				clientChooserProvider, passportPropertiesProvider, loginHelperProvider, autoLoginControllerProvider,
				eventReporterProvider, databaseProvider, databaseHelperProvider, pushNotifierProvider,
				gcmSubscriberSchedulerProvider, cacheProvider, credentialCacheProvider, eventDispatcherProvider,
				accountRemoverProvider, accountOperations2Provider, tokenCacheRepositoryProvider,
				accountOperationsProvider, accountsManagerProvider, preferenceStorageProvider, pushUiHelperProvider);
	}

	/**
	 * Takes already-resolved values, so it can be called without a factory instance. The arguments
	 * pass through unchecked; only the result is null-checked.
	 */
	public static AccountController proxyProvideAccountController(ApiModule module, ClientTokenDatabase
			clientTokenDatabase, AccountsSource accountsSource, AccountUpdater2 accountUpdater, ClientChooser clientChooser,
										   PassportProperties2 passportProperties, LoginHelper loginHelper, AutoLoginController autoLoginController,
										   EventReporter eventReporter, Database database, DatabaseHelper databaseHelper,
										   PushNotifier pushNotifier, GcmSubscriberScheduler gcmSubscriberScheduler, Cache cache,
										   CredentialCache credentialCache, EventDispatcher eventDispatcher, AccountRemover accountRemover,
										   AccountOperations2 accountOperations2, TokenCacheRepository tokenCacheRepository, AccountOperations accountOperations,
										   AccountsManager accountsManager, PreferenceStorage preferenceStorage, PushUiHelper pushUiHelper) {
		// The argument list must follow the module method's parameter order exactly, one value per
		// parameter.
		AccountController accountController = module.provideAccountController(clientTokenDatabase, accountsSource,
				accountUpdater, clientChooser, passportProperties, loginHelper, autoLoginController, eventReporter,
				database, databaseHelper, pushNotifier, gcmSubscriberScheduler, cache, credentialCache, eventDispatcher,
				accountRemover, accountOperations2, tokenCacheRepository, accountOperations, accountsManager,
				preferenceStorage, pushUiHelper);
		// A null from the module fails here with a NullPointerException and this message, not
		// later at some use site.
		Objects.requireNonNull(accountController, "Cannot return null from a non-@Nullable @Provides method");
		return accountController;
	}

	/**
	 * Java evaluates arguments left to right, so dependencies resolve in field order,
	 * clientTokenDatabase first and pushUiHelper last. If any get() throws, the later ones are
	 * never resolved and no controller is built.
	 */
	@Override
	public AccountController get() {
		// All twenty-two dependencies are resolved again on every call.
		return proxyProvideAccountController(module, clientTokenDatabaseProvider.get(), accountsSourceProvider.get(),
				accountUpdaterProvider.get(), clientChooserProvider.get(), passportPropertiesProvider.get(),
				loginHelperProvider.get(), autoLoginControllerProvider.get(), eventReporterProvider.get(),
				databaseProvider.get(), databaseHelperProvider.get(), pushNotifierProvider.get(),
				gcmSubscriberSchedulerProvider.get(), cacheProvider.get(), credentialCacheProvider.get(),
				eventDispatcherProvider.get(), accountRemoverProvider.get(), accountOperations2Provider.get(),
				tokenCacheRepositoryProvider.get(), accountOperationsProvider.get(), accountsManagerProvider.get(),
				preferenceStorageProvider.get(), pushUiHelperProvider.get());
	}
}
