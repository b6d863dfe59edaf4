/*
 * Supplies the DeprecatedHdFavoritesViewModel for a DeprecatedHdFavoritesFragment. get() fetches
 * the fragment, a ViewModelProvider.Factory and a Navigator and checks them and the module for
 * null. It then looks the view model up through a ViewModelProvider bound to that fragment and
 * hands it the navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.DeprecatedHdFavoritesViewModel;
import ru.syreno.tv.hd.presentation.favorites.DeprecatedHdFavoritesFragment;

public final class DeprecatedHdFavoritesViewModelFactory implements Factory {
    public final DeprecatedHdFavoritesModule module;
    public final Provider<DeprecatedHdFavoritesFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public DeprecatedHdFavoritesViewModelFactory(DeprecatedHdFavoritesModule module, Provider<DeprecatedHdFavoritesFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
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
        // getClass() throws NullPointerException when the module is null; nothing else here uses
        // the module.
        module.getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The fragment's store holds one instance per view model class, and the factory is invoked
        // only when none is stored. Repeated calls therefore return the same object while the
        // store keeps it.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(DeprecatedHdFavoritesViewModel.class);
        // setNavigator is applied on each call, whether the instance is new or was already stored.
        model.setNavigator(navigator);
        return model;
    }
}
