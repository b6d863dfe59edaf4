/*
 * Creates HdWalletInfoViewModel from a locale source and a content source held by the factory; any
 * other requested class is built by the NewInstanceFactory default.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import content.source.ContentSource;
import app.sources.LocaleSource;
import ru.syreno.domain.viewmodel.HdWalletInfoViewModel;

public final class HdWalletInfoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LocaleSource walletSettings;
    public final ContentSource walletRepository;

    public HdWalletInfoViewModelFactory(final LocaleSource walletSettings, final ContentSource walletRepository) {
        this.walletSettings = walletSettings;
        this.walletRepository = walletRepository;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> klass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(klass, "modelClass");
        // Matching is by exact class equality, and the final constructor argument is always null.
        return kotlin.jvm.internal.Intrinsics.areEqual(klass, HdWalletInfoViewModel.class) ? (T) new HdWalletInfoViewModel(this.walletSettings, this.walletRepository, hk.a_2.a(), xk.a_2.c, null) : super.create(klass);
    }
}
