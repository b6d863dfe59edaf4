/*
 * Builds an AccountController by asking ApiModule.provideAccountController to combine twenty-two
 * dependencies, one per provider field. The providers are stored untouched at construction and
 * resolved only when get() runs. get() fetches each value once per call and passes them
 * positionally to the static proxy method. The proxy forwards them in the same order to the module
 * and throws NullPointerException if the module returns null. Because every slot is positional,
 * adding, removing or reordering a dependency means changing the fields, constructor, create,
 * proxy and get together.
 */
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
 * As a Factory it can stand wherever a javax.inject.Provider<AccountController> is expected, and
 * get() is its only source of instances.
 */
public final class LoginComponentFactory implements dagger.internal.Factory<AccountController> {
	/**
	 * Receives the final provideAccountController call; every other field only supplies its
	 * arguments.
	 */
	public final ApiModule module;
	/**
	 * ClientTokenDatabase is the type PreferenceStorageFactory produces, so that factory fits this
	 * slot.
	 */
	public final javax.inject.Provider<ClientTokenDatabase> clientTokenDatabaseProvider;
	public final javax.inject.Provider<AccountsSource> accountsSourceProvider;
	public final javax.inject.Provider<AccountUpdater2> accountUpdaterProvider;
	public final javax.inject.Provider<ClientChooser> clientChooserProvider;
	public final javax.inject.Provider<PassportProperties2> passportPropertiesProvider;
	public final javax.inject.Provider<LoginHelper> loginHelperProvider;
	public final javax.inject.Provider<AutoLoginController> autoLoginControllerProvider;
	public final javax.inject.Provider<EventReporter> eventReporterProvider;
	public final javax.inject.Provider<Database> databaseProvider;
	public final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
	public final javax.inject.Provider<PushNotifier> pushNotifierProvider;
	public final javax.inject.Provider<GcmSubscriberScheduler> gcmSubscriberSchedulerProvider;
	/**
	 * Cache and CredentialCache are the types DatabaseFactory and CredentialCacheFactory produce,
	 * so those factories can serve as these two providers.
	 */
	public final javax.inject.Provider<Cache> cacheProvider;
	public final javax.inject.Provider<CredentialCache> credentialCacheProvider;
	/**
	 * The wildcard accepts a provider of any EventDispatcher subtype. Its value is widened to
	 * EventDispatcher when passed to the proxy, which is all the module method takes.
	 */
	public final javax.inject.Provider<? extends EventDispatcher> eventDispatcherProvider;
	public final javax.inject.Provider<AccountRemover> accountRemoverProvider;
	public final javax.inject.Provider<AccountOperations2> accountOperations2Provider;
	public final javax.inject.Provider<TokenCacheRepository> tokenCacheRepositoryProvider;
	public final javax.inject.Provider<AccountOperations> accountOperationsProvider;
	public final javax.inject.Provider<AccountsManager> accountsManagerProvider;
	public final javax.inject.Provider<PreferenceStorage> preferenceStorageProvider;
	public final javax.inject.Provider<PushUiHelper> pushUiHelperProvider;

	/**
	 * Stores the providers without calling them and without null checks. A null provider surfaces
	 * only as a NullPointerException when get() reaches it.
	 */
	public LoginComponentFactory(ApiModule module, javax.inject.Provider<ClientTokenDatabase> clientTokenDatabaseProvider,
								 javax.inject.Provider<AccountsSource> accountsSourceProvider, javax.inject.Provider<AccountUpdater2> accountUpdaterProvider,
								 javax.inject.Provider<ClientChooser> clientChooserProvider, javax.inject.Provider<PassportProperties2> passportPropertiesProvider,
								 javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<AutoLoginController> autoLoginControllerProvider,
								 javax.inject.Provider<EventReporter> eventReporterProvider, javax.inject.Provider<Database> databaseProvider,
								 javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<PushNotifier> pushNotifierProvider,
								 javax.inject.Provider<GcmSubscriberScheduler> gcmSubscriberSchedulerProvider, javax.inject.Provider<Cache> cacheProvider,
								 javax.inject.Provider<CredentialCache> credentialCacheProvider, javax.inject.Provider<? extends EventDispatcher> eventDispatcherProvider,
								 javax.inject.Provider<AccountRemover> accountRemoverProvider, javax.inject.Provider<AccountOperations2> accountOperations2Provider,
								 javax.inject.Provider<TokenCacheRepository> tokenCacheRepositoryProvider, javax.inject.Provider<AccountOperations> accountOperationsProvider,
								 javax.inject.Provider<AccountsManager> accountsManagerProvider, javax.inject.Provider<PreferenceStorage> preferenceStorageProvider,
								 javax.inject.Provider<PushUiHelper> pushUiHelperProvider) {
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
	 * Equivalent to the constructor with identical argument order. Every provider parameter has a
	 * distinct type argument, so swapping two of them fails to compile rather than miswiring the
	 * controller.
	 */
	public static LoginComponentFactory create(ApiModule module,
											   javax.inject.Provider<ClientTokenDatabase> clientTokenDatabaseProvider, javax.inject.Provider<AccountsSource> accountsSourceProvider,
											   javax.inject.Provider<AccountUpdater2> accountUpdaterProvider, javax.inject.Provider<ClientChooser> clientChooserProvider,
											   javax.inject.Provider<PassportProperties2> passportPropertiesProvider, javax.inject.Provider<LoginHelper> loginHelperProvider,
											   javax.inject.Provider<AutoLoginController> autoLoginControllerProvider, javax.inject.Provider<EventReporter> eventReporterProvider,
											   javax.inject.Provider<Database> databaseProvider, javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
											   javax.inject.Provider<PushNotifier> pushNotifierProvider, javax.inject.Provider<GcmSubscriberScheduler> gcmSubscriberSchedulerProvider,
											   javax.inject.Provider<Cache> cacheProvider, javax.inject.Provider<CredentialCache> credentialCacheProvider,
											   javax.inject.Provider<? extends EventDispatcher> eventDispatcherProvider, javax.inject.Provider<AccountRemover> accountRemoverProvider,
											   javax.inject.Provider<AccountOperations2> accountOperations2Provider, javax.inject.Provider<TokenCacheRepository> tokenCacheRepositoryProvider,
											   javax.inject.Provider<AccountOperations> accountOperationsProvider, javax.inject.Provider<AccountsManager> accountsManagerProvider,
											   javax.inject.Provider<PreferenceStorage> preferenceStorageProvider, javax.inject.Provider<PushUiHelper> pushUiHelperProvider) {
		// Returns a new factory on each call; no factory instance is cached or shared here.
		return new LoginComponentFactory(module, clientTokenDatabaseProvider, accountsSourceProvider, accountUpdaterProvider,
				clientChooserProvider, passportPropertiesProvider, loginHelperProvider, autoLoginControllerProvider,
				eventReporterProvider, databaseProvider, databaseHelperProvider, pushNotifierProvider,
				gcmSubscriberSchedulerProvider, cacheProvider, credentialCacheProvider, eventDispatcherProvider,
				accountRemoverProvider, accountOperations2Provider, tokenCacheRepositoryProvider,
				accountOperationsProvider, accountsManagerProvider, preferenceStorageProvider, pushUiHelperProvider);
	}

	/**
	 * Lets a caller that already holds all twenty-two values build the controller without
	 * providers; it adds nothing beyond the module call and the null check.
	 */
	public static AccountController proxyProvideAccountController(ApiModule module, ClientTokenDatabase
			clientTokenDatabase, AccountsSource accountsSource, AccountUpdater2 accountUpdater, ClientChooser clientChooser,
										   PassportProperties2 passportProperties, LoginHelper loginHelper, AutoLoginController autoLoginController,
										   EventReporter eventReporter, Database database, DatabaseHelper databaseHelper,
										   PushNotifier pushNotifier, GcmSubscriberScheduler gcmSubscriberScheduler, Cache cache,
										   CredentialCache credentialCache, EventDispatcher eventDispatcher, AccountRemover accountRemover,
										   AccountOperations2 accountOperations2, TokenCacheRepository tokenCacheRepository, AccountOperations accountOperations,
										   AccountsManager accountsManager, PreferenceStorage preferenceStorage, PushUiHelper pushUiHelper) {
		// Parameters are forwarded one for one in the order received, so this call, the proxy
		// signature and the module method signature have to stay in step.
		AccountController accountController = module.provideAccountController(clientTokenDatabase, accountsSource,
				accountUpdater, clientChooser, passportProperties, loginHelper, autoLoginController, eventReporter,
				database, databaseHelper, pushNotifier, gcmSubscriberScheduler, cache, credentialCache, eventDispatcher,
				accountRemover, accountOperations2, tokenCacheRepository, accountOperations, accountsManager,
				preferenceStorage, pushUiHelper);
		// A null result becomes a NullPointerException carrying this message, so consumers of the
		// binding never see null.
		Objects.requireNonNull(accountController, "Cannot return null from a non-@Nullable @Provides method");
		return accountController;
	}

	@Override
	public AccountController get() {
		// Each call resolves all twenty-two providers anew, left to right in argument order,
		// before the module is called. If any provider throws, the ones after it are never asked
		// and no controller is built. Whether repeated calls share dependency instances depends on
		// the providers supplied, not on this class.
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
