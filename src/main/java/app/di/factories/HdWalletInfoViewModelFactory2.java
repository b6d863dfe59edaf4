/*
 * Supplies the HdWalletInfoViewModel scoped to an HdWalletInfoFragment and gives it a Navigator.
 * get() reads the fragment, a ViewModelProvider.Factory and the navigator, null-checks them and
 * the module, and asks androidx ViewModelProvider for the model.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdWalletInfoViewModel;
import ru.syreno.tv.hd.presentation.wallet.HdWalletInfoFragment;

public final class HdWalletInfoViewModelFactory2 implements dagger.internal.Factory {
    public final EmptyModule module;
    public final javax.inject.Provider<HdWalletInfoFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdWalletInfoViewModelFactory2(EmptyModule module, javax.inject.Provider<HdWalletInfoFragment> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = module;
        this.fragmentProvider = provider;
        this.factoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        EmptyModule instance = this.module;
        HdWalletInfoFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(instance);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // If a model of this class is already stored for the fragment it is returned, and factory
        // is used only to create the first one. factoryProvider is still read on every call.
        BaseBaseViewModel viewModel = (HdWalletInfoViewModel) new ViewModelProvider(fragment, factory).get(HdWalletInfoViewModel.class);
        // Runs on every get(), so a model that is returned again is given the navigator from the
        // latest call.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
