/*
 * Assembles a SelectCashbackViewModelFactory2 for a SelectCashbackFragment from ten injected
 * values. get() resolves every provider once, in field order, then null-checks the module and each
 * value under its parameter name, and only after all checks builds the factory. The constructor
 * takes the values in an order that differs from the fields, so the argument list at the end of
 * get() is the one place that maps them.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.PriceFormatter;
import app.android.res.UriTransform;
import app.loaders.DrawableLoader;
import app.loaders.PromoImageLoader;
import app.tv.ui.SelectCashbackFragment;
import content.source.ContentSource;
import purchase.flow.PaymentFlowHandler;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import dagger.internal.Factory;

public final class ContentDataInteractorFactory implements Factory {

    public final BindingModule module;

    public final javax.inject.Provider<SelectCashbackFragment> fragmentProvider;

    /**
     * Holds a SubscriptionSource; its value goes ninth, after the store checker, when the factory
     * is built.
     */
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;

    /**
     * Holds a ContentSource; its value is the last constructor argument.
     */
    public final javax.inject.Provider<ContentSource> walletRepositoryProvider;

    public final javax.inject.Provider<GetContentDataInteractor> getContentDataInteractorProvider;

    public final javax.inject.Provider<PromoImageLoader> loadDiscountIconsInteractorProvider;

    public final javax.inject.Provider<DrawableLoader> loadImageInteractorProvider;

    public final javax.inject.Provider<UriTransform> posterImageSizeSpecifierProvider;

    /**
     * Holds a StoreAvailabilityChecker, checked under the name inAppSettings; it is passed eighth,
     * after the price formatter.
     */
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * Passed sixth, before the price formatter and the store checker, even though this field
     * follows the store checker.
     */
    public final javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigatorProvider;

    public final javax.inject.Provider<PriceFormatter> priceFormatterProvider;

    public ContentDataInteractorFactory(BindingModule module, javax.inject.Provider<SelectCashbackFragment> fragmentProvider, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<ContentSource> walletRepositoryProvider, javax.inject.Provider<GetContentDataInteractor> getContentDataInteractorProvider, javax.inject.Provider<PromoImageLoader> loadDiscountIconsInteractorProvider, javax.inject.Provider<DrawableLoader> loadImageInteractorProvider, javax.inject.Provider<UriTransform> posterImageSizeSpecifierProvider, javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider, javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigatorProvider, javax.inject.Provider<PriceFormatter> priceFormatterProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.getContentDataInteractorProvider = getContentDataInteractorProvider;
        this.loadDiscountIconsInteractorProvider = loadDiscountIconsInteractorProvider;
        this.loadImageInteractorProvider = loadImageInteractorProvider;
        this.posterImageSizeSpecifierProvider = posterImageSizeSpecifierProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.paymentFlowNavigatorProvider = paymentFlowNavigatorProvider;
        this.priceFormatterProvider = priceFormatterProvider;
    }

    /**
     * Every provider is called before any check, so a provider that returns null has still run its
     * get(), and the failure surfaces only at the matching check below, whose message carries the
     * quoted name.
     */
    @Override
    public Object get() {
        BindingModule bindingModule = this.module;
        SelectCashbackFragment selectCashbackFragment = this.fragmentProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        ContentSource walletRepository = this.walletRepositoryProvider.get();
        GetContentDataInteractor getContentDataInteractor = this.getContentDataInteractorProvider.get();
        PromoImageLoader promoImageLoader = this.loadDiscountIconsInteractorProvider.get();
        DrawableLoader drawableLoader = this.loadImageInteractorProvider.get();
        UriTransform uriTransform = this.posterImageSizeSpecifierProvider.get();
        StoreAvailabilityChecker storeAvailabilityChecker = this.inAppSettingsProvider.get();
        PaymentFlowHandler paymentFlowHandler = this.paymentFlowNavigatorProvider.get();
        PriceFormatter priceFormatter = this.priceFormatterProvider.get();
        // The module only takes part in this check; no value is read from it.
        Objects.requireNonNull(bindingModule);
        // Checks run in field order and the first null throws, so at most one missing dependency
        // is reported per call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectCashbackFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentDataInteractor, "getContentDataInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promoImageLoader, "loadDiscountIconsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawableLoader, "loadImageInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriTransform, "posterImageSizeSpecifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAvailabilityChecker, "inAppSettings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFlowHandler, "paymentFlowNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        // Reordering the fields or the checks above does not change this list; it must follow the
        // constructor's own parameter order, with the two repositories placed last.
        SelectCashbackViewModelFactory2 selectCashbackViewModelFactory2 = new SelectCashbackViewModelFactory2(selectCashbackFragment, getContentDataInteractor, promoImageLoader, drawableLoader, uriTransform, paymentFlowHandler, priceFormatter, storeAvailabilityChecker, userRepository, walletRepository);
        return selectCashbackViewModelFactory2;
    }
}
