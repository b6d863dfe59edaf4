/*
 * Builds a FilmProductDetailViewModelProviderFactory from a FilmProductDetailFragment and a
 * PriceFormatter. Both are pulled from providers and null-checked on every get(), so each call
 * returns a new factory object.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.PriceFormatter;
import app.tv.ui.FilmProductDetailFragment;
import dagger.internal.Factory;

public final class ProductPresenterFactory implements Factory {
    public final SportSubscriptionStubModule module;
    public final javax.inject.Provider<FilmProductDetailFragment> fragment;
    public final javax.inject.Provider<PriceFormatter> priceFormatter;

    public ProductPresenterFactory(final SportSubscriptionStubModule module, final javax.inject.Provider<FilmProductDetailFragment> fragment, final javax.inject.Provider<PriceFormatter> priceFormatter) {
        this.module = module;
        this.fragment = fragment;
        this.priceFormatter = priceFormatter;
    }

    @Override
    public Object get() {
        final SportSubscriptionStubModule stubModule = this.module;
        final FilmProductDetailFragment productFragment = this.fragment.get();
        final PriceFormatter formatter = this.priceFormatter.get();
        // The stub module is only null-checked; its members are not used.
        Objects.requireNonNull(stubModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formatter, "priceFormatter");
        // Fragment first, formatter second; keep in step with the
        // FilmProductDetailViewModelProviderFactory constructor.
        return new FilmProductDetailViewModelProviderFactory(productFragment, formatter);
    }
}
