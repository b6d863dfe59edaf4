/*
 * Looks up the HdMusicWelcomeViewModel held by the injected HdMusicWelcomeFragment through
 * AndroidX ViewModelProvider. The injected factory builds it if the fragment has none, and get()
 * then sets the injected Navigator and returns the model.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicWelcomeViewModel;
import ru.syreno.tv.hd.presentation.music.HdMusicWelcomeFragment;

public final class HdMusicWelcomeViewModelFactory2 implements Factory {
    /**
     * Builds nothing; get() only requires it to be non-null.
     */
    public final HdMusicWelcomeModule module;

    public final inject.Provider<HdMusicWelcomeFragment> hdMusicWelcomeFragmentProvider;

    public final inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final inject.Provider<Navigator> navigatorProvider;

    public HdMusicWelcomeViewModelFactory2(
            HdMusicWelcomeModule module,
            inject.Provider<HdMusicWelcomeFragment> hdMusicWelcomeFragmentProvider,
            inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.hdMusicWelcomeFragmentProvider = hdMusicWelcomeFragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        HdMusicWelcomeFragment fragment = hdMusicWelcomeFragmentProvider.get();
        ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
        Navigator navigator = navigatorProvider.get();
        Objects.requireNonNull(module);
        // The result is typed as BaseBaseViewModel, which is the type setNavigator is called on;
        // get() returns it as Object.
        BaseBaseViewModel model = new ViewModelProvider(fragment, factory).get(HdMusicWelcomeViewModel.class);
        // Applied on each get(), so a model the fragment already held gets the latest navigator.
        model.setNavigator(navigator);
        return model;
    }
}
