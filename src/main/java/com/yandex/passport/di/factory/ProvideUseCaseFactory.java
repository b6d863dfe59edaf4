package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.model.SsoAccountsBundleProvider;
import com.yandex.passport.model.SsoAccountsProvider;
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper;
import dagger.internal.Factory;
import zk.a_2;

/**
 * Produces SsoAccountsBundleProvider by combining an SsoAccountsProvider with an
 * SsoAccountsSyncHelper in ApiModule.provideUseCase.
 */
public final class ProvideUseCaseFactory implements Factory<SsoAccountsBundleProvider> {
  public final ApiModule module;

  public final a_2<SsoAccountsProvider> ssoAccountsProvider;

  public final a_2<SsoAccountsSyncHelper> ssoAccountsSyncHelper;

  public ProvideUseCaseFactory(ApiModule module,
      a_2<SsoAccountsProvider> ssoAccountsProvider,
      a_2<SsoAccountsSyncHelper> ssoAccountsSyncHelper) {
    this.module = module;
    this.ssoAccountsProvider = ssoAccountsProvider;
    this.ssoAccountsSyncHelper = ssoAccountsSyncHelper;
  }

  public static ProvideUseCaseFactory create(ApiModule module,
      a_2<SsoAccountsProvider> ssoAccountsProvider,
      a_2<SsoAccountsSyncHelper> ssoAccountsSyncHelper) {
    return new ProvideUseCaseFactory(module, ssoAccountsProvider, ssoAccountsSyncHelper);
  }

  public static SsoAccountsBundleProvider provideUseCase(ApiModule module,
      SsoAccountsProvider ssoAccountsProvider, SsoAccountsSyncHelper ssoAccountsSyncHelper) {
    // A null result becomes a NullPointerException when the object is provided.
    return Objects.requireNonNull(module.provideUseCase(ssoAccountsProvider, ssoAccountsSyncHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SsoAccountsBundleProvider get() {
    // Both inputs are fetched again on each call, the accounts provider first.
    return provideUseCase(module, ssoAccountsProvider.get(), ssoAccountsSyncHelper.get());
  }
}
