/*
 * Supplies the FavoritesViewModel for a FavoritesFragment: get() takes the fragment, a
 * ViewModelProvider.Factory and a Navigator from their providers, null-checks them and the module,
 * looks the model up through a ViewModelProvider owned by the fragment and sets the navigator
 * before returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.FavoritesViewModel;
import ru.syreno.tv.hd.presentation.favorites.FavoritesFragment;
import dagger.internal.Factory;

public final class FavoritesViewModelFactory2 implements Factory {

    public final FavoritesModule module;

    public final javax.inject.Provider<FavoritesFragment> fragmentProvider;

    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public final javax.inject.Provider<Navigator> navigatorProvider;

    public FavoritesViewModelFactory2(FavoritesModule module, javax.inject.Provider<FavoritesFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        FavoritesModule favoritesModule = this.module;
        FavoritesFragment favoritesFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // The first null among the module and the three values throws here, after every provider
        // has already been called.
        Objects.requireNonNull(favoritesModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritesFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // A model already held in the fragment's ViewModelStore is returned as is; the injected
        // factory only builds one when none exists.
        FavoritesViewModel viewModelExt = new ViewModelProvider(favoritesFragment, factory).get(FavoritesViewModel.class);
        viewModelExt.setNavigator(navigator);

        return viewModelExt;
    }
}
