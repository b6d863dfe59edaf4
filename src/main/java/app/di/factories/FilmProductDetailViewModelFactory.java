/*
 * Supplies the FilmProductDetailViewModel scoped to a FilmProductDetailFragment. Each get()
 * fetches the fragment and a ViewModelProvider.Factory, null-checks both, and asks a
 * ViewModelProvider bound to the fragment for the model. That provider returns the instance
 * already kept in the fragment's ViewModelStore, or creates one through the factory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.tv.ui.FilmProductDetailFragment;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.FilmProductDetailViewModel;

public final class FilmProductDetailViewModelFactory implements Factory {
    public final SportSubscriptionStubModule module;
    public final javax.inject.Provider<FilmProductDetailFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public FilmProductDetailViewModelFactory(final SportSubscriptionStubModule module, final javax.inject.Provider<FilmProductDetailFragment> fragmentProvider, final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        final SportSubscriptionStubModule stubModule = this.module;
        final FilmProductDetailFragment fragment = this.fragmentProvider.get();
        final ViewModelProvider.Factory factory = this.factoryProvider.get();
        // The stub module takes part only in this null check; the view model does not depend on
        // it.
        Objects.requireNonNull(stubModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        final FilmProductDetailViewModel viewModel = new ViewModelProvider(fragment, factory).get(FilmProductDetailViewModel.class);
        // Throws NullPointerException with this message if the provider returns null.
        Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
