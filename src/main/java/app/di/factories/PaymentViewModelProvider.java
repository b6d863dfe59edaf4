/*
 * Dagger factory for the film payment methods screen. Each get() resolves the fragment and
 * eighteen purchase-related dependencies: payment method filters, card loading, order creation,
 * checking and cancellation, promocode and cashback activation, payment execution, sorting, stats,
 * flow handling, price formatting and store availability. It checks every one for null and passes
 * all of them in a single call to a new FilmPaymentMethodsViewModelFactory. Nothing is cached, so
 * each call resolves every provider again and builds a separate factory.
 */
package app.di.factories;

import app.android.res.PaymentMethodSorter;
import app.android.res.PriceFormatter;
import player2.ItemMatcher;
import ru.syreno.data.interactor.GetPaymentCardsInteractor;
import ru.syreno.domain.stat.PurchaseStat;
import purchase.FilmPurchaseInteractor;
import purchase.CreateBundlePurchaseOrderInteractor;
import purchase.PurchaseOrderRequest;
import purchase.PurchaseMetadataRequest;
import purchase.TemplateFetchRequest;
import purchase.PurchaseReceiptRequest;
import purchase.PromocodeActivator;
import purchase.WalletPurchaseFetcher;
import purchase.PaymentInfoLoader;
import purchase.PaymentInfoRequest;
import purchase.flow.PaymentFlowHandler;
import storecheck.StoreAvailabilityChecker;
import app.tv.ui.FilmPaymentMethodsFragment;

public final class PaymentViewModelProvider implements dagger.internal.Factory {
    public final PaymentModule module;
    public final javax.inject.Provider<FilmPaymentMethodsFragment> fragmentProvider;
    /**
     * This provider and the next both yield ItemMatcher. Only their position tells them apart, in
     * the constructor, in get() and in the final call. Swapping the two would still compile and
     * would silently exchange the film and bundle filters.
     */
    public final javax.inject.Provider<ItemMatcher> paymentMethodFilterProvider;
    public final javax.inject.Provider<ItemMatcher> bundlePaymentMethodFilterProvider;
    public final javax.inject.Provider<GetPaymentCardsInteractor> getPaymentCardsInteractorProvider;
    /**
     * The film and bundle flows each get their own provider for order creation, order checking and
     * payment execution. Analytics sending, cancellation, promocode and cashback activation appear
     * once, under film or general names.
     */
    public final javax.inject.Provider<FilmPurchaseInteractor> createFilmPurchaseOrderInteractorProvider;
    public final javax.inject.Provider<CreateBundlePurchaseOrderInteractor> createBundlePurchaseOrderInteractorProvider;
    public final javax.inject.Provider<PurchaseOrderRequest> sendFilmPurchaseAnalyticsInteractorProvider;
    public final javax.inject.Provider<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider;
    public final javax.inject.Provider<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider;
    public final javax.inject.Provider<PurchaseReceiptRequest> cancelFilmPurchaseOrderInteractorProvider;
    public final javax.inject.Provider<PromocodeActivator> activateFilmPromocodeInteractorProvider;
    public final javax.inject.Provider<WalletPurchaseFetcher> activateCashbackInteractorProvider;
    public final javax.inject.Provider<PaymentInfoLoader> execFilmPaymentInteractorProvider;
    public final javax.inject.Provider<PaymentInfoRequest> execBundlePaymentInteractorProvider;
    /**
     * Sorting, stats, flow handling, price formatting and store availability are shared concerns
     * rather than film or bundle steps.
     */
    public final javax.inject.Provider<PaymentMethodSorter> paymentMethodSorterProvider;
    public final javax.inject.Provider<PurchaseStat> filmPaymentStatProvider;
    public final javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigatorProvider;
    public final javax.inject.Provider<PriceFormatter> priceFormatterProvider;
    public final javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * The parameters are stored as given, in the same order as the fields. get() reads them in
     * that order and the final constructor call also follows it, so a new dependency is easiest to
     * keep consistent when it is added at the same position in all four places.
     */
    public PaymentViewModelProvider(PaymentModule module,
            javax.inject.Provider<FilmPaymentMethodsFragment> fragmentProvider,
            javax.inject.Provider<ItemMatcher> paymentMethodFilterProvider,
            javax.inject.Provider<ItemMatcher> bundlePaymentMethodFilterProvider,
            javax.inject.Provider<GetPaymentCardsInteractor> getPaymentCardsInteractorProvider,
            javax.inject.Provider<FilmPurchaseInteractor> createFilmPurchaseOrderInteractorProvider,
            javax.inject.Provider<CreateBundlePurchaseOrderInteractor> createBundlePurchaseOrderInteractorProvider,
            javax.inject.Provider<PurchaseOrderRequest> sendFilmPurchaseAnalyticsInteractorProvider,
            javax.inject.Provider<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider,
            javax.inject.Provider<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider,
            javax.inject.Provider<PurchaseReceiptRequest> cancelFilmPurchaseOrderInteractorProvider,
            javax.inject.Provider<PromocodeActivator> activateFilmPromocodeInteractorProvider,
            javax.inject.Provider<WalletPurchaseFetcher> activateCashbackInteractorProvider,
            javax.inject.Provider<PaymentInfoLoader> execFilmPaymentInteractorProvider,
            javax.inject.Provider<PaymentInfoRequest> execBundlePaymentInteractorProvider,
            javax.inject.Provider<PaymentMethodSorter> paymentMethodSorterProvider,
            javax.inject.Provider<PurchaseStat> filmPaymentStatProvider,
            javax.inject.Provider<PaymentFlowHandler> paymentFlowNavigatorProvider,
            javax.inject.Provider<PriceFormatter> priceFormatterProvider,
            javax.inject.Provider<StoreAvailabilityChecker> inAppSettingsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.paymentMethodFilterProvider = paymentMethodFilterProvider;
        this.bundlePaymentMethodFilterProvider = bundlePaymentMethodFilterProvider;
        this.getPaymentCardsInteractorProvider = getPaymentCardsInteractorProvider;
        this.createFilmPurchaseOrderInteractorProvider = createFilmPurchaseOrderInteractorProvider;
        this.createBundlePurchaseOrderInteractorProvider = createBundlePurchaseOrderInteractorProvider;
        this.sendFilmPurchaseAnalyticsInteractorProvider = sendFilmPurchaseAnalyticsInteractorProvider;
        this.checkFilmPurchaseOrderInteractorProvider = checkFilmPurchaseOrderInteractorProvider;
        this.checkBundlePurchaseOrderInteractorProvider = checkBundlePurchaseOrderInteractorProvider;
        this.cancelFilmPurchaseOrderInteractorProvider = cancelFilmPurchaseOrderInteractorProvider;
        this.activateFilmPromocodeInteractorProvider = activateFilmPromocodeInteractorProvider;
        this.activateCashbackInteractorProvider = activateCashbackInteractorProvider;
        this.execFilmPaymentInteractorProvider = execFilmPaymentInteractorProvider;
        this.execBundlePaymentInteractorProvider = execBundlePaymentInteractorProvider;
        this.paymentMethodSorterProvider = paymentMethodSorterProvider;
        this.filmPaymentStatProvider = filmPaymentStatProvider;
        this.paymentFlowNavigatorProvider = paymentFlowNavigatorProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.inAppSettingsProvider = inAppSettingsProvider;
    }

    @Override
    public Object get() {
        // All nineteen providers are resolved one after another before any validation. Any work a
        // provider does when resolving therefore happens even if a later value turns out to be
        // null.
        FilmPaymentMethodsFragment fragment = fragmentProvider.get();
        ItemMatcher paymentMethodFilter = paymentMethodFilterProvider.get();
        ItemMatcher bundlePaymentMethodFilter = bundlePaymentMethodFilterProvider.get();
        GetPaymentCardsInteractor getPaymentCardsInteractor = getPaymentCardsInteractorProvider.get();
        FilmPurchaseInteractor createFilmPurchaseOrderInteractor = createFilmPurchaseOrderInteractorProvider.get();
        CreateBundlePurchaseOrderInteractor createBundlePurchaseOrderInteractor = createBundlePurchaseOrderInteractorProvider.get();
        PurchaseOrderRequest sendFilmPurchaseAnalyticsInteractor = sendFilmPurchaseAnalyticsInteractorProvider.get();
        PurchaseMetadataRequest checkFilmPurchaseOrderInteractor = checkFilmPurchaseOrderInteractorProvider.get();
        TemplateFetchRequest checkBundlePurchaseOrderInteractor = checkBundlePurchaseOrderInteractorProvider.get();
        PurchaseReceiptRequest cancelFilmPurchaseOrderInteractor = cancelFilmPurchaseOrderInteractorProvider.get();
        PromocodeActivator activateFilmPromocodeInteractor = activateFilmPromocodeInteractorProvider.get();
        WalletPurchaseFetcher activateCashbackInteractor = activateCashbackInteractorProvider.get();
        PaymentInfoLoader execFilmPaymentInteractor = execFilmPaymentInteractorProvider.get();
        PaymentInfoRequest execBundlePaymentInteractor = execBundlePaymentInteractorProvider.get();
        PaymentMethodSorter paymentMethodSorter = paymentMethodSorterProvider.get();
        PurchaseStat filmPaymentStat = filmPaymentStatProvider.get();
        PaymentFlowHandler paymentFlowNavigator = paymentFlowNavigatorProvider.get();
        PriceFormatter priceFormatter = priceFormatterProvider.get();
        StoreAvailabilityChecker inAppSettings = inAppSettingsProvider.get();
        // Each value is checked in resolution order, and the message uses the local variable's
        // name, so a failure points directly at the dependency that came back null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethodFilter, "paymentMethodFilter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundlePaymentMethodFilter, "bundlePaymentMethodFilter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPaymentCardsInteractor, "getPaymentCardsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFilmPurchaseOrderInteractor, "createFilmPurchaseOrderInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createBundlePurchaseOrderInteractor, "createBundlePurchaseOrderInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendFilmPurchaseAnalyticsInteractor, "sendFilmPurchaseAnalyticsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkFilmPurchaseOrderInteractor, "checkFilmPurchaseOrderInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkBundlePurchaseOrderInteractor, "checkBundlePurchaseOrderInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cancelFilmPurchaseOrderInteractor, "cancelFilmPurchaseOrderInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activateFilmPromocodeInteractor, "activateFilmPromocodeInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activateCashbackInteractor, "activateCashbackInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(execFilmPaymentInteractor, "execFilmPaymentInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(execBundlePaymentInteractor, "execBundlePaymentInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethodSorter, "paymentMethodSorter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPaymentStat, "filmPaymentStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFlowNavigator, "paymentFlowNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
        // The arguments follow field order exactly, fragment first and inAppSettings last. Most
        // types are distinct, so a misplaced argument usually fails to compile. The two
        // ItemMatcher filters are the exception, since swapping them compiles and changes
        // behaviour.
        return new FilmPaymentMethodsViewModelFactory(fragment, paymentMethodFilter, bundlePaymentMethodFilter, getPaymentCardsInteractor, createFilmPurchaseOrderInteractor, createBundlePurchaseOrderInteractor, sendFilmPurchaseAnalyticsInteractor, checkFilmPurchaseOrderInteractor, checkBundlePurchaseOrderInteractor, cancelFilmPurchaseOrderInteractor, activateFilmPromocodeInteractor, activateCashbackInteractor, execFilmPaymentInteractor, execBundlePaymentInteractor, paymentMethodSorter, filmPaymentStat, paymentFlowNavigator, priceFormatter, inAppSettings);
    }
}
