/*
 * Supplies the HdSuggestViewModel kept for the provided HdSuggestFragment. The model is obtained
 * through androidx ViewModelProvider with the injected factory, and the injected Navigator is set
 * on it before it is returned.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.HdSuggestViewModel;
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment;

public final class HdSuggestViewModelFactory2 implements Factory {
    public final Provider<Navigator> navigatorProvider;
    public final HdSuggestModule module;
    public final Provider<HdSuggestFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public HdSuggestViewModelFactory2(HdSuggestModule module, Provider<HdSuggestFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdSuggestFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // Returns the model already stored in the fragment's store for this class if there is one.
        // Otherwise factory creates it and the store keeps it for later calls.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(HdSuggestViewModel.class);
        // Applied on each get(), so a reused model gets setNavigator called again.
        model.setNavigator(navigator);
        return model;
    }
}
