/*
 * Creates NpsDialogViewModel with the two dependencies it holds and delegates any other requested
 * class to NewInstanceFactory.
 */
package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import deeplink.DeepLinkHandler;
import deeplink.IntentHolder;
import ru.syreno.domain.viewmodel.NpsDialogViewModel;

public final class NpsDialogViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DeepLinkHandler npsDialogStat;
    public final IntentHolder npsDialogInteractor;

    public NpsDialogViewModelFactory(DeepLinkHandler deepLinkHandler, IntentHolder intentHolder) {
        this.npsDialogStat = deepLinkHandler;
        this.npsDialogInteractor = intentHolder;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Matches the exact class only; other classes go to NewInstanceFactory, which needs a
        // public no-argument constructor.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(modelClass, NpsDialogViewModel.class)) {
            T create = (T) super.create(modelClass);
            return create;
        }
        // The DeepLinkHandler goes first and the IntentHolder last. The values between them come
        // from hk.a_2 and xk.a_2, followed by a null argument.
        return (T) new NpsDialogViewModel(this.npsDialogStat, hk.a_2.a(), xk.a_2.c, null, this.npsDialogInteractor);
    }
}
