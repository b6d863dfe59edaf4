/*
 * Supplies the HdContentHeaderViewModel tied to a DeprecatedHdFavoritesFragment. get() fetches the
 * fragment, a ViewModelProvider.Factory and a Navigator, and checks all of them. It then asks a
 * ViewModelProvider scoped to the fragment for the view model and attaches the navigator before
 * returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import ru.syreno.tv.hd.presentation.favorites.DeprecatedHdFavoritesFragment;

public final class DeprecatedHdFavoritesContentHeaderFactory implements Factory {
    public final DeprecatedHdFavoritesModule module;
    public final Provider<DeprecatedHdFavoritesFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public DeprecatedHdFavoritesContentHeaderFactory(DeprecatedHdFavoritesModule module, Provider<DeprecatedHdFavoritesFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        DeprecatedHdFavoritesModule module = this.module;
        DeprecatedHdFavoritesFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // getClass() only serves to throw NullPointerException when the module is null.
        module.getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider keeps one instance per class in the fragment's store and calls the
        // factory only when none is stored. Repeated get() calls for the same fragment therefore
        // return the same view model.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(HdContentHeaderViewModel.class);
        // The navigator is passed to setNavigator on every call, even when the view model came
        // from the store.
        model.setNavigator(navigator);
        return model;
    }
}
