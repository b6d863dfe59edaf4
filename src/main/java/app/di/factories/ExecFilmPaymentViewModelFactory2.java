/*
 * Obtains the ExecFilmPaymentViewModel scoped to the injected ExecFilmPaymentFragment through
 * AndroidX ViewModelProvider and the injected factory. It then attaches the injected Navigator to
 * the model. Each get() repeats these steps, and the module is only null-checked.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import app.tv.ui.ExecFilmPaymentFragment;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.ExecFilmPaymentViewModel;

public final class ExecFilmPaymentViewModelFactory2 implements Factory {
    public final ExecFilmPaymentModule module;

    public final inject.Provider<ExecFilmPaymentFragment> execFilmPaymentFragmentProvider;

    public final inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final inject.Provider<Navigator> navigatorProvider;

    public ExecFilmPaymentViewModelFactory2(
            ExecFilmPaymentModule module,
            inject.Provider<ExecFilmPaymentFragment> execFilmPaymentFragmentProvider,
            inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            inject.Provider<Navigator> navigatorProvider
    ) {
        this.module = module;
        this.execFilmPaymentFragmentProvider = execFilmPaymentFragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        ExecFilmPaymentFragment fragment = execFilmPaymentFragmentProvider.get();
        ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        // Runs after the providers, so a null module throws NullPointerException once they have
        // been called.
        Objects.requireNonNull(module);
        // The fragment's ViewModelStore is keyed by class. Repeated calls for the same fragment
        // return the existing model instead of asking the factory again.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(ExecFilmPaymentViewModel.class);
        model.setNavigator(navigator);
        return model;
    }
}
