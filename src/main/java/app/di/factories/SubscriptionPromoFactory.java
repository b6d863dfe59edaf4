/*
 * Builds a SubscriptionProductDetailViewModelFactory from a SubscriptionProductDetailFragment, a
 * SubscriptionOptionMapper and an ImageMapLoader. get() resolves the three providers, checks the
 * module and each value for null, and passes them in field order to a new factory object on every
 * call.
 */
package app.di.factories;

import app.loaders.ImageMapLoader;
import app.tv.ui.SubscriptionProductDetailFragment;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import purchase.SubscriptionOptionMapper;

public final class SubscriptionPromoFactory implements Factory {
    public final SubscriptionModule2 module;
    public final Provider<SubscriptionProductDetailFragment> fragmentProvider;
    public final Provider<SubscriptionOptionMapper> getSubscriptionPromoInteractorProvider;
    public final Provider<ImageMapLoader> loadImagesInteractorProvider;

    /**
     * Stores references only; the providers are called in get().
     */
    public SubscriptionPromoFactory(SubscriptionModule2 module, Provider<SubscriptionProductDetailFragment> fragmentProvider, Provider<SubscriptionOptionMapper> getSubscriptionPromoInteractorProvider, Provider<ImageMapLoader> loadImagesInteractorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.getSubscriptionPromoInteractorProvider = getSubscriptionPromoInteractorProvider;
        this.loadImagesInteractorProvider = loadImagesInteractorProvider;
    }

    @Override
    public Object get() {
        SubscriptionModule2 module = this.module;
        // All three providers are resolved before the checks, so a provider that throws does so
        // before any null check.
        SubscriptionProductDetailFragment fragment = this.fragmentProvider.get();
        SubscriptionOptionMapper getSubscriptionPromoInteractor = this.getSubscriptionPromoInteractorProvider.get();
        ImageMapLoader loadImagesInteractor = this.loadImagesInteractorProvider.get();
        // getClass() throws NullPointerException when the module is null; its result is ignored.
        module.getClass();
        // Each check throws on null, naming the parameter in its message.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(getSubscriptionPromoInteractor, "getSubscriptionPromoInteractor");
        Intrinsics.checkNotNullParameter(loadImagesInteractor, "loadImagesInteractor");
        return new SubscriptionProductDetailViewModelFactory(fragment, getSubscriptionPromoInteractor, loadImagesInteractor);
    }
}
