/*
 * Dagger factory for UserInfoMapper; it holds providers of the ClientConfig, the ClientChooser and
 * the EventReporter, and builds a new mapper from all three on each get().
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.a.d.f.UserInfoMapper;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.database.ClientConfig;
import com.yandex.passport.di.factory.ApiModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the user info mapper that the accounts updater stashes account data with.
 */
public final class AccountStashFactory implements Factory<UserInfoMapper> {
    private final Provider<ClientConfig> clientConfigProvider;
    private final Provider<ClientChooser> clientChooserProvider;
    private final Provider<EventReporter> eventReporterProvider;

    public AccountStashFactory(Provider<ClientConfig> clientConfigProvider, Provider<ClientChooser> clientChooserProvider, Provider<EventReporter> eventReporterProvider) {
        this.clientConfigProvider = clientConfigProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * The ApiModule passed in is not kept; only the providers reach the constructor, in the same
     * order.
     */
    public static AccountStashFactory create(ApiModule module, Provider<ClientConfig> clientConfigProvider, Provider<ClientChooser> clientChooserProvider, Provider<EventReporter> eventReporterProvider) {
        return new AccountStashFactory(clientConfigProvider, clientChooserProvider, eventReporterProvider);
    }

    @Override
    public UserInfoMapper get() {
        // The three providers are called at this moment, left to right, and their results go to
        // the mapper in the order config, chooser, reporter.
        return new UserInfoMapper(clientConfigProvider.get(), clientChooserProvider.get(), eventReporterProvider.get());
    }
}
