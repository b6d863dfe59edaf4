/*
 * Builds an HdWalletInfoViewModelFactory from a LocaleSource and a ContentSource. get() reads both
 * providers, null-checks the module and both values, and returns a new factory on each call.
 */
package app.di.factories;

import java.util.Objects;

import app.sources.LocaleSource;
import content.source.ContentSource;

public final class WalletSettingsFactory implements dagger.internal.Factory {
    public final EmptyModule module;
    public final javax.inject.Provider<LocaleSource> walletSettingsProvider;
    public final javax.inject.Provider<ContentSource> walletRepositoryProvider;

    public WalletSettingsFactory(EmptyModule module, javax.inject.Provider<LocaleSource> provider, javax.inject.Provider<ContentSource> provider2) {
        this.module = module;
        this.walletSettingsProvider = provider;
        this.walletRepositoryProvider = provider2;
    }

    @Override
    public Object get() {
        EmptyModule instance = this.module;
        LocaleSource walletSettings = this.walletSettingsProvider.get();
        ContentSource walletRepository = this.walletRepositoryProvider.get();
        Objects.requireNonNull(instance);
        // The first null in this order throws. A null LocaleSource is reported as
        // "walletSettingsProvider", the field's full name, while the ContentSource check uses
        // "walletRepository".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletSettings, "walletSettingsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        // Arguments go in reading order, with the LocaleSource first. The module is not passed.
        return new HdWalletInfoViewModelFactory(walletSettings, walletRepository);
    }
}
