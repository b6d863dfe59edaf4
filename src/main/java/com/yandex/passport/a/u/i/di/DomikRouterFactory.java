/*
 * Adapts DomikModule.provideDomikRouter to dependency injection. It holds the module and eight
 * providers, and each get() resolves every provider in constructor order, then passes the values
 * and the module to the static provideDomikRouter. No instance is cached here, so each get() call
 * makes the module build a fresh DomikRouter.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.smartlock.WebAmEligibility;

import dagger.internal.Factory;

import java.util.Objects;

public final class DomikRouterFactory implements Factory<DomikRouter> {
    /**
     * Holds the AccountsSource provider, the seventh constructor argument.
     */
    public final javax.inject.Provider<AccountsSource> accountsRetrieverProvider;
    public final javax.inject.Provider<CommonViewModel> commonViewModelProvider;
    public final javax.inject.Provider<ContextUtils> contextUtilsProvider;
    public final javax.inject.Provider<EventReporter> eventReporterProvider;
    public final javax.inject.Provider<ExperimentsSchema> experimentsSchemaProvider;
    public final javax.inject.Provider<LoginProperties> loginPropertiesProvider;
    public final DomikModule module;
    public final javax.inject.Provider<DomikStatefulReporter> statefulReporterProvider;
    /**
     * Holds the WebAmEligibility provider, the eighth constructor argument.
     */
    public final javax.inject.Provider<WebAmEligibility> webAmUtilsProvider;

    /**
     * The providers provider through provider8 supply, in order, CommonViewModel,
     * ExperimentsSchema, LoginProperties, DomikStatefulReporter, EventReporter, ContextUtils,
     * AccountsSource and WebAmEligibility. Each parameter is typed, so swapping two providers of
     * distinct types fails at compile time.
     */
    public DomikRouterFactory(DomikModule domikModule, javax.inject.Provider<CommonViewModel> provider, javax.inject.Provider<ExperimentsSchema> provider2, javax.inject.Provider<LoginProperties> provider3, javax.inject.Provider<DomikStatefulReporter> provider4, javax.inject.Provider<EventReporter> provider5, javax.inject.Provider<ContextUtils> provider6, javax.inject.Provider<AccountsSource> provider7, javax.inject.Provider<WebAmEligibility> provider8) {
        this.module = domikModule;
        this.commonViewModelProvider = provider;
        this.experimentsSchemaProvider = provider2;
        this.loginPropertiesProvider = provider3;
        this.statefulReporterProvider = provider4;
        this.eventReporterProvider = provider5;
        this.contextUtilsProvider = provider6;
        this.accountsRetrieverProvider = provider7;
        this.webAmUtilsProvider = provider8;
    }

    /**
     * Static counterpart of the constructor, taking the same arguments in the same order.
     */
    public static DomikRouterFactory create(DomikModule domikModule, javax.inject.Provider<CommonViewModel> provider, javax.inject.Provider<ExperimentsSchema> provider2, javax.inject.Provider<LoginProperties> provider3, javax.inject.Provider<DomikStatefulReporter> provider4, javax.inject.Provider<EventReporter> provider5, javax.inject.Provider<ContextUtils> provider6, javax.inject.Provider<AccountsSource> provider7, javax.inject.Provider<WebAmEligibility> provider8) {
        return new DomikRouterFactory(domikModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Usable without a factory instance. The result passes through Objects.requireNonNull, so a
     * null from the module would raise NullPointerException with the given message, though
     * DomikModule.provideDomikRouter always returns a new router.
     */
    public static DomikRouter provideDomikRouter(DomikModule domikModule, CommonViewModel commonViewModel, ExperimentsSchema experimentsSchema, LoginProperties loginProperties, DomikStatefulReporter domikStatefulReporter, EventReporter eventReporter, ContextUtils contextUtils, AccountsSource accountsSource, WebAmEligibility webAmEligibility) {
        return Objects.requireNonNull(domikModule.provideDomikRouter(commonViewModel, experimentsSchema, loginProperties, domikStatefulReporter, eventReporter, contextUtils, accountsSource, webAmEligibility), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DomikRouter get() {
        // Every provider's get() runs on every call, so dependencies are resolved when a router is
        // requested, not when the factory is created.
        return provideDomikRouter(this.module, this.commonViewModelProvider.get(), this.experimentsSchemaProvider.get(), this.loginPropertiesProvider.get(), this.statefulReporterProvider.get(), this.eventReporterProvider.get(), this.contextUtilsProvider.get(), this.accountsRetrieverProvider.get(), this.webAmUtilsProvider.get());
    }
}
