/*
 * Supplies an SmsReceiver by passing a Context and a PreferencesHelper to
 * ApiModule.provideTokenStorage; the result type is whatever that module method returns. get()
 * resolves both providers and delegates to the static method, which null-checks the result.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import java.util.Objects;

import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.internal.sms.SmsReceiver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideTokenStorageFactory implements Factory<SmsReceiver> {
  public final ApiModule module;

  public final Provider<Context> context;

  public final Provider<PreferencesHelper> preferencesHelper;

  /**
   * Providers are stored as given, unchecked and uncalled.
   */
  public ProvideTokenStorageFactory(ApiModule module, Provider<Context> context,
      Provider<PreferencesHelper> preferencesHelper) {
    this.module = module;
    this.context = context;
    this.preferencesHelper = preferencesHelper;
  }

  public static ProvideTokenStorageFactory create(ApiModule module, Provider<Context> context,
      Provider<PreferencesHelper> preferencesHelper) {
    return new ProvideTokenStorageFactory(module, context, preferencesHelper);
  }

  public static SmsReceiver provideTokenStorage(ApiModule module, Context context,
      PreferencesHelper preferencesHelper) {
    // A null result throws NullPointerException instead of reaching dependents.
    return Objects.requireNonNull(module.provideTokenStorage(context, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SmsReceiver get() {
    // Context resolves before preferencesHelper, and no instance is kept between calls.
    return provideTokenStorage(module, context.get(), preferencesHelper.get());
  }
}
