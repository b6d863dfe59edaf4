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

/**
 * Builds FilmPaymentMethodsViewModel directly rather than through ViewModelProvider. Every get()
 * call therefore creates a new instance, and nothing in this class keeps it in a ViewModelStore.
 */
public final class PaymentViewModelProvider implements dagger.internal.Factory {
    public final PaymentModule module;
    public final zk.a_2<FilmPaymentMethodsFragment> fragmentProvider;
    /**
     * This field and the next share the type ItemMatcher. Only their position tells them apart,
     * both in the constructor and in the FilmPaymentMethodsViewModel call. Swapping them compiles
     * without error.
     */
    public final zk.a_2<ItemMatcher> paymentMethodFilterProvider;
    public final zk.a_2<ItemMatcher> bundlePaymentMethodFilterProvider;
    public final zk.a_2<GetPaymentCardsInteractor> getPaymentCardsInteractorProvider;
    public final zk.a_2<FilmPurchaseInteractor> createFilmPurchaseOrderInteractorProvider;
    public final zk.a_2<CreateBundlePurchaseOrderInteractor> createBundlePurchaseOrderInteractorProvider;
    public final zk.a_2<PurchaseOrderRequest> sendFilmPurchaseAnalyticsInteractorProvider;
    public final zk.a_2<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider;
    public final zk.a_2<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider;
    public final zk.a_2<PurchaseReceiptRequest> cancelFilmPurchaseOrderInteractorProvider;
    public final zk.a_2<PromocodeActivator> activateFilmPromocodeInteractorProvider;
    public final zk.a_2<WalletPurchaseFetcher> activateCashbackInteractorProvider;
    public final zk.a_2<PaymentInfoLoader> execFilmPaymentInteractorProvider;
    public final zk.a_2<PaymentInfoRequest> execBundlePaymentInteractorProvider;
    public final zk.a_2<PaymentMethodSorter> paymentMethodSorterProvider;
    public final zk.a_2<PurchaseStat> filmPaymentStatProvider;
    public final zk.a_2<PaymentFlowHandler> paymentFlowNavigatorProvider;
    public final zk.a_2<PriceFormatter> priceFormatterProvider;
    public final zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider;

    /**
     * Holders are stored as given. None is read until get() runs, so building this object fetches
     * no dependency.
     */
    public PaymentViewModelProvider(PaymentModule module,
            zk.a_2<FilmPaymentMethodsFragment> fragmentProvider,
            zk.a_2<ItemMatcher> paymentMethodFilterProvider,
            zk.a_2<ItemMatcher> bundlePaymentMethodFilterProvider,
            zk.a_2<GetPaymentCardsInteractor> getPaymentCardsInteractorProvider,
            zk.a_2<FilmPurchaseInteractor> createFilmPurchaseOrderInteractorProvider,
            zk.a_2<CreateBundlePurchaseOrderInteractor> createBundlePurchaseOrderInteractorProvider,
            zk.a_2<PurchaseOrderRequest> sendFilmPurchaseAnalyticsInteractorProvider,
            zk.a_2<PurchaseMetadataRequest> checkFilmPurchaseOrderInteractorProvider,
            zk.a_2<TemplateFetchRequest> checkBundlePurchaseOrderInteractorProvider,
            zk.a_2<PurchaseReceiptRequest> cancelFilmPurchaseOrderInteractorProvider,
            zk.a_2<PromocodeActivator> activateFilmPromocodeInteractorProvider,
            zk.a_2<WalletPurchaseFetcher> activateCashbackInteractorProvider,
            zk.a_2<PaymentInfoLoader> execFilmPaymentInteractorProvider,
            zk.a_2<PaymentInfoRequest> execBundlePaymentInteractorProvider,
            zk.a_2<PaymentMethodSorter> paymentMethodSorterProvider,
            zk.a_2<PurchaseStat> filmPaymentStatProvider,
            zk.a_2<PaymentFlowHandler> paymentFlowNavigatorProvider,
            zk.a_2<PriceFormatter> priceFormatterProvider,
            zk.a_2<StoreAvailabilityChecker> inAppSettingsProvider) {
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
        // All nineteen holders are read before any check runs, so a failing check still leaves
        // every dependency already fetched.
        FilmPaymentMethodsFragment fragment = fragmentProvider.get();
        // The first ItemMatcher fills the paymentMethodFilter slot and the second fills
        // bundlePaymentMethodFilter. Keep this pairing if either holder changes.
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
        // Each value is passed with a label equal to its local variable name, not its type name.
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
        // Argument order must follow the FilmPaymentMethodsViewModel constructor exactly. The two
        // ItemMatcher values are the only same-typed pair, so a swap there would compile
        // unnoticed. A misplaced argument of any other type fails to compile. Adding a dependency
        // means adding a field, a constructor parameter, a read, a check and an argument, all kept
        // in matching order.
        return new FilmPaymentMethodsViewModelFactory(fragment, paymentMethodFilter, bundlePaymentMethodFilter, getPaymentCardsInteractor, createFilmPurchaseOrderInteractor, createBundlePurchaseOrderInteractor, sendFilmPurchaseAnalyticsInteractor, checkFilmPurchaseOrderInteractor, checkBundlePurchaseOrderInteractor, cancelFilmPurchaseOrderInteractor, activateFilmPromocodeInteractor, activateCashbackInteractor, execFilmPaymentInteractor, execBundlePaymentInteractor, paymentMethodSorter, filmPaymentStat, paymentFlowNavigator, priceFormatter, inAppSettings);
    }
}
