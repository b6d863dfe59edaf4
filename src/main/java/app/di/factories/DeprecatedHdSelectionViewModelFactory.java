/*
 * Resolves the SelectionViewModel for a DeprecatedHdSelectionFragment and gives it a navigator.
 * get() reads the fragment, a ViewModelProvider.Factory and a Navigator from their providers and
 * checks the module and all three. It then asks an AndroidX ViewModelProvider scoped to that
 * fragment for the view model and sets the navigator on the result.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import checks.Checks;
import inject.InstanceProvider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.SelectionViewModel;
import ru.syreno.tv.hd.presentation.selection.DeprecatedHdSelectionFragment;

public final class DeprecatedHdSelectionViewModelFactory implements dagger.internal.Factory {
    public final DeprecatedHdSelectionModule module;
    public final InstanceProvider<DeprecatedHdSelectionFragment> fragmentProvider;
    public final InstanceProvider<ViewModelProvider.Factory> factoryProvider;
    public final InstanceProvider<Navigator> navigatorProvider;

    public DeprecatedHdSelectionViewModelFactory(
            DeprecatedHdSelectionModule module,
            InstanceProvider<DeprecatedHdSelectionFragment> fragmentProvider,
            InstanceProvider<ViewModelProvider.Factory> factoryProvider,
            InstanceProvider<Navigator> navigatorProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        DeprecatedHdSelectionModule module = this.module;
        DeprecatedHdSelectionFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        Checks.checkNotNullParameter(fragment, "fragment");
        Checks.checkNotNullParameter(factory, "factory");
        Checks.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider returns the instance already held in the fragment's ViewModelStore if
        // one exists, and calls the injected factory only otherwise. The cast to BaseBaseViewModel
        // gives access to setNavigator.
        BaseBaseViewModel model = (BaseBaseViewModel) new ViewModelProvider(fragment, factory).get(SelectionViewModel.class);
        // Runs on every get(), so a view model kept from an earlier call is handed the current
        // navigator.
        model.setNavigator(navigator);
        return model;
    }
}
