/*
 * Supplies RegistrationRouter instances for dependency injection. Both providers are stored when
 * the factory is constructed. get() resolves both of them on every call and hands the results to
 * newInstance, which builds a fresh router, so each get() returns a new RegistrationRouter.
 * newInstance can also be called directly when both dependencies are already at hand, and create
 * only wraps the constructor.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.preferences.ExperimentsSchema;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRouter_Factory implements Factory<RegistrationRouter> {

    public final Provider<CommonViewModel> commonViewModelProvider;

    public final Provider<ExperimentsSchema> experimentsSchemaProvider;

    public RegistrationRouter_Factory(Provider<CommonViewModel> commonViewModelProvider, Provider<ExperimentsSchema> experimentsSchemaProvider) {
        this.commonViewModelProvider = commonViewModelProvider;
        this.experimentsSchemaProvider = experimentsSchemaProvider;
    }

    public static RegistrationRouter_Factory create(Provider<CommonViewModel> commonViewModelProvider, Provider<ExperimentsSchema> experimentsSchemaProvider) {
        return new RegistrationRouter_Factory(commonViewModelProvider, experimentsSchemaProvider);
    }

    public static RegistrationRouter newInstance(CommonViewModel commonViewModel, ExperimentsSchema experimentsSchema) {
        return new RegistrationRouter(commonViewModel, experimentsSchema);
    }

    @Override // javax.inject.Provider
    public RegistrationRouter get() {
        // Each call resolves both providers again; whether they hand back the same objects each
        // time depends on how those providers are bound.
        return newInstance(this.commonViewModelProvider.get(), this.experimentsSchemaProvider.get());
    }
}
