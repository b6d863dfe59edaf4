/*
 * Yields an AccountSharingPolicy by passing PassportProperties2 and ExperimentsSchema to
 * ApiModule.provideLoginRepository. get() resolves both providers, in that order, and hands them
 * to the static method. That method returns the module's result only if it is non-null.
 */
package com.yandex.passport.di.factory;

import java.util.Objects;

import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.model.AccountSharingPolicy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideLoginRepositoryFactory implements Factory<AccountSharingPolicy> {
  public final ApiModule module;

  public final Provider<PassportProperties2> passportProperties;

  public final Provider<ExperimentsSchema> experimentsSchema;

  /**
   * Providers are kept as given and are not called until get().
   */
  public ProvideLoginRepositoryFactory(ApiModule module,
      Provider<PassportProperties2> passportProperties,
      Provider<ExperimentsSchema> experimentsSchema) {
    this.module = module;
    this.passportProperties = passportProperties;
    this.experimentsSchema = experimentsSchema;
  }

  public static ProvideLoginRepositoryFactory create(ApiModule module,
      Provider<PassportProperties2> passportProperties,
      Provider<ExperimentsSchema> experimentsSchema) {
    return new ProvideLoginRepositoryFactory(module, passportProperties, experimentsSchema);
  }

  public static AccountSharingPolicy provideLoginRepository(ApiModule module,
      PassportProperties2 passportProperties, ExperimentsSchema experimentsSchema) {
    // The module method's result type is what this factory yields; a null result throws
    // NullPointerException with the fixed message.
    return Objects.requireNonNull(module.provideLoginRepository(passportProperties, experimentsSchema), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountSharingPolicy get() {
    // Nothing is cached, so every call reruns the module method with freshly resolved inputs.
    return provideLoginRepository(module, passportProperties.get(), experimentsSchema.get());
  }
}
