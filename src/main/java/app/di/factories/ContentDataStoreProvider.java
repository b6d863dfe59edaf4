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

/**
 * Produces a new SelectBundleViewModelFactory on every get(). The factory receives the fragment
 * itself along with eight services.
 */
public final class ContentDataStoreProvider implements dagger.internal.Factory {

    public final PaymentFlowModule module;
    public final zk.a_2<SelectBundleFragment> fragment;
    public final zk.a_2<SubscriptionSource> userRepository;
    public final zk.a_2<ContentSource> walletRepository;
    public final zk.a_2<SubscriptionOptionsRequest> getSubscriptionOptionsPromoInteractor;
    public final zk.a_2<GetContentDataInteractor> getContentDataInteractor;
    public final zk.a_2<ImageMapLoader> loadImagesInteractor;
    public final zk.a_2<PaymentFlowHandler> paymentFlowNavigator;
    public final zk.a_2<PriceFormatter> priceFormatter;
    public final zk.a_2<StoreAvailabilityChecker> inAppSettings;

    public ContentDataStoreProvider(PaymentFlowModule module,
                                    zk.a_2<SelectBundleFragment> fragment,
                                    zk.a_2<SubscriptionSource> userRepository,
                                    zk.a_2<ContentSource> walletRepository,
                                    zk.a_2<SubscriptionOptionsRequest> getSubscriptionOptionsPromoInteractor,
                                    zk.a_2<GetContentDataInteractor> getContentDataInteractor,
                                    zk.a_2<ImageMapLoader> loadImagesInteractor,
                                    zk.a_2<PaymentFlowHandler> paymentFlowNavigator,
                                    zk.a_2<PriceFormatter> priceFormatter,
                                    zk.a_2<StoreAvailabilityChecker> inAppSettings) {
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
     * All nine providers are read before the module is checked, so each provider's get() is called
     * even when a later check throws.
     */
    @Override
    public Object get() {
        PaymentFlowModule module = this.module;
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
        // The module is only checked here and is not passed on to the factory.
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
        // The argument order follows the factory constructor, not the field order.
        // walletRepository is fetched fourth but passed last, and the options interactor follows
        // userRepository directly.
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
