/*
 * Builds a SubscriptionPaymentViewModelFactory for the subscription payment screen. A
 * PriceFormatterContract module and eight Providers are stored at construction. Each get() fetches
 * one value per Provider in constructor order and checks the module and each value for null. It
 * then passes the eight values, in a different order, to a new
 * SubscriptionPaymentViewModelFactory. A null from any Provider makes get() throw a
 * NullPointerException naming that value before any factory is built.
 */
package app.di4;

import java.util.Objects;

import content.source.ContentSource;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import purchase.ContentListRequest;
import purchase.ExtendedStreamsSupplier;
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import ru.syreno.tv.presentation.payment.SubscriptionPaymentActivity;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import javax.inject.Provider;

public final class SubscriptionPaymentPresenterFactory implements Factory {
    public final Provider<SubscriptionPaymentActivity> activityProvider;
    public final Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider;
    /**
     * Supplies the ExtendedStreamsSupplier passed on as getAllSubscriptionOptionsInteractor.
     */
    public final Provider<ExtendedStreamsSupplier> getAllSubscriptionOptionsInteractorProvider;
    public final Provider<GetContentDataInteractor> getContentDataInteractorProvider;
    /**
     * Supplies the ContentListRequest passed on as getSubscriptionOptionsInteractor.
     */
    public final Provider<ContentListRequest> getSubscriptionOptionsInteractorProvider;
    /**
     * Supplies the StoreAvailabilityChecker passed on as inAppSettings.
     */
    public final Provider<StoreAvailabilityChecker> inAppSettingsProvider;
    /**
     * Typed PriceFormatterContract; a null value makes every get() throw.
     */
    public final PriceFormatterContract module;
    /**
     * Supplies the SubscriptionSource passed on as userRepository.
     */
    public final Provider<SubscriptionSource> userRepositoryProvider;
    /**
     * Supplies the ContentSource passed on as walletRepository.
     */
    public final Provider<ContentSource> walletRepositoryProvider;

    /**
     * Parameter order is the fetch order in get(), not the field declaration order.
     */
    public SubscriptionPaymentPresenterFactory(PriceFormatterContract module, Provider<SubscriptionPaymentActivity> activityProvider, Provider<SubscriptionSource> userRepositoryProvider, Provider<StoreAvailabilityChecker> inAppSettingsProvider, Provider<ContentSource> walletRepositoryProvider, Provider<GetActiveUserSubprofileInteractor> getActiveUserSubprofileInteractorProvider, Provider<ContentListRequest> getSubscriptionOptionsInteractorProvider, Provider<ExtendedStreamsSupplier> getAllSubscriptionOptionsInteractorProvider, Provider<GetContentDataInteractor> getContentDataInteractorProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.getActiveUserSubprofileInteractorProvider = getActiveUserSubprofileInteractorProvider;
        this.getSubscriptionOptionsInteractorProvider = getSubscriptionOptionsInteractorProvider;
        this.getAllSubscriptionOptionsInteractorProvider = getAllSubscriptionOptionsInteractorProvider;
        this.getContentDataInteractorProvider = getContentDataInteractorProvider;
    }

    @Override
    public Object get() {
        PriceFormatterContract module = this.module;
        SubscriptionPaymentActivity activity = this.activityProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettingsProvider.get();
        ContentSource walletRepository = this.walletRepositoryProvider.get();
        GetActiveUserSubprofileInteractor getActiveUserSubprofileInteractor = this.getActiveUserSubprofileInteractorProvider.get();
        ContentListRequest getSubscriptionOptionsInteractor = this.getSubscriptionOptionsInteractorProvider.get();
        ExtendedStreamsSupplier getAllSubscriptionOptionsInteractor = this.getAllSubscriptionOptionsInteractorProvider.get();
        GetContentDataInteractor getContentDataInteractor = this.getContentDataInteractorProvider.get();
        // All eight fetches run before these checks, so the first null value in fetch order is the
        // one reported by name.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(getActiveUserSubprofileInteractor, "getActiveUserSubprofileInteractor");
        Intrinsics.checkNotNullParameter(getSubscriptionOptionsInteractor, "getSubscriptionOptionsInteractor");
        Intrinsics.checkNotNullParameter(getAllSubscriptionOptionsInteractor, "getAllSubscriptionOptionsInteractor");
        Intrinsics.checkNotNullParameter(getContentDataInteractor, "getContentDataInteractor");
        // Argument order differs from fetch order: the values fetched second to fourth
        // (userRepository, inAppSettings, walletRepository) go last, with inAppSettings ahead of
        // userRepository. A new factory is made on every call.
        return new SubscriptionPaymentViewModelFactory(activity, getActiveUserSubprofileInteractor, getSubscriptionOptionsInteractor, getAllSubscriptionOptionsInteractor, getContentDataInteractor, inAppSettings, userRepository, walletRepository);
    }
}
