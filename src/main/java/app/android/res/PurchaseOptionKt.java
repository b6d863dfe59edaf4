/*
 * Picks promotion discounts and wallet price details from a film purchase option. The two discount
 * finders filter the option's promotion discounts and pass the survivors to
 * ContentUtils.findBestDiscount. The first keeps only cash-back discounts, while the second drops
 * only bundle-caused cash-back ones. The wallet lookup returns price details only for a cash-back
 * discount, taking them from the first wallet payment way whose requirements pass a
 * caller-supplied filter. A null discount list or payment-way list yields null.
 */
package app.android.res;

import java.util.ArrayList;
import java.util.List;

import app.content2.ContentUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.DiscountActionType;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.AlternativePaymentWay;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PaymentWay;
import ru.syreno.data.model.content.PaymentWayRequirements;
import ru.syreno.data.model.content.PromotionCause;
import ru.syreno.data.model.content.PromotionDiscount;

public final class PurchaseOptionKt {
    public static final PromotionDiscount findCashBackDiscount(FilmPurchaseOption option) {
        Intrinsics.checkNotNullParameter(option, "<this>");
        Iterable<? extends PromotionDiscount> discounts = option.getPromotionDiscounts();
        // A null list returns null at once, while an empty list still goes to findBestDiscount.
        if (discounts == null) {
            return null;
        }
        ArrayList<PromotionDiscount> cashBackDiscounts = new ArrayList<>();
        for (PromotionDiscount discount : discounts) {
            // Only CASH_BACK discounts are candidates; the choice among them is left to
            // findBestDiscount.
            if (discount.getActionType() == DiscountActionType.CASH_BACK) {
                cashBackDiscounts.add(discount);
            }
        }
        return ContentUtils.findBestDiscount(cashBackDiscounts);
    }

    public static final PromotionDiscount findEligibleCashBackDiscount(FilmPurchaseOption option) {
        Intrinsics.checkNotNullParameter(option, "<this>");
        Iterable<? extends PromotionDiscount> discounts = option.getPromotionDiscounts();
        if (discounts == null) {
            return null;
        }
        ArrayList<PromotionDiscount> eligibleDiscounts = new ArrayList<>();
        for (PromotionDiscount discount : discounts) {
            // Cash-back discounts caused by a bundle are skipped, all others are kept.
            if (discount.getActionType() != DiscountActionType.CASH_BACK
                    || (discount.getActionType() == DiscountActionType.CASH_BACK
                    && discount.getReason().getCause() != PromotionCause.BUNDLE)) {
                // getReason() is called only for cash-back discounts, so each of them must have a
                // non-null reason; other discounts never reach that call.
                eligibleDiscounts.add(discount);
            }
        }
        return ContentUtils.findBestDiscount(eligibleDiscounts);
    }

    public static final PriceDetails findYandexWalletPriceDetails(FilmPurchaseOption option, PromotionDiscount actualDiscount,
            Function1<? super List<? extends PaymentWayRequirements>, Boolean> paymentWayRequirementsFilter) {
        Intrinsics.checkNotNullParameter(option, "<this>");
        Intrinsics.checkNotNullParameter(actualDiscount, "actualDiscount");
        Intrinsics.checkNotNullParameter(paymentWayRequirementsFilter, "paymentWayRequirementsFilter");
        // A non-cash-back discount gives null whatever payment ways the option has.
        if (actualDiscount.getActionType() != DiscountActionType.CASH_BACK) {
            return null;
        }
        Iterable<? extends AlternativePaymentWay> ways = option.getAlternativePaymentWays();
        if (ways == null) {
            return null;
        }
        for (AlternativePaymentWay way : ways) {
            // Ways are scanned in list order and the first wallet way that passes the filter wins;
            // the filter receives that way's requirements list.
            if (way.getPaymentWay() == PaymentWay.YANDEX_WALLET
                    && paymentWayRequirementsFilter.invoke(way.getRequirements()).booleanValue()) {
                return way.getPriceDetails();
            }
        }
        // No matching way, or an empty list, gives null.
        return null;
    }
}
