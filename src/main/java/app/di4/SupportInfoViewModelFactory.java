/*
 * Creates SupportInfoViewModel from the config repository, the QR code maker, the support chat
 * link request and the network state provider it holds. Requests for any other class fall through
 * to NewInstanceFactory.
 */
package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.android.res.NetworkStateProvider;
import app.loaders.MakeQrCodeInteractor;
import purchase.ChatSupportRequest;
import configsource.ConfigRepository;
import ru.syreno.domain.viewmodel.SupportInfoViewModel;

public final class SupportInfoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ConfigRepository configRepository;
    public final MakeQrCodeInteractor makeQrCodeInteractor;
    public final ChatSupportRequest getSupportChatLinkInteractor;
    public final NetworkStateProvider networkStateProvider;

    /**
     * Stores the four dependencies as given; no null check happens here.
     */
    public SupportInfoViewModelFactory(ConfigRepository configRepository, MakeQrCodeInteractor makeQrCodeInteractor, ChatSupportRequest getSupportChatLinkInteractor, NetworkStateProvider networkStateProvider) {
        this.configRepository = configRepository;
        this.makeQrCodeInteractor = makeQrCodeInteractor;
        this.getSupportChatLinkInteractor = getSupportChatLinkInteractor;
        this.networkStateProvider = networkStateProvider;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only exact equality with SupportInfoViewModel.class takes this path. A subclass goes to
        // NewInstanceFactory, which needs a public no-argument constructor.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(modelClass, SupportInfoViewModel.class)) {
            T create = (T) super.create(modelClass);
            return create;
        }
        // The four held dependencies come first, in field order, followed by values from hk.a_2
        // and xk.a_2 and then a null.
        return (T) new SupportInfoViewModel(this.configRepository, this.makeQrCodeInteractor, this.getSupportChatLinkInteractor, this.networkStateProvider, hk.a_2.a(), xk.a_2.c, null);
    }
}
