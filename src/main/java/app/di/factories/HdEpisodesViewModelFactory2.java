/*
 * Provides the HdEpisodesViewModel for an HdEpisodesFragment and attaches a navigator to it. get()
 * fetches the fragment, a ViewModelProvider.Factory and a Navigator, then null-checks them and the
 * module. It asks a ViewModelProvider keyed on the fragment for the model, and the factory runs
 * only if that fragment's store holds no such model yet.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import ru.syreno.domain.viewmodel.HdEpisodesViewModel;
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesFragment;

public final class HdEpisodesViewModelFactory2 implements dagger.internal.Factory {
    public final EmptyModuleA module;
    public final javax.inject.Provider<HdEpisodesFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdEpisodesViewModelFactory2(EmptyModuleA module, javax.inject.Provider<HdEpisodesFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        EmptyModuleA emptyModuleA = this.module;
        HdEpisodesFragment fragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(emptyModuleA);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The owner is the fragment, so the model lives as long as that fragment's ViewModelStore
        // and is not shared with the activity or other fragments.
        HdEpisodesViewModel viewModel = (HdEpisodesViewModel) new ViewModelProvider(fragment, factory).get(HdEpisodesViewModel.class);
        // Called on every get(), including when the model came from the store, so the navigator
        // set last wins.
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
