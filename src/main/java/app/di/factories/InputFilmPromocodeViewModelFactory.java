/*
 * Provides the promo-code input view model for InputFilmPromocodeForPurchaseOptionsFragment and
 * gives it a navigator. get() fetches the fragment, the factory and the navigator, and checks them
 * and the module for null. It then obtains the model through a ViewModelProvider over the
 * fragment, which reuses a model already stored for that fragment or otherwise creates one with
 * the supplied factory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.InputFilmPromocodeForPurchaseOptionsViewModel;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeForPurchaseOptionsFragment;

public final class InputFilmPromocodeViewModelFactory implements dagger.internal.Factory {
    public final EmptyModuleB module;
    public final javax.inject.Provider<InputFilmPromocodeForPurchaseOptionsFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public InputFilmPromocodeViewModelFactory(EmptyModuleB module, javax.inject.Provider<InputFilmPromocodeForPurchaseOptionsFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        EmptyModuleB emptyModuleB = this.module;
        InputFilmPromocodeForPurchaseOptionsFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(emptyModuleB);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The model is stored in the fragment under its class key.
        // UserProfileAndBalanceViewModelFactory2 reads a different class from the same kind of
        // fragment, so the two never share an instance.
        InputFilmPromocodeForPurchaseOptionsViewModel viewModel = (InputFilmPromocodeForPurchaseOptionsViewModel) new ViewModelProvider(fragment, factory).get(InputFilmPromocodeForPurchaseOptionsViewModel.class);
        // Runs on every call, replacing the navigator even on a reused model.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
