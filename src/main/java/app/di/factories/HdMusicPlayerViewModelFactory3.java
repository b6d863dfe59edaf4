/*
 * Fetches the music player fragment's HdMusicPlayerViewModel through ViewModelProvider and sets
 * its navigator. get() resolves the providers and null-checks them, then looks the model up by
 * class and attaches the navigator.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;
import ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment;

public final class HdMusicPlayerViewModelFactory3 implements Factory {
    /**
     * Stored only so get() can null-check it; it does not reach the view model.
     */
    public final HdMusicPlayerModule module;
    public final javax.inject.Provider<HdMusicNewPlayerFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdMusicPlayerViewModelFactory3(HdMusicPlayerModule hdMusicPlayerModule, javax.inject.Provider<HdMusicNewPlayerFragment> provider, javax.inject.Provider<ViewModelProvider.Factory> provider2, javax.inject.Provider<Navigator> provider3) {
        this.module = hdMusicPlayerModule;
        this.fragmentProvider = provider;
        this.viewModelFactoryProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public Object get() {
        HdMusicPlayerModule hdMusicPlayerModule = this.module;
        HdMusicNewPlayerFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.viewModelFactoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(hdMusicPlayerModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The lookup is keyed on HdMusicPlayerViewModel.class in the fragment's store, so the
        // injected factory is used only when the fragment has no such model yet, and later calls
        // reuse that instance.
        BaseBaseViewModel vm = (HdMusicPlayerViewModel) new ViewModelProvider(fragment, factory).get(HdMusicPlayerViewModel.class);
        vm.setNavigator(navigator);
        return vm;
    }
}
