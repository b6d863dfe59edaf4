/*
 * Resolves WatchNextContextViewModel from the episodes fragment's view model store. Each get()
 * pulls the fragment, a ViewModelProvider.Factory and a Navigator, then builds a ViewModelProvider
 * over that fragment and factory. It fetches the view model, sets the navigator and returns it.
 * The EmptyModuleA field takes part only in a null check.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.WatchNextContextViewModel;
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesFragment;

public final class HdEpisodesViewModelFactory3 implements Factory {
    public final EmptyModuleA module;
    public final javax.inject.Provider<HdEpisodesFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public HdEpisodesViewModelFactory3(EmptyModuleA module, javax.inject.Provider<HdEpisodesFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        EmptyModuleA emptyModuleA = this.module;
        // Each get() asks the providers again, so the lookup runs against whichever fragment the
        // provider returns at that moment.
        HdEpisodesFragment hdEpisodesFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(emptyModuleA);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdEpisodesFragment, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // The view model's lifetime follows the fragment's store, not this factory, so the
        // instance returned may have been created by an earlier call.
        WatchNextContextViewModel viewModel = (WatchNextContextViewModel) new ViewModelProvider(hdEpisodesFragment, factory).get(WatchNextContextViewModel.class);
        viewModel.setNavigator(navigator);
        return viewModel;
    }
}
