/*
 * Supplies a SupportInfoViewModelFactory for the support info screen, built from a module and four
 * providers. get() resolves the config repository, QR code maker, chat link request and network
 * state provider. It fails on a null module or value and otherwise returns a new factory holding
 * the four values.
 */
package app.di4;

import java.util.Objects;

import app.android.res.NetworkStateProvider;
import app.loaders.MakeQrCodeInteractor;
import purchase.ChatSupportRequest;
import configsource.ConfigRepository;
import dagger.internal.Factory;

public final class SupportInfoViewModelFactoryProvider implements Factory {
    public final javax.inject.Provider<ConfigRepository> configRepositoryProvider;
    public final javax.inject.Provider<MakeQrCodeInteractor> makeQrCodeInteractorProvider;
    public final javax.inject.Provider<ChatSupportRequest> getSupportChatLinkInteractorProvider;
    public final javax.inject.Provider<NetworkStateProvider> networkStateProviderProvider;
    /**
     * Used only by the null check in get().
     */
    public final SupportInfoModule module;

    /**
     * provider through provider4 map in order to the config repository, the QR code maker, the
     * chat link request and the network state provider.
     */
    public SupportInfoViewModelFactoryProvider(SupportInfoModule supportInfoModule, javax.inject.Provider<ConfigRepository> provider, javax.inject.Provider<MakeQrCodeInteractor> provider2, javax.inject.Provider<ChatSupportRequest> provider3, javax.inject.Provider<NetworkStateProvider> provider4) {
        this.module = supportInfoModule;
        this.configRepositoryProvider = provider;
        this.makeQrCodeInteractorProvider = provider2;
        this.getSupportChatLinkInteractorProvider = provider3;
        this.networkStateProviderProvider = provider4;
    }

    @Override
    public Object get() {
        // All four providers are called before any check runs, so each one runs even when an
        // earlier value is null.
        SupportInfoModule supportInfoModule = this.module;
        ConfigRepository configRepository = this.configRepositoryProvider.get();
        MakeQrCodeInteractor makeQrCodeInteractor = this.makeQrCodeInteractorProvider.get();
        ChatSupportRequest chatSupportRequest = this.getSupportChatLinkInteractorProvider.get();
        NetworkStateProvider networkStateProvider = this.networkStateProviderProvider.get();
        Objects.requireNonNull(supportInfoModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(makeQrCodeInteractor, "makeQrCodeInteractor");
        // The reported name is the factory's parameter name, getSupportChatLinkInteractor, not the
        // ChatSupportRequest type.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatSupportRequest, "getSupportChatLinkInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkStateProvider, "networkStateProvider");
        return new SupportInfoViewModelFactory(configRepository, makeQrCodeInteractor, chatSupportRequest, networkStateProvider);
    }
}
