/*
 * Supplies the BaseSportItemsViewModel kept for the provided SportItemsFragment. It obtains the
 * model through androidx ViewModelProvider with the injected factory and sets the injected
 * Navigator on it before returning.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.BaseSportItemsViewModel;
import ru.syreno.tv.presentation.sport.SportItemsFragment;

public final class SportItemsViewModelFactory2 implements Factory {
    public final Provider<Navigator> navigatorProvider;
    public final SportItemsModule module;
    public final Provider<SportItemsFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public SportItemsViewModelFactory2(SportItemsModule module, Provider<SportItemsFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        SportItemsFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // Keyed by BaseSportItemsViewModel's class in the fragment's store. factory creates the
        // model only when none is stored, and later calls reuse it.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(BaseSportItemsViewModel.class);
        // Happens on every get(), so a stored model gets setNavigator called again.
        model.setNavigator(navigator);
        return model;
    }
}
