/*
 * Builds the view-model factory for the select-purchase-option screen from nine injected values
 * plus a module. The constructor only stores them, and get() resolves each provider once per call
 * and hands the results to a new SelectPurchaseOptionViewModelFactory. The fetch order and the
 * argument order differ, so fields and constructor parameters must be paired by type, not by
 * position.
 */
package app.di.factories;

import app.android.res.PriceFormatter;
import dagger.internal.Factory;
import inject.ValueProvider;
import purchase.FilmOfferLoader;
import app.loaders.PromoImageLoader;
import purchase.flow.PaymentFlowHandler;
import purchase.option.SelectPurchaseOptionFragment;
import ru.syreno.domain.stat.PurchaseStat;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import content.source.ContentSource;

public final class FilmPurchaseFactory implements Factory {
  public final UserProfileModule module;

  public final ValueProvider<SelectPurchaseOptionFragment> fragment;

  public final ValueProvider<FilmOfferLoader> getPurchaseOptionsInteractor;

  public final ValueProvider<SubscriptionSource> userRepository;

  public final ValueProvider<ContentSource> walletRepository;

  public final ValueProvider<PromoImageLoader> loadDiscountIconsInteractor;

  public final ValueProvider<PaymentFlowHandler> paymentFlowNavigator;

  public final ValueProvider<PurchaseStat> filmPaymentStat;

  public final ValueProvider<PriceFormatter> priceFormatter;

  public final ValueProvider<StoreAvailabilityChecker> inAppSettings;

  public FilmPurchaseFactory(UserProfileModule module,
      ValueProvider<SelectPurchaseOptionFragment> fragment,
      ValueProvider<FilmOfferLoader> getPurchaseOptionsInteractor,
      ValueProvider<SubscriptionSource> userRepository,
      ValueProvider<ContentSource> walletRepository,
      ValueProvider<PromoImageLoader> loadDiscountIconsInteractor,
      ValueProvider<PaymentFlowHandler> paymentFlowNavigator, ValueProvider<PurchaseStat> filmPaymentStat,
      ValueProvider<PriceFormatter> priceFormatter, ValueProvider<StoreAvailabilityChecker> inAppSettings) {
    this.module = module;
    this.fragment = fragment;
    this.getPurchaseOptionsInteractor = getPurchaseOptionsInteractor;
    this.userRepository = userRepository;
    this.walletRepository = walletRepository;
    this.loadDiscountIconsInteractor = loadDiscountIconsInteractor;
    this.paymentFlowNavigator = paymentFlowNavigator;
    this.filmPaymentStat = filmPaymentStat;
    this.priceFormatter = priceFormatter;
    this.inAppSettings = inAppSettings;
  }

  @Override
  public Object get() {
    // Each call creates a fresh factory object, and nothing resolved here is cached across calls.
    SelectPurchaseOptionFragment purchaseFragment = fragment.get();
    FilmOfferLoader purchaseOptions = getPurchaseOptionsInteractor.get();
    SubscriptionSource users = userRepository.get();
    ContentSource wallet = walletRepository.get();
    PromoImageLoader discountIcons = loadDiscountIconsInteractor.get();
    PaymentFlowHandler flowNavigator = paymentFlowNavigator.get();
    PurchaseStat paymentStat = filmPaymentStat.get();
    PriceFormatter formatter = priceFormatter.get();
    StoreAvailabilityChecker settings = inAppSettings.get();
    // The subscription and content sources are resolved third and fourth but passed last. The
    // other seven keep their relative order. A new dependency must be placed to match the
    // SelectPurchaseOptionViewModelFactory parameter list, not this method's fetch order.
    return new SelectPurchaseOptionViewModelFactory(purchaseFragment, purchaseOptions, discountIcons, flowNavigator, paymentStat, formatter, settings, users, wallet);
  }
}
