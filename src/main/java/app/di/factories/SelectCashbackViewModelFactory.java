/*
 * Supplies the cashback selection view model tied to its fragment and gives it a navigator. get()
 * resolves the fragment, the view-model factory and the navigator, and null-checks each of them
 * along with the module. It then requests SelectCashbackViewModel from a ViewModelProvider over
 * the fragment.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import app.tv.ui.SelectCashbackFragment;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SelectCashbackViewModel;

public final class SelectCashbackViewModelFactory implements dagger.internal.Factory {
    public final BindingModule module;
    public final javax.inject.Provider<SelectCashbackFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public SelectCashbackViewModelFactory(BindingModule module, javax.inject.Provider<SelectCashbackFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        var module = this.module;
        var fragment = fragmentProvider.get();
        var factory = viewModelFactoryProvider.get();
        var navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // An instance already stored for this fragment is returned as is; the factory runs only
        // when none exists yet.
        BaseBaseViewModel viewModel = new ViewModelProvider(fragment, factory).get(SelectCashbackViewModel.class);
        // Repeated on each get(), overwriting whatever navigator a reused view model held before.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
