/*
 * Gives dagger the TV player view model. get() resolves the player fragment and a view model
 * factory, then asks ViewModelProvider for the TvPlayerViewModel stored for that fragment,
 * creating it through the factory on first use. Unlike the other view model providers here, it
 * sets no navigator on the result.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel;
import ru.syreno.tv.presentation.tv.TvPlayerFragment;

public final class TvPlayerViewModelProvider implements dagger.internal.Factory {
    public final TvPlayerModule module;
    public final javax.inject.Provider<TvPlayerFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public TvPlayerViewModelProvider(TvPlayerModule module,
            javax.inject.Provider<TvPlayerFragment> fragmentProvider,
            javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        TvPlayerFragment fragment = fragmentProvider.get();
        ViewModelProvider.Factory factory = factoryProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // The factory is used only if the fragment's ViewModelStore holds no TvPlayerViewModel
        // yet; later calls return the stored instance.
        TvPlayerViewModel viewModel = (TvPlayerViewModel) new ViewModelProvider(fragment, factory).get(TvPlayerViewModel.class);
        // Casting null succeeds, so this check after the cast is where a null result would be
        // caught before it reaches dagger.
        Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
