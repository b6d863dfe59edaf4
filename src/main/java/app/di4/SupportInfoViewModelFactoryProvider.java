package app.di4;

import java.util.Objects;

import app.android.res.NetworkStateProvider;
import app.loaders.MakeQrCodeInteractor;
import purchase.ChatSupportRequest;
import configsource.ConfigRepository;
import dagger.internal.Factory;

/**
 * Each get() returns a new SupportInfoViewModelFactory. The factory holds resolved dependencies,
 * not providers, so each dependency is fixed at the moment this runs.
 */
public final class SupportInfoViewModelFactoryProvider implements Factory {
    public final zk.a_2<ConfigRepository> configRepositoryProvider;
    public final zk.a_2<MakeQrCodeInteractor> makeQrCodeInteractorProvider;
    public final zk.a_2<ChatSupportRequest> getSupportChatLinkInteractorProvider;
    public final zk.a_2<NetworkStateProvider> networkStateProviderProvider;
    public final SupportInfoModule module;

    public SupportInfoViewModelFactoryProvider(SupportInfoModule supportInfoModule, zk.a_2<ConfigRepository> provider, zk.a_2<MakeQrCodeInteractor> provider2, zk.a_2<ChatSupportRequest> provider3, zk.a_2<NetworkStateProvider> provider4) {
        this.module = supportInfoModule;
        this.configRepositoryProvider = provider;
        this.makeQrCodeInteractorProvider = provider2;
        this.getSupportChatLinkInteractorProvider = provider3;
        this.networkStateProviderProvider = provider4;
    }

    @Override
    public Object get() {
        SupportInfoModule supportInfoModule = this.module;
        ConfigRepository configRepository = this.configRepositoryProvider.get();
        MakeQrCodeInteractor makeQrCodeInteractor = this.makeQrCodeInteractorProvider.get();
        ChatSupportRequest chatSupportRequest = this.getSupportChatLinkInteractorProvider.get();
        NetworkStateProvider networkStateProvider = this.networkStateProviderProvider.get();
        // SupportInfoModule has no members. It is only null-checked here and does not affect the
        // result.
        Objects.requireNonNull(supportInfoModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(makeQrCodeInteractor, "makeQrCodeInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatSupportRequest, "getSupportChatLinkInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkStateProvider, "networkStateProvider");
        // The ChatSupportRequest arrives through the provider for the support chat link and is
        // stored under getSupportChatLinkInteractor.
        return new SupportInfoViewModelFactory(configRepository, makeQrCodeInteractor, chatSupportRequest, networkStateProvider);
    }
}
