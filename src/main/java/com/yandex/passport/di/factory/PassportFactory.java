/*
 * Yields an AutoLoginController by passing a GlobalStorage, a PreferencesHelper and a
 * PassportProperties2 to ApiModule.providePassport. get() draws each input from its provider on
 * every call and delegates to the static providePassport. That method throws NullPointerException
 * with a fixed message if the module returns null. No instance is cached here, so this class does
 * not limit how many controllers exist.
 */
package com.yandex.passport.di.factory;

import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.autologin.AutoLoginController;
import com.yandex.passport.a.d.f.GlobalStorage;
import com.yandex.passport.database.PreferencesHelper;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassportFactory implements Factory<AutoLoginController> {
  public final ApiModule module;

  /**
   * Supplies the GlobalStorage passed as repository, while clientProvider and environmentProvider
   * carry the PreferencesHelper and PassportProperties2.
   */
  public final Provider<GlobalStorage> repositoryProvider;

  public final Provider<PreferencesHelper> clientProvider;

  public final Provider<PassportProperties2> environmentProvider;

  public PassportFactory(ApiModule module, Provider<GlobalStorage> repositoryProvider,
      Provider<PreferencesHelper> clientProvider,
      Provider<PassportProperties2> environmentProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }

  public static PassportFactory create(ApiModule module,
      Provider<GlobalStorage> repositoryProvider, Provider<PreferencesHelper> clientProvider,
      Provider<PassportProperties2> environmentProvider) {
    return new PassportFactory(module, repositoryProvider, clientProvider, environmentProvider);
  }

  public static AutoLoginController providePassport(ApiModule module,
      GlobalStorage repository, PreferencesHelper client, PassportProperties2 environment) {
    return Objects.requireNonNull(
        module.providePassport(repository, client, environment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AutoLoginController get() {
    return providePassport(module, repositoryProvider.get(), clientProvider.get(),
        environmentProvider.get());
  }
}
