/*
 * Contract for routing a film purchase, implemented by DefaultPaymentFlowHandler in this document.
 * startPaymentFlow is the usual entry point; in that implementation it chooses between the option
 * chooser and one of the direct payment methods. The other methods open a specific screen
 * directly, and each passes its clearStack flag through to navigation.
 */
package purchase.flow;

import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.CashbackOption;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.SeasonEpisodeModel;

import storecheck.StoreAvailabilityChecker;

public interface PaymentFlowHandler {
    /**
     * The cashback variant of initFilmPayment, which carries a chosen CashbackOption.
     */
    void initCashbackPayment(FilmPurchaseOption filmPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, CashbackOption cashbackOption, FilmReferrer filmReferrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack);

    void initFilmPayment(FilmPurchaseOption filmPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, FilmReferrer filmReferrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack);

    /**
     * The bundle variant, which pairs a subscription option with a promotion discount and may also
     * carry a cashback option.
     */
    void initFilmPaymentWithBundle(FilmPurchaseOption filmPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, SubscriptionOption subscriptionOption, PromotionDiscount promotionDiscount, CashbackOption cashbackOption, FilmReferrer filmReferrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack);

    void selectPurchaseOption(FilmPurchaseOption estPurchaseOption, FilmPurchaseOption tvodPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, String promocode, FilmReferrer filmReferrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack);

    /**
     * In the shown implementation, the store availability checker decides whether bundle discounts
     * are considered at all.
     */
    void startPaymentFlow(StoreAvailabilityChecker inAppSettings, FilmPurchaseOption estPurchaseOption, FilmPurchaseOption tvodPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, String promocode, FilmReferrer referrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack);
}
