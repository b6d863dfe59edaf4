/*
 * Dagger factory for TokenCacheRepository; the constructor keeps a ClientChooser provider and a
 * TokenCache provider, and each get() builds a new repository.
 */
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.core.accounts.cache.TokenCache;
import com.yandex.passport.core.accounts.cache.TokenCacheRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the repository that resolves the client tokens of the accounts.
 */
public final class TokenResolverFactory implements Factory<TokenCacheRepository> {
    private final Provider<ClientChooser> clientChooserProvider;
    private final Provider<TokenCache> tokenCacheProvider;

    /**
     * Keeps the two providers without calling them, so nothing is built until get().
     */
    public TokenResolverFactory(Provider<ClientChooser> clientChooserProvider, Provider<TokenCache> tokenCacheProvider) {
        this.clientChooserProvider = clientChooserProvider;
        this.tokenCacheProvider = tokenCacheProvider;
    }

    public static TokenResolverFactory create(Provider<ClientChooser> clientChooserProvider, Provider<TokenCache> tokenCacheProvider) {
        return new TokenResolverFactory(clientChooserProvider, tokenCacheProvider);
    }

    @Override
    public TokenCacheRepository get() {
        // The repository is built from the chooser alone, which is fetched from its provider at
        // each call.
        return new TokenCacheRepository(clientChooserProvider.get());
    }
}
