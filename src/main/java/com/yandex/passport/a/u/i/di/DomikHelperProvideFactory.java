/*
 * Supplies a SocialRegRouter to the dependency graph by passing three values, each read from an
 * injected provider, to DomikModule.provideSocialRegRouter. The constructor and create only store
 * references. Every call to get reads each provider again and calls the module again.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

import java.util.Objects;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a SocialRegRouter through DomikModule.provideSocialRegRouter, drawing each
 * dependency from its provider at call time.
 */
public final class DomikHelperProvideFactory implements Factory<SocialRegRouter> {
    /**
     * Supplies the ExperimentsSchema, which get passes as the second argument to
     * provideSocialRegRouter.
     */
    public final javax.inject.Provider<ExperimentsSchema> authTrackProvider;
    public final DomikModule helperModule;
    /**
     * Supplies the CommonViewModel, passed as the first argument.
     */
    public final javax.inject.Provider<CommonViewModel> routerProvider;
    /**
     * Supplies the DomikRouter, passed as the last argument.
     */
    public final javax.inject.Provider<DomikRouter> routerHolderProvider;

    /**
     * The parameters map to the fields out of their declared order: provider feeds routerProvider,
     * provider2 feeds authTrackProvider and provider3 feeds routerHolderProvider.
     */
    public DomikHelperProvideFactory(DomikModule domikModule, javax.inject.Provider<CommonViewModel> provider, javax.inject.Provider<ExperimentsSchema> provider2, javax.inject.Provider<DomikRouter> provider3) {
        this.helperModule = domikModule;
        this.routerProvider = provider;
        this.authTrackProvider = provider2;
        this.routerHolderProvider = provider3;
    }

    public static DomikHelperProvideFactory create(DomikModule domikModule, javax.inject.Provider<CommonViewModel> provider, javax.inject.Provider<ExperimentsSchema> provider2, javax.inject.Provider<DomikRouter> provider3) {
        return new DomikHelperProvideFactory(domikModule, provider, provider2, provider3);
    }

    /**
     * Static so generated components can call it without a factory instance. Argument order must
     * match provideSocialRegRouter: CommonViewModel, then ExperimentsSchema, then DomikRouter.
     */
    public static SocialRegRouter provideHelper(DomikModule domikModule, CommonViewModel commonViewModel, ExperimentsSchema experimentsSchema, DomikRouter domikRouter) {
        SocialRegRouter provideHelper = domikModule.provideSocialRegRouter(commonViewModel, experimentsSchema, domikRouter);
        // A null from the module becomes a NullPointerException carrying this message, because the
        // binding is not declared nullable.
        Objects.requireNonNull(provideHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideHelper;
    }

    @Override
    public SocialRegRouter get() {
        // The providers are read in argument order: CommonViewModel, then ExperimentsSchema, then
        // DomikRouter. Each provider's own scope decides whether it returns a new or a reused
        // value.
        return provideHelper(this.helperModule, this.routerProvider.get(), this.authTrackProvider.get(), this.routerHolderProvider.get());
    }
}
