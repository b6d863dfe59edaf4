/*
 * Assembles a SelectBundleViewModelFactory from nine injected dependencies each time get() is
 * called. The constructor only stores the module and the providers. get() then asks every provider
 * for a value, checks that neither the module nor any result is null, and passes the values to the
 * factory's constructor. The module is only checked and adds nothing to the result. This class
 * keeps no cache, so each call yields a fresh factory.
 */
package app.di.factories;

import java.util.Objects;

import app.android.res.PriceFormatter;
import app.loaders.ImageMapLoader;
import app.tv.ui.SelectBundleFragment;
import content.source.ContentSource;
import purchase.SubscriptionOptionsRequest;
import purchase.flow.PaymentFlowHandler;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

public final class ContentDataStoreProvider implements dagger.internal.Factory {

    /**
     * Required non-null at get() time but otherwise unused; no field or method of it is read.
     */
    public final PaymentFlowModule module;
    /**
     * Queried once per get() call; the constructor never calls it, so building this class triggers
     * no dependency creation.
     */
    public final javax.inject.Provider<SelectBundleFragment> fragment;
    public final javax.inject.Provider<SubscriptionSource> userRepository;
    public final javax.inject.Provider<ContentSource> walletRepository;
    public final javax.inject.Provider<SubscriptionOptionsRequest> getSubscriptionOptionsPromoInteractor;
    public final javax.inject.Provider<GetContentDataInteractor> getContentDataInteractor;
    public final javax.inject.Provider<ImageMapLoader> loadImagesInteractor;
    public final javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigator;
    public final javax.inject.Provider<PriceFormatter> priceFormatter;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettings;

    /**
     * Stores its arguments without checking them, so a null module or provider only surfaces when
     * get() runs.
     */
    public ContentDataStoreProvider(PaymentFlowModule module,
                                    javax.inject.Provider<SelectBundleFragment> fragment,
                                    javax.inject.Provider<SubscriptionSource> userRepository,
                                    javax.inject.Provider<ContentSource> walletRepository,
                                    javax.inject.Provider<SubscriptionOptionsRequest> getSubscriptionOptionsPromoInteractor,
                                    javax.inject.Provider<GetContentDataInteractor> getContentDataInteractor,
                                    javax.inject.Provider<ImageMapLoader> loadImagesInteractor,
                                    javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigator,
                                    javax.inject.Provider<PriceFormatter> priceFormatter,
                                    javax.inject.Provider<StoreAvailabilityChecker> inAppSettings) {
        this.module = module;
        this.fragment = fragment;
        this.userRepository = userRepository;
        this.walletRepository = walletRepository;
        this.getSubscriptionOptionsPromoInteractor = getSubscriptionOptionsPromoInteractor;
        this.getContentDataInteractor = getContentDataInteractor;
        this.loadImagesInteractor = loadImagesInteractor;
        this.paymentFlowNavigator = paymentFlowNavigator;
        this.priceFormatter = priceFormatter;
        this.inAppSettings = inAppSettings;
    }

    /**
     * Declared to return Object, so the concrete SelectBundleViewModelFactory type is not visible
     * to callers through this signature.
     */
    @Override
    public Object get() {
        PaymentFlowModule module = this.module;
        // Every provider is resolved before any check runs, so all nine get() calls happen even
        // when the first value turns out to be null.
        SelectBundleFragment fragmentValue = fragment.get();
        SubscriptionSource userRepositoryValue = userRepository.get();
        ContentSource walletRepositoryValue = walletRepository.get();
        SubscriptionOptionsRequest getSubscriptionOptionsPromoInteractorValue =
                getSubscriptionOptionsPromoInteractor.get();
        GetContentDataInteractor getContentDataInteractorValue = getContentDataInteractor.get();
        ImageMapLoader loadImagesInteractorValue = loadImagesInteractor.get();
        PaymentFlowHandler paymentFlowNavigatorValue = paymentFlowNavigator.get();
        PriceFormatter priceFormatterValue = priceFormatter.get();
        StoreAvailabilityChecker inAppSettingsValue = inAppSettings.get();
        // The module check comes first, so a null module fails before any dependency is examined;
        // each following check fails with an exception naming the parameter, such as
        // walletRepository.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentValue, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepositoryValue, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletRepositoryValue, "walletRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSubscriptionOptionsPromoInteractorValue,
                "getSubscriptionOptionsPromoInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentDataInteractorValue, "getContentDataInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadImagesInteractorValue, "loadImagesInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFlowNavigatorValue, "paymentFlowNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatterValue, "priceFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettingsValue, "inAppSettings");
        // walletRepositoryValue is passed last, after inAppSettingsValue, although its provider
        // comes third in the fields; keep this position in step with the factory's parameter list
        // when either side changes.
        return new SelectBundleViewModelFactory(fragmentValue,
                userRepositoryValue,
                getSubscriptionOptionsPromoInteractorValue,
                getContentDataInteractorValue,
                loadImagesInteractorValue,
                paymentFlowNavigatorValue,
                priceFormatterValue,
                inAppSettingsValue,
                walletRepositoryValue);
    }
}
