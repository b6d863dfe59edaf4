/*
 * Dagger factory that yields a LiteRegRouter: it keeps the module and three providers, and each
 * get() pulls one value from every provider and hands them to the module's provideLiteRegRouter.
 * The static provideLiteRegRouter can also be called directly with ready values, skipping the
 * providers.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.ui.domik.lite.LiteRegRouter;

import dagger.internal.Factory;

import java.util.Objects;

/**
 * Produces a LiteRegRouter through DomikModule.provideLiteRegRouter. Each get() builds a new
 * router.
 */
public final class LiteRegRouterFactory implements Factory<LiteRegRouter> {
    /**
     * Read anew on each get(); whether the same view model comes back depends on the provider's
     * own scope.
     */
    public final javax.inject.Provider<CommonViewModel> commonViewModelProvider;
    public final javax.inject.Provider<DomikRouter> domikRouterProvider;
    public final javax.inject.Provider<ExperimentsSchema> experimentsSchemaProvider;
    public final DomikModule module;

    public LiteRegRouterFactory(DomikModule domikModule, javax.inject.Provider<CommonViewModel> provider, javax.inject.Provider<DomikRouter> provider2, javax.inject.Provider<ExperimentsSchema> provider3) {
        this.module = domikModule;
        this.commonViewModelProvider = provider;
        this.domikRouterProvider = provider2;
        this.experimentsSchemaProvider = provider3;
    }

    /**
     * Same as the constructor, with the arguments kept in the same order.
     */
    public static LiteRegRouterFactory create(DomikModule domikModule, javax.inject.Provider<CommonViewModel> provider, javax.inject.Provider<DomikRouter> provider2, javax.inject.Provider<ExperimentsSchema> provider3) {
        return new LiteRegRouterFactory(domikModule, provider, provider2, provider3);
    }

    /**
     * The order is commonViewModel, domikRouter, experimentsSchema, matching provideLiteRegRouter
     * rather than provideSocialRegRouter.
     */
    public static LiteRegRouter provideLiteRegRouter(DomikModule domikModule, CommonViewModel commonViewModel, DomikRouter domikRouter, ExperimentsSchema experimentsSchema) {
        // A null result from the module throws NullPointerException with this message instead of
        // passing null on to the router's users.
        return Objects.requireNonNull(domikModule.provideLiteRegRouter(commonViewModel, domikRouter, experimentsSchema), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LiteRegRouter get() {
        // Providers are resolved in argument order: view model, router, then experiments.
        return provideLiteRegRouter(this.module, this.commonViewModelProvider.get(), this.domikRouterProvider.get(), this.experimentsSchemaProvider.get());
    }
}
