/*
 * Combines an SsoAccountsProvider and an SsoAccountsSyncHelper into an SsoAccountsBundleProvider
 * through ApiModule.provideUseCase. Both inputs sit behind providers that are resolved on each
 * get(). The static method throws if the module returns null, and it can be used directly with
 * resolved values.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.model.SsoAccountsBundleProvider;
import com.yandex.passport.model.SsoAccountsProvider;
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideUseCaseFactory implements Factory<SsoAccountsBundleProvider> {
  public final ApiModule module;

  public final Provider<SsoAccountsProvider> ssoAccountsProvider;

  public final Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelper;

  /**
   * Stores the providers without calling them, so a null provider fails only at get().
   */
  public ProvideUseCaseFactory(ApiModule module,
      Provider<SsoAccountsProvider> ssoAccountsProvider,
      Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelper) {
    this.module = module;
    this.ssoAccountsProvider = ssoAccountsProvider;
    this.ssoAccountsSyncHelper = ssoAccountsSyncHelper;
  }

  public static ProvideUseCaseFactory create(ApiModule module,
      Provider<SsoAccountsProvider> ssoAccountsProvider,
      Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelper) {
    // Equivalent to the constructor.
    return new ProvideUseCaseFactory(module, ssoAccountsProvider, ssoAccountsSyncHelper);
  }

  public static SsoAccountsBundleProvider provideUseCase(ApiModule module,
      SsoAccountsProvider ssoAccountsProvider, SsoAccountsSyncHelper ssoAccountsSyncHelper) {
    // A NullPointerException with the fixed message replaces a null module result.
    return Objects.requireNonNull(module.provideUseCase(ssoAccountsProvider, ssoAccountsSyncHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SsoAccountsBundleProvider get() {
    // The accounts provider is resolved before the sync helper; if it throws, the helper and the
    // module are never called.
    return provideUseCase(module, ssoAccountsProvider.get(), ssoAccountsSyncHelper.get());
  }
}
