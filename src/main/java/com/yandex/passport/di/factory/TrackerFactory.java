/*
 * Builds an IntentFactory by passing a Context, an AccountsSource, a ClientConfig, a
 * UserInfoMapper and a GlobalStorage to ApiModule.provideTracker. AccountsSource is the type
 * AuthDataFactory produces, so this factory consumes that one's output. get() resolves all five
 * providers on each call, left to right, and hands them to the static provideTracker. That method
 * throws NullPointerException with a fixed message on a null result.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.a.d.c.IntentFactory;
import com.yandex.passport.a.d.f.GlobalStorage;
import com.yandex.passport.a.d.f.UserInfoMapper;
import com.yandex.passport.database.ClientConfig;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerFactory implements Factory<IntentFactory> {
  public final ApiModule module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the AccountsSource that the module receives as userInfo.
   */
  public final Provider<AccountsSource> userInfoProvider;

  public final Provider<ClientConfig> clientProvider;

  /**
   * UserInfoMapper is also an input of UserInfoFactory, and GlobalStorage is an input of
   * PassportFactory.
   */
  public final Provider<UserInfoMapper> mapperProvider;

  public final Provider<GlobalStorage> repositoryProvider;

  public TrackerFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AccountsSource> userInfoProvider, Provider<ClientConfig> clientProvider,
      Provider<UserInfoMapper> mapperProvider, Provider<GlobalStorage> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userInfoProvider = userInfoProvider;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TrackerFactory create(ApiModule module, Provider<Context> contextProvider,
      Provider<AccountsSource> userInfoProvider, Provider<ClientConfig> clientProvider,
      Provider<UserInfoMapper> mapperProvider, Provider<GlobalStorage> repositoryProvider) {
    return new TrackerFactory(module, contextProvider, userInfoProvider, clientProvider,
        mapperProvider, repositoryProvider);
  }

  public static IntentFactory provideTracker(ApiModule module, Context context,
      AccountsSource userInfo, ClientConfig client, UserInfoMapper mapper,
      GlobalStorage repository) {
    return Objects.requireNonNull(
        module.provideTracker(context, userInfo, client, mapper, repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IntentFactory get() {
    return provideTracker(module, contextProvider.get(), userInfoProvider.get(),
        clientProvider.get(), mapperProvider.get(), repositoryProvider.get());
  }
}
