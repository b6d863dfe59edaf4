/*
 * Supplies the InputFilmPromocodeViewModel scoped to an InputFilmPromocodeFragment. get() resolves
 * the fragment, a ViewModelProvider.Factory and a Navigator, checks them and the module for null,
 * then fetches the view model and hands it the navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.InputFilmPromocodeViewModel;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeFragment;

public final class InputFilmPromocodeViewModelFactory3 implements Factory {
    public final PromocodeInputModule module;
    public final Provider<InputFilmPromocodeFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public InputFilmPromocodeViewModelFactory3(PromocodeInputModule module, Provider<InputFilmPromocodeFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        PromocodeInputModule module = this.module;
        InputFilmPromocodeFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The view model is looked up by class in the fragment's ViewModelStore. The factory runs
        // only when no instance is stored, so later calls for the same fragment return the same
        // object.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(InputFilmPromocodeViewModel.class);
        // The navigator is set again on each call, including when the stored instance is reused.
        model.setNavigator(navigator);
        return model;
    }
}
