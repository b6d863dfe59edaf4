/*
 * A static helper that fills in the default for startPaymentFlow's clearStack parameter from a bit
 * mask. It then forwards every other argument unchanged to the given PaymentFlowHandler. Only the
 * clearStack bit is examined, and other bits in the mask have no effect.
 */
package purchase.flow;

import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.SeasonEpisodeModel;

import storecheck.StoreAvailabilityChecker;

public final class PaymentFlowKt {
    public static void startPaymentFlow$default(PaymentFlowHandler paymentFlowHandler, StoreAvailabilityChecker storeAvailabilityChecker, FilmPurchaseOption estPurchaseOption, FilmPurchaseOption tvodPurchaseOption, String filmId, SeasonEpisodeModel seasonEpisodeModel, String promocode, FilmReferrer filmReferrer, FromBlock fromBlock, PurchasePage purchasePage, boolean clearStack, int mask, Object superCall) {
        // A non-null superCall means a super call with default arguments was requested, which this
        // helper rejects by throwing.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startPaymentFlow");
        }
        // bit 9 of the mask means clearStack was omitted and defaults to false
        paymentFlowHandler.startPaymentFlow(storeAvailabilityChecker, estPurchaseOption, tvodPurchaseOption, filmId, seasonEpisodeModel, promocode, filmReferrer, fromBlock, purchasePage, (mask & 512) != 0 ? false : clearStack);
    }
}
