/*
 * Produces an AccountUpdater2 from an AccountManagerWrapper, an AccountAnnouncer, an EventReporter
 * and a UserInfoMapper through ApiModule.provideUserInfo. The AccountManagerWrapper is the type
 * AccountsFactory builds, so that binding must be resolvable before this one. get() queries the
 * four providers on every call and delegates to the static provideUserInfo. That method rejects a
 * null module result with NullPointerException.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.announce.AccountAnnouncer;
import com.yandex.passport.a.d.f.UserInfoMapper;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoFactory implements Factory<AccountUpdater2> {
  public final ApiModule module;

  public final Provider<AccountManagerWrapper> storeProvider;

  /**
   * Supplies the AccountAnnouncer passed as repository, while storeProvider supplies the
   * AccountManagerWrapper.
   */
  public final Provider<AccountAnnouncer> repositoryProvider;

  public final Provider<EventReporter> loggerProvider;

  public final Provider<UserInfoMapper> mapperProvider;

  public UserInfoFactory(ApiModule module, Provider<AccountManagerWrapper> storeProvider,
      Provider<AccountAnnouncer> repositoryProvider, Provider<EventReporter> loggerProvider,
      Provider<UserInfoMapper> mapperProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.mapperProvider = mapperProvider;
  }

  public static UserInfoFactory create(ApiModule module,
      Provider<AccountManagerWrapper> storeProvider,
      Provider<AccountAnnouncer> repositoryProvider, Provider<EventReporter> loggerProvider,
      Provider<UserInfoMapper> mapperProvider) {
    return new UserInfoFactory(module, storeProvider, repositoryProvider, loggerProvider,
        mapperProvider);
  }

  public static AccountUpdater2 provideUserInfo(ApiModule module, AccountManagerWrapper store,
      AccountAnnouncer repository, EventReporter logger, UserInfoMapper mapper) {
    return Objects.requireNonNull(
        module.provideUserInfo(store, repository, logger, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountUpdater2 get() {
    // Providers run in parameter order, so the store is resolved before the announcer, logger and
    // mapper, and an exception from an earlier provider stops the later ones.
    return provideUserInfo(module, storeProvider.get(), repositoryProvider.get(),
        loggerProvider.get(), mapperProvider.get());
  }
}
