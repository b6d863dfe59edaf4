/*
 * Supplies the HdMusicCatalogViewModel kept for the provided HdMusicCatalogFragment. It uses
 * androidx ViewModelProvider with the injected factory and then passes the injected Navigator to
 * the model before returning it.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel;
import ru.syreno.tv.hd.presentation.music.HdMusicCatalogFragment;

public final class HdMusicCatalogViewModelFactory implements Factory {
    public final HdMusicModule module;
    public final Provider<HdMusicCatalogFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public HdMusicCatalogViewModelFactory(HdMusicModule module, Provider<HdMusicCatalogFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdMusicCatalogFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        // The lookup is keyed by class in the fragment's store, so factory only creates a model
        // the first time; later calls return that stored instance.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(HdMusicCatalogViewModel.class);
        // Called on each get(), including for a reused model, with the navigator the provider
        // returns on this call.
        model.setNavigator(navigator);
        return model;
    }
}
