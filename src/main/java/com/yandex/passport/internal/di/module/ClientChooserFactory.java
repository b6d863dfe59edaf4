/*
 * Dagger factory for ClientChooser; it keeps providers of two maps with Integer keys, one of
 * AuthBackendClient and one of FrontendClient, and each get() builds a new chooser from both maps.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.api.backend.FrontendClient;
import com.yandex.passport.di.factory.NetworkModule;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Builds the client chooser over the backend and frontend clients keyed by environment.
 */
public final class ClientChooserFactory implements Factory<ClientChooser> {
    private final Provider<Map<Integer, AuthBackendClient>> backendClientsProvider;
    private final Provider<Map<Integer, FrontendClient>> frontendClientsProvider;

    public ClientChooserFactory(Provider<Map<Integer, AuthBackendClient>> backendClientsProvider, Provider<Map<Integer, FrontendClient>> frontendClientsProvider) {
        this.backendClientsProvider = backendClientsProvider;
        this.frontendClientsProvider = frontendClientsProvider;
    }

    /**
     * The NetworkModule is dropped; the two map providers go to the constructor in the same order.
     */
    public static ClientChooserFactory create(NetworkModule module, Provider<Map<Integer, AuthBackendClient>> backendClientsProvider, Provider<Map<Integer, FrontendClient>> frontendClientsProvider) {
        return new ClientChooserFactory(backendClientsProvider, frontendClientsProvider);
    }

    @Override
    public ClientChooser get() {
        // Both maps are taken from their providers at this call and passed backend first, frontend
        // second.
        return new ClientChooser(backendClientsProvider.get(), frontendClientsProvider.get());
    }
}
