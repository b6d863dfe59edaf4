/*
 * Dagger factory for PushNotifier: it keeps five providers (Context, AccountsSource,
 * EventReporter, ExperimentsSchema and ContextUtils) and, on each get(), asks all of them and
 * builds a new notifier from the results. Nothing is created when the factory itself is
 * constructed.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.di.factory.ApiModule;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.push.PushNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the push notifier.
 */
public final class PushNotifierFactory implements Factory<PushNotifier> {
    private final Provider<Context> contextProvider;
    private final Provider<AccountsSource> accountsSourceProvider;
    private final Provider<EventReporter> eventReporterProvider;
    private final Provider<ExperimentsSchema> experimentsSchemaProvider;
    private final Provider<ContextUtils> contextUtilsProvider;

    /**
     * Only stores the providers; the order of the fields matches the order in which get() passes
     * them on.
     */
    public PushNotifierFactory(Provider<Context> contextProvider, Provider<AccountsSource> accountsSourceProvider, Provider<EventReporter> eventReporterProvider, Provider<ExperimentsSchema> experimentsSchemaProvider, Provider<ContextUtils> contextUtilsProvider) {
        this.contextProvider = contextProvider;
        this.accountsSourceProvider = accountsSourceProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.experimentsSchemaProvider = experimentsSchemaProvider;
        this.contextUtilsProvider = contextUtilsProvider;
    }

    /**
     * The ApiModule argument is not kept; the five providers are forwarded unchanged.
     */
    public static PushNotifierFactory create(ApiModule module, Provider<Context> contextProvider, Provider<AccountsSource> accountsSourceProvider, Provider<EventReporter> eventReporterProvider, Provider<ExperimentsSchema> experimentsSchemaProvider, Provider<ContextUtils> contextUtilsProvider) {
        return new PushNotifierFactory(contextProvider, accountsSourceProvider, eventReporterProvider, experimentsSchemaProvider, contextUtilsProvider);
    }

    @Override
    public PushNotifier get() {
        // Each provider is called once per call, left to right, so every notifier gets the
        // dependencies current at that moment, in the order of the PushNotifier constructor.
        return new PushNotifier(contextProvider.get(), accountsSourceProvider.get(), eventReporterProvider.get(), experimentsSchemaProvider.get(), contextUtilsProvider.get());
    }
}
