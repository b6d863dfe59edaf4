/*
 * Builds an InputFilmPromocodeViewModelFactory2 for an InputFilmPromocodeFragment from nine
 * injected values. The PromocodeInputModule and nine providers are fixed at construction. Each
 * get() call resolves every provider, checks the module and all nine values for null, and passes
 * them to a new factory object, with the fragment first and the two repositories last.
 */
package app.di.factories;

import content.source.ContentSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import purchase.FilmPurchaseInteractor;
import purchase.PromocodeActivator;
import purchase.PromocodePurchaseRequest;
import purchase.PurchaseOrderRequest;
import ru.syreno.domain.stat.PurchaseStat;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeFragment;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

public final class FilmPromocodeFactory implements Factory {
    /**
     * Not used beyond the null check in get().
     */
    public final PromocodeInputModule module;
    public final Provider<InputFilmPromocodeFragment> fragmentProvider;
    public final Provider<SubscriptionSource> userRepositoryProvider;
    public final Provider<ContentSource> walletRepositoryProvider;
    public final Provider<FilmPurchaseInteractor> createFilmPurchaseOrderInteractorProvider;
    public final Provider<PurchaseOrderRequest> sendFilmPurchaseAnalyticsInteractorProvider;
    public final Provider<PromocodePurchaseRequest> checkFilmPromocodeInteractorProvider;
    public final Provider<PromocodeActivator> activateFilmPromocodeInteractorProvider;
    public final Provider<StoreAvailabilityChecker> inAppSettingsProvider;
    public final Provider<PurchaseStat> filmPaymentStatProvider;

    /**
     * Only stores the module and providers; resolving and checking happen in get().
     */
    public FilmPromocodeFactory(PromocodeInputModule module, Provider<InputFilmPromocodeFragment> fragmentProvider, Provider<SubscriptionSource> userRepositoryProvider, Provider<ContentSource> walletRepositoryProvider, Provider<FilmPurchaseInteractor> createFilmPurchaseOrderInteractorProvider, Provider<PurchaseOrderRequest> sendFilmPurchaseAnalyticsInteractorProvider, Provider<PromocodePurchaseRequest> checkFilmPromocodeInteractorProvider, Provider<PromocodeActivator> activateFilmPromocodeInteractorProvider, Provider<StoreAvailabilityChecker> inAppSettingsProvider, Provider<PurchaseStat> filmPaymentStatProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.createFilmPurchaseOrderInteractorProvider = createFilmPurchaseOrderInteractorProvider;
        this.sendFilmPurchaseAnalyticsInteractorProvider = sendFilmPurchaseAnalyticsInteractorProvider;
        this.checkFilmPromocodeInteractorProvider = checkFilmPromocodeInteractorProvider;
        this.activateFilmPromocodeInteractorProvider = activateFilmPromocodeInteractorProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
        this.filmPaymentStatProvider = filmPaymentStatProvider;
    }

    @Override
    public Object get() {
        PromocodeInputModule module = this.module;
        // Providers are resolved in field order, all before the checks, so a provider failure is
        // raised before any null check runs.
        InputFilmPromocodeFragment fragment = this.fragmentProvider.get();
        SubscriptionSource userRepository = this.userRepositoryProvider.get();
        ContentSource walletRepository = this.walletRepositoryProvider.get();
        FilmPurchaseInteractor createFilmPurchaseOrderInteractor = this.createFilmPurchaseOrderInteractorProvider.get();
        PurchaseOrderRequest sendFilmPurchaseAnalyticsInteractor = this.sendFilmPurchaseAnalyticsInteractorProvider.get();
        PromocodePurchaseRequest checkFilmPromocodeInteractor = this.checkFilmPromocodeInteractorProvider.get();
        PromocodeActivator activateFilmPromocodeInteractor = this.activateFilmPromocodeInteractorProvider.get();
        StoreAvailabilityChecker inAppSettings = this.inAppSettingsProvider.get();
        PurchaseStat filmPaymentStat = this.filmPaymentStatProvider.get();
        // getClass() here only throws NullPointerException when the module is null; its result is
        // ignored.
        module.getClass();
        // Each check throws when the value is null, with the given parameter name in its message.
        // All nine resolved values are checked, the fragment included.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(createFilmPurchaseOrderInteractor, "createFilmPurchaseOrderInteractor");
        Intrinsics.checkNotNullParameter(sendFilmPurchaseAnalyticsInteractor, "sendFilmPurchaseAnalyticsInteractor");
        Intrinsics.checkNotNullParameter(checkFilmPromocodeInteractor, "checkFilmPromocodeInteractor");
        Intrinsics.checkNotNullParameter(activateFilmPromocodeInteractor, "activateFilmPromocodeInteractor");
        Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        Intrinsics.checkNotNullParameter(filmPaymentStat, "filmPaymentStat");
        // The argument order is not the field order. It is the fragment, then the four purchase
        // and promo code objects, then filmPaymentStat, inAppSettings, userRepository and
        // walletRepository. Keep this order when adding a dependency, and place the new value
        // where the constructor expects it.
        return new InputFilmPromocodeViewModelFactory2(fragment, createFilmPurchaseOrderInteractor, sendFilmPurchaseAnalyticsInteractor, checkFilmPromocodeInteractor, activateFilmPromocodeInteractor, filmPaymentStat, inAppSettings, userRepository, walletRepository);
    }
}
