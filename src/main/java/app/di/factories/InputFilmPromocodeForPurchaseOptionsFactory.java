/*
 * Builds a PromocodeViewModelFactory2 for the film promocode purchase-options fragment. Each get()
 * pulls the fragment and six collaborators from their providers, null-checks them and passes them
 * to a new factory. Nothing is stored between calls, so each get() returns a fresh factory over
 * whatever the providers give at that moment. The EmptyModuleB field takes part only in a null
 * check.
 */
package app.di.factories;

import java.util.Objects;

import content.source.ContentSource;
import dagger.internal.Factory;
import purchase.FilmOfferLoader;
import purchase.flow.PaymentFlowHandler;
import ru.syreno.domain.stat.PurchaseStat;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeForPurchaseOptionsFragment;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

public final class InputFilmPromocodeForPurchaseOptionsFactory implements Factory {
    public final EmptyModuleB module;
    public final javax.inject.Provider<InputFilmPromocodeForPurchaseOptionsFragment> fragmentProvider;
    /**
     * Field names do not follow the provided types: userRepositoryProvider yields a
     * SubscriptionSource and walletRepositoryProvider a ContentSource, and get() uses them by
     * type.
     */
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<ContentSource> walletRepositoryProvider;
    public final javax.inject.Provider<FilmOfferLoader> getPurchaseOptionsInteractorProvider;
    public final javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigatorProvider;
    public final javax.inject.Provider<PurchaseStat> filmPaymentStatProvider;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    public InputFilmPromocodeForPurchaseOptionsFactory(EmptyModuleB module, javax.inject.Provider<InputFilmPromocodeForPurchaseOptionsFragment> fragmentProvider, javax.inject.Provider<SubscriptionSource> userRepositoryProvider, javax.inject.Provider<ContentSource> walletRepositoryProvider, javax.inject.Provider<FilmOfferLoader> getPurchaseOptionsInteractorProvider, javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigatorProvider, javax.inject.Provider<PurchaseStat> filmPaymentStatProvider, javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.getPurchaseOptionsInteractorProvider = getPurchaseOptionsInteractorProvider;
        this.paymentFlowNavigatorProvider = paymentFlowNavigatorProvider;
        this.filmPaymentStatProvider = filmPaymentStatProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
    }

    @Override
    public Object get() {
        EmptyModuleB emptyModuleB = this.module;
        // All seven providers are called before any check, so a failing check still leaves every
        // provider invoked once.
        InputFilmPromocodeForPurchaseOptionsFragment inputFilmPromocodeForPurchaseOptionsFragment = this.fragmentProvider.get();
        SubscriptionSource subscriptionSource = this.userRepositoryProvider.get();
        ContentSource contentSource = this.walletRepositoryProvider.get();
        FilmOfferLoader filmOfferLoader = this.getPurchaseOptionsInteractorProvider.get();
        PaymentFlowHandler paymentFlowHandler = this.paymentFlowNavigatorProvider.get();
        PurchaseStat purchaseStat = this.filmPaymentStatProvider.get();
        StoreAvailabilityChecker storeAvailabilityChecker = this.inAppSettingsProvider.get();
        // A null module throws NullPointerException first; each check after it throws on a null
        // value and names the label passed with it.
        Objects.requireNonNull(emptyModuleB);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputFilmPromocodeForPurchaseOptionsFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentSource, "walletRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmOfferLoader, "getPurchaseOptionsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFlowHandler, "paymentFlowNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseStat, "filmPaymentStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAvailabilityChecker, "inAppSettings");
        // Constructor order differs from fetch order. The fragment, offer loader, payment flow
        // handler, store checker and stat come first, followed by the SubscriptionSource and
        // ContentSource, which were fetched second and third. Any change to
        // PromocodeViewModelFactory2's parameter list must be mirrored here by position.
        return new PromocodeViewModelFactory2(inputFilmPromocodeForPurchaseOptionsFragment, filmOfferLoader, paymentFlowHandler, storeAvailabilityChecker, purchaseStat, subscriptionSource, contentSource);
    }
}
