/*
 * Produces a SmartLock by passing a Context and an AccountSynchronizer to
 * ApiModule.provideSmartLock. get() resolves both providers and delegates to the static method,
 * which rejects a null result.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.account.storage.accounts.AccountSynchronizer;
import com.yandex.passport.core.accounts.auth.SmartLock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideSmartLockFactory implements Factory<SmartLock> {
  public final ApiModule module;

  public final Provider<Context> context;

  /**
   * The wildcard accepts a provider of any AccountSynchronizer subtype; the value it returns is
   * passed on as an AccountSynchronizer.
   */
  public final Provider<? extends AccountSynchronizer> accountSynchronizer;

  public ProvideSmartLockFactory(ApiModule module, Provider<Context> context,
      Provider<? extends AccountSynchronizer> accountSynchronizer) {
    this.module = module;
    this.context = context;
    this.accountSynchronizer = accountSynchronizer;
  }

  public static ProvideSmartLockFactory create(ApiModule module, Provider<Context> context,
      Provider<? extends AccountSynchronizer> accountSynchronizer) {
    return new ProvideSmartLockFactory(module, context, accountSynchronizer);
  }

  public static SmartLock provideSmartLock(ApiModule module, Context context,
      AccountSynchronizer accountSynchronizer) {
    // A null from the module throws NullPointerException rather than being injected.
    return Objects.requireNonNull(module.provideSmartLock(context, accountSynchronizer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SmartLock get() {
    // Context is resolved before the synchronizer, and no result is cached.
    return provideSmartLock(module, context.get(), accountSynchronizer.get());
  }
}
