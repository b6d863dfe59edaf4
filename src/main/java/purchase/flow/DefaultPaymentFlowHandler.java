/*
 * Routes a film purchase to one of four navigation screens, keyed INIT_FILM_PAYMENT,
 * SELECT_PURCHASE_OPTION, SELECT_BUNDLE and SELECT_CASHBACK, by calling NavigationHelper.navigate
 * on the held Navigator with an ordered argument array. startPaymentFlow is the decision point.
 * With both an est and a tvod option it opens the option chooser. Otherwise pickPurchaseOption
 * inspects the single option and picks, in priority order, a promocode payment, a cashback screen,
 * a bundle screen or a plain payment. Every routing method wraps the raw film id in FilmId and
 * does nothing when the navigator is null; the navigator is the only state kept.
 */
package purchase.flow;

import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.android.res.NavigationHelper;
import app.android.res.Navigator;

import ru.syreno.data.model.DiscountActionType;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.AlternativePaymentWay;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PaymentWay;
import ru.syreno.data.model.content.PromotionCause;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.BundleData;
import ru.syreno.domain.model.CashbackOption;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.model.FilmPurchaseOptions;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.Promocode;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.SeasonEpisodeModel;

import storecheck.StoreAvailabilityChecker;

import util.Checks;

/**
 * Universal payment router
 */
public final class DefaultPaymentFlowHandler implements PaymentFlowHandler {

    /**
     * May be null; each navigation method checks it and skips navigation silently in that case.
     */
    public final Navigator router;

    public DefaultPaymentFlowHandler(Navigator router) {
        this.router = router;
    }

    /**
     * Opens the payment screen with the cashback option placed after the season model.
     * purchaseOption, filmId and cashbackOption must be non-null; the other arguments may be null
     * and are passed through as they are.
     */
    @Override
    public void initCashbackPayment(FilmPurchaseOption purchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, CashbackOption cashbackOption, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        Checks.checkNotNullParameter(purchaseOption, "purchaseOption");
        Checks.checkNotNullParameter(filmId, "filmId");
        Checks.checkNotNullParameter(cashbackOption, "cashbackOption");
        Navigator navigator = this.router;
        if (navigator != null) {
            NavigationHelper.navigate(navigator, "INIT_FILM_PAYMENT", clearStack, false, 0, null, null, new Object[]{purchaseOption, new FilmId(filmId), seasonEpisodeModel, cashbackOption, referrer, fromBlock, purchasePage});
        }
    }

    /**
     * Opens the same screen as initCashbackPayment but with no extra payment detail.
     * pickPurchaseOption uses it as the fallback when no promocode, wallet or bundle case applies.
     */
    @Override
    public void initFilmPayment(FilmPurchaseOption purchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        Checks.checkNotNullParameter(purchaseOption, "purchaseOption");
        Checks.checkNotNullParameter(filmId, "filmId");
        Navigator navigator = this.router;
        if (navigator != null) {
            NavigationHelper.navigate(navigator, "INIT_FILM_PAYMENT", clearStack, false, 0, null, null, new Object[]{purchaseOption, new FilmId(filmId), seasonEpisodeModel, referrer, fromBlock, purchasePage});
        }
    }

    /**
     * Combines the subscription option and the discount into one BundleData argument, so the
     * payment screen receives the bundle as a single item. cashbackOption is not checked and may
     * still be null.
     */
    @Override
    public void initFilmPaymentWithBundle(FilmPurchaseOption purchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, SubscriptionOption subscriptionOption, PromotionDiscount discount, CashbackOption cashbackOption, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        Checks.checkNotNullParameter(purchaseOption, "purchaseOption");
        Checks.checkNotNullParameter(filmId, "filmId");
        Checks.checkNotNullParameter(subscriptionOption, "subscriptionOption");
        Checks.checkNotNullParameter(discount, "discount");
        Navigator navigator = this.router;
        if (navigator != null) {
            NavigationHelper.navigate(navigator, "INIT_FILM_PAYMENT", clearStack, false, 0, null, null, new Object[]{purchaseOption, new FilmId(filmId), seasonEpisodeModel, new BundleData(subscriptionOption, discount), cashbackOption, referrer, fromBlock, purchasePage});
        }
    }

    /**
     * Both purchase options are required; they are paired into FilmPurchaseOptions so the chooser
     * screen receives them together.
     */
    @Override
    public void selectPurchaseOption(FilmPurchaseOption estPurchaseOption, FilmPurchaseOption tvodPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, String promocode, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        Checks.checkNotNullParameter(estPurchaseOption, "estPurchaseOption");
        Checks.checkNotNullParameter(tvodPurchaseOption, "tvodPurchaseOption");
        Checks.checkNotNullParameter(filmId, "filmId");
        Navigator navigator = this.router;
        if (navigator != null) {
            // A null promocode is passed as a null slot rather than dropped, which keeps the later
            // arguments at the same positions.
            NavigationHelper.navigate(navigator, "SELECT_PURCHASE_OPTION", clearStack, false, 0, null, null, new Object[]{new FilmPurchaseOptions(estPurchaseOption, tvodPurchaseOption), new FilmId(filmId), seasonEpisodeModel, promocode == null ? null : new Promocode(promocode), referrer, fromBlock, purchasePage});
        }
    }

    /**
     * When neither option is given, no branch runs and no navigation happens.
     */
    @Override
    public void startPaymentFlow(StoreAvailabilityChecker inAppSettings, FilmPurchaseOption estPurchaseOption, FilmPurchaseOption tvodPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, String promocode, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        Checks.checkNotNullParameter(inAppSettings, "inAppSettings");
        Checks.checkNotNullParameter(filmId, "filmId");
        // True only when estPurchaseOption is non-null. If tvodPurchaseOption is also present, the
        // user must choose, so the single-option logic below is skipped.
        if ((estPurchaseOption != null ? 1 : null) != null) {
            if (!(tvodPurchaseOption == null)) {
                selectPurchaseOption(estPurchaseOption, tvodPurchaseOption, filmId, seasonEpisodeModel, promocode, referrer, fromBlock, purchasePage, clearStack);
                return;
            }
        }
        // At this point at most one option is non-null, so exactly one of these branches applies
        // whenever any option exists.
        if (estPurchaseOption != null) {
            pickPurchaseOption(inAppSettings, estPurchaseOption, filmId, seasonEpisodeModel, promocode, referrer, fromBlock, purchasePage, clearStack);
        } else if (tvodPurchaseOption != null) {
            pickPurchaseOption(inAppSettings, tvodPurchaseOption, filmId, seasonEpisodeModel, promocode, referrer, fromBlock, purchasePage, clearStack);
        }
    }

    /**
     * Decides the payment path for a single purchase option and is meant to be called on the UI
     * thread. The order of checks below sets the priority: a supplied promocode wins, then a
     * wallet payment way with no requirements, then the cheapest eligible bundle discount, then a
     * plain payment.
     */
    @UiThread
    public final void pickPurchaseOption(StoreAvailabilityChecker inAppSettings, FilmPurchaseOption filmPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, String promocode, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        PromotionDiscount promotionDiscount;
        List<AlternativePaymentWay> alternativePaymentWays = filmPurchaseOption.getAlternativePaymentWays();
        AlternativePaymentWay alternativePaymentWay = null;
        if (alternativePaymentWays != null) {
            // first way that pays through the wallet
            for (AlternativePaymentWay way : alternativePaymentWays) {
                if (way.getPaymentWay() == PaymentWay.YANDEX_WALLET) {
                    alternativePaymentWay = way;
                    break;
                }
            }
        }
        // Bundle discounts are searched only when the store check reports the store as
        // unavailable. When the store is available, promotionDiscount stays null and the bundle
        // branch can never be taken.
        if (inAppSettings.isStoreAvailable()) {
            promotionDiscount = null;
        } else {
            List<PromotionDiscount> promotionDiscounts = filmPurchaseOption.getPromotionDiscounts();
            if (promotionDiscounts != null) {
                ArrayList<PromotionDiscount> arrayList = new ArrayList<>();
                for (PromotionDiscount candidate : promotionDiscounts) {
                    // A discount qualifies only if its cause is a bundle, its action is a discount
                    // or cashback, and it has both a block id and a promo id; all other discounts
                    // are ignored.
                    if (candidate.getReason().getCause() == PromotionCause.BUNDLE && (candidate.getActionType() == DiscountActionType.DISCOUNT || candidate.getActionType() == DiscountActionType.CASH_BACK) && candidate.getBlockId() != null && candidate.getPromoId() != null) {
                        arrayList.add(candidate);
                    }
                }
                // picks the bundle discount with the lowest price details
                Iterator<PromotionDiscount> iterator = arrayList.iterator();
                // An empty filtered list leaves promotionDiscount null.
                if (iterator.hasNext()) {
                    PromotionDiscount cheapest = iterator.next();
                    if (iterator.hasNext()) {
                        PriceDetails priceDetails = cheapest.getPriceDetails();
                        do {
                            PromotionDiscount next = iterator.next();
                            PriceDetails nextPriceDetails = next.getPriceDetails();
                            // Relies on PriceDetails being Comparable. The strict greater-than
                            // keeps the earlier entry on ties: prices compared as 300, 200, 200
                            // select the second discount, not the third.
                            if (((Comparable) priceDetails).compareTo(nextPriceDetails) > 0) {
                                priceDetails = nextPriceDetails;
                                cheapest = next;
                            }
                        } while (iterator.hasNext());
                    }
                    promotionDiscount = cheapest;
                } else {
                    promotionDiscount = null;
                }
            } else {
                promotionDiscount = null;
            }
        }
        // A non-null promocode takes precedence even if a wallet way or a bundle discount was
        // found.
        if (promocode != null) {
            initPromocodePayment(filmPurchaseOption, filmId, seasonEpisodeModel, promocode, referrer, fromBlock, purchasePage, clearStack);
        } else if (alternativePaymentWay != null && alternativePaymentWay.getRequirements().isEmpty()) {
            selectCashback(filmPurchaseOption, filmId, seasonEpisodeModel, referrer, fromBlock, purchasePage, clearStack);
        } else if (promotionDiscount != null) {
            selectBundle(filmPurchaseOption, filmId, seasonEpisodeModel, promotionDiscount, referrer, fromBlock, purchasePage, clearStack);
        } else {
            initFilmPayment(filmPurchaseOption, filmId, seasonEpisodeModel, referrer, fromBlock, purchasePage, clearStack);
        }
    }

    /**
     * Sends the payment screen a Promocode wrapper in the slot where other variants pass cashback
     * or bundle data. promocode is expected to be non-null, since pickPurchaseOption calls this
     * only after checking it.
     */
    public void initPromocodePayment(FilmPurchaseOption purchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, String promocode, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        Checks.checkNotNullParameter(filmId, "filmId");
        Navigator navigator = this.router;
        if (navigator != null) {
            NavigationHelper.navigate(navigator, "INIT_FILM_PAYMENT", clearStack, false, 0, null, null, new Object[]{purchaseOption, new FilmId(filmId), seasonEpisodeModel, new Promocode(promocode), referrer, fromBlock, purchasePage});
        }
    }

    /**
     * Opens the bundle screen with the discount chosen by pickPurchaseOption, using the same
     * argument layout as the payment screen with the discount in the fourth position.
     */
    public void selectBundle(FilmPurchaseOption purchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, PromotionDiscount promotionDiscount, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        Checks.checkNotNullParameter(filmId, "filmId");
        Navigator navigator = this.router;
        if (navigator != null) {
            NavigationHelper.navigate(navigator, "SELECT_BUNDLE", clearStack, false, 0, null, null, new Object[]{purchaseOption, new FilmId(filmId), seasonEpisodeModel, promotionDiscount, referrer, fromBlock, purchasePage});
        }
    }

    /**
     * Opens the cashback screen with the same arguments as a plain payment; unlike
     * initCashbackPayment, no cashback option is passed.
     */
    public void selectCashback(FilmPurchaseOption purchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack) {
        Checks.checkNotNullParameter(filmId, "filmId");
        Navigator navigator = this.router;
        if (navigator != null) {
            NavigationHelper.navigate(navigator, "SELECT_CASHBACK", clearStack, false, 0, null, null, new Object[]{purchaseOption, new FilmId(filmId), seasonEpisodeModel, referrer, fromBlock, purchasePage});
        }
    }
}
