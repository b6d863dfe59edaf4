/*
 * Supplies the HdMusicPlayerViewModel through androidx ViewModelProvider, using the injected
 * factory, and hands it the injected Navigator. The owner is an HdMusicCatalogFragment, so the
 * player model lives in that fragment's store.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;
import ru.syreno.tv.hd.presentation.music.HdMusicCatalogFragment;

public final class HdMusicPlayerViewModelFactory implements Factory {
    public final HdMusicModule module;
    public final Provider<HdMusicCatalogFragment> fragmentProvider;
    public final Provider<ViewModelProvider.Factory> factoryProvider;
    public final Provider<Navigator> navigatorProvider;

    public HdMusicPlayerViewModelFactory(HdMusicModule module, Provider<HdMusicCatalogFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<Navigator> navigatorProvider) {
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
        // Stored under its own class key, so it sits beside any HdMusicCatalogViewModel in the
        // same fragment's store without replacing it. It is created by factory only on the first
        // lookup.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(HdMusicPlayerViewModel.class);
        // Repeats on every get(), even when the stored model is returned.
        model.setNavigator(navigator);
        return model;
    }
}
