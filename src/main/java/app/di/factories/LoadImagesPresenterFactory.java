/*
 * Builds the bundle product detail screen's view-model factory. Each get() resolves the fragment,
 * the image map loader and the price formatter, then null-checks them and the module. It returns a
 * new BundleProductDetailViewModelFactory; the module itself is not passed on.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.PriceFormatter;
import dagger.internal.Factory;
import app.loaders.ImageMapLoader;
import app.tv.ui.BundleProductDetailFragment;

public final class LoadImagesPresenterFactory implements Factory {

    public final BundleProductDetailModule module;
    public final javax.inject.Provider<BundleProductDetailFragment> fragmentProvider;
    public final javax.inject.Provider<ImageMapLoader> loadImagesInteractorProvider;
    public final javax.inject.Provider<PriceFormatter> priceFormatterProvider;

    public LoadImagesPresenterFactory(BundleProductDetailModule bundleProductDetailModule, javax.inject.Provider<BundleProductDetailFragment> provider, javax.inject.Provider<ImageMapLoader> provider2, javax.inject.Provider<PriceFormatter> provider3) {
        this.module = bundleProductDetailModule;
        this.fragmentProvider = provider;
        this.loadImagesInteractorProvider = provider2;
        this.priceFormatterProvider = provider3;
    }

    @Override
    public Object get() {
        BundleProductDetailModule bundleProductDetailModule = this.module;
        BundleProductDetailFragment fragment = fragmentProvider.get();
        ImageMapLoader interactor = loadImagesInteractorProvider.get();
        PriceFormatter priceFormatter = priceFormatterProvider.get();
        Objects.requireNonNull(bundleProductDetailModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The error name is "loadImagesInteractor", not the local name, so a null from the loader
        // provider is reported under that name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "loadImagesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        // A fresh factory is returned on every call, with the arguments in provider order.
        return new BundleProductDetailViewModelFactory(fragment, interactor, priceFormatter);
    }
}
