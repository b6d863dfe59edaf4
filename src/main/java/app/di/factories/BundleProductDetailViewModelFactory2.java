/*
 * Provides the BundleProductDetailViewModel for a fragment by asking an androidx ViewModelProvider
 * bound to that fragment. Repeated get() calls for the same fragment therefore receive the
 * instance kept in its ViewModelStore rather than a new one. On each call the fragment and the
 * ViewModelProvider.Factory are pulled from their providers, null-checked and combined. The
 * factory is consulted only when the store does not yet hold a model.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.tv.ui.BundleProductDetailFragment;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BundleProductDetailViewModel;

public final class BundleProductDetailViewModelFactory2 implements Factory {
    public final BundleProductDetailModule module;
    public final javax.inject.Provider<BundleProductDetailFragment> fragment;
    public final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

    public BundleProductDetailViewModelFactory2(final BundleProductDetailModule module, final javax.inject.Provider<BundleProductDetailFragment> fragment, final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.module = module;
        this.fragment = fragment;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public Object get() {
        final BundleProductDetailModule bundleModule = this.module;
        final BundleProductDetailFragment bundleFragment = this.fragment.get();
        final ViewModelProvider.Factory factory = this.viewModelFactory.get();
        // The module is read only to be null-checked; it contributes nothing else to the result.
        Objects.requireNonNull(bundleModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundleFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        final BundleProductDetailViewModel viewModel = new ViewModelProvider(bundleFragment, factory).get(BundleProductDetailViewModel.class);
        Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
