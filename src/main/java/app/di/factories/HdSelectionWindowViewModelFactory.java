/*
 * Supplies the selection window view model scoped to its fragment and attaches a navigator to it.
 * get() resolves the fragment, a ViewModelProvider.Factory and a Navigator, and null-checks them
 * and the module. It then asks a ViewModelProvider over the fragment for
 * HdSelectionWindowViewModel.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdSelectionWindowViewModel;
import ru.syreno.tv.hd.presentation.selectionwindow.HdSelectionWindowFragment;

public final class HdSelectionWindowViewModelFactory implements dagger.internal.Factory {
    public final PromocodeModule module;
    public final javax.inject.Provider<HdSelectionWindowFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdSelectionWindowViewModelFactory(PromocodeModule module, javax.inject.Provider<HdSelectionWindowFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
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
        // ViewModelProvider returns the instance already stored for this fragment when one exists
        // and calls the factory only otherwise. Repeated get() calls can therefore share one view
        // model.
        BaseBaseViewModel viewModel = new ViewModelProvider(fragment, factory).get(HdSelectionWindowViewModel.class);
        // Runs on every get(), so the latest navigator replaces any set earlier on a reused view
        // model.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
