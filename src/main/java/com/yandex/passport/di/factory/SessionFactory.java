/*
 * Builds a Session for injection from seven dependencies: an Android Context, a PreferencesHelper,
 * a ClientConfig, an EventReporter, PassportProperties2, a ClientTokenDatabase and a Clock. Each
 * has its own provider, stored at construction and resolved only inside get, which forwards the
 * seven values to the static provide. provide calls ApiModule.provideSession and turns a null
 * result into an exception. No Session is cached here, so each get triggers all seven lookups and
 * a new module call.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.core.analytics.Session;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.database.ClientTokenDatabase;
import com.yandex.passport.database.PreferencesHelper;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link Session}.
 */
public final class SessionFactory implements Factory<Session> {
    public final ApiModule module;

    public final Provider<Context> contextProvider;

    public final Provider<PreferencesHelper> preferencesHelperProvider;

    public final Provider<ClientConfig> clientConfigProvider;

    public final Provider<EventReporter> eventReporterProvider;

    public final Provider<PassportProperties2> propertiesProvider;

    public final Provider<ClientTokenDatabase> clientTokenDatabaseProvider;

    /**
     * Source of the Clock that is passed last to the module.
     */
    public final Provider<Clock> clockProvider;

    /**
     * Keeps the module and providers as given; none is called or null-checked, so construction
     * never builds any dependency.
     */
    public SessionFactory(ApiModule module, Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ClientConfig> clientConfigProvider,
                          Provider<EventReporter> eventReporterProvider, Provider<PassportProperties2> propertiesProvider, Provider<ClientTokenDatabase> clientTokenDatabaseProvider,
                          Provider<Clock> clockProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.propertiesProvider = propertiesProvider;
        this.clientTokenDatabaseProvider = clientTokenDatabaseProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Gives the same result as the constructor: one new factory per call.
     */
    public static SessionFactory create(ApiModule module,
                                        Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ClientConfig> clientConfigProvider,
                                        Provider<EventReporter> eventReporterProvider, Provider<PassportProperties2> propertiesProvider, Provider<ClientTokenDatabase> clientTokenDatabaseProvider,
                                        Provider<Clock> clockProvider) {
        return new SessionFactory(module, contextProvider, preferencesHelperProvider, clientConfigProvider, eventReporterProvider, propertiesProvider, clientTokenDatabaseProvider, clockProvider);
    }

    /**
     * Usable directly when all seven values are already resolved; the argument order matches
     * provideSession.
     */
    public static Session provide(ApiModule module, Context context, PreferencesHelper preferencesHelper, ClientConfig clientConfig,
                                  EventReporter eventReporter, PassportProperties2 properties, ClientTokenDatabase clientTokenDatabase, Clock clock) {
        // requireNonNull throws NullPointerException with the message shown when the module yields
        // null.
        return Objects.requireNonNull(module.provideSession(context, preferencesHelper, clientConfig, eventReporter, properties, clientTokenDatabase, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Session get() {
        // Left-to-right evaluation calls the context provider first and the clock provider last,
        // each exactly once per get.
        return provide(module, contextProvider.get(), preferencesHelperProvider.get(), clientConfigProvider.get(), eventReporterProvider.get(),
                propertiesProvider.get(), clientTokenDatabaseProvider.get(), clockProvider.get());
    }
}
