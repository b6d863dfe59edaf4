/*
 * Builds purchase options and discounts from JSON with Gson and checks two Kotlin top-level
 * functions that pick the price to show for cash back, one for a single film and one for a bundle.
 * Both return null when the discount is not cash back or no payment way fits.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.math.BigDecimal;

import org.junit.Test;

import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.domain.utils.GetCashbackPriceDetailsForBundleKt;
import ru.syreno.domain.utils.GetCashbackPriceDetailsKt;

/** The price paid with cash back from the wallet: the first wallet way, or for a bundle the first wallet way that needs one. */
public class CashbackPriceTest {
    private static final Gson GSON = new Gson();

    /**
     * The argument is pasted in raw as the value of alternativePaymentWays, so a JSON array or the
     * literal null can be passed.
     */
    private static FilmPurchaseOption option(String ways) {
        return GSON.fromJson("{\"alternativePaymentWays\":" + ways + "}", FilmPurchaseOption.class);
    }

    private static PromotionDiscount discount(String actionType) {
        return GSON.fromJson("{\"actionType\":\"" + actionType + "\"}", PromotionDiscount.class);
    }

    /**
     * Builds one payment way with a price in RUB; requirements is pasted in as a raw JSON array.
     */
    private static String way(String paymentWay, int price, String requirements) {
        return "{\"paymentWay\":\"" + paymentWay + "\",\"price\":{\"value\":" + price + ",\"currency\":\"RUB\"},\"requirements\":" + requirements + "}";
    }

    @Test
    public void cashBackPaysTheFirstWalletWayAndABundleTheFirstWalletWayThatNeedsOne() {
        // Worked case with four ways: MOVIEPASS 50 needing BUNDLE, wallet 90 with no requirement,
        // wallet 70 needing BUNDLE, wallet 60 needing BUNDLE. The single price is 90, the first
        // wallet way, because MOVIEPASS is not a wallet way. The bundle price is 70, the first
        // wallet way that needs BUNDLE, not the later 60.
        FilmPurchaseOption option = option("[" + way("MOVIEPASS", 50, "[\"BUNDLE\"]") + "," + way("YANDEX_WALLET", 90, "[]") + ","
                + way("YANDEX_WALLET", 70, "[\"BUNDLE\"]") + "," + way("YANDEX_WALLET", 60, "[\"BUNDLE\"]") + "]");
        PromotionDiscount cashBack = discount("CASH_BACK");

        assertEquals(new BigDecimal(90), GetCashbackPriceDetailsKt.getCashbackPriceDetails(option, cashBack).getValue());
        assertEquals(new BigDecimal(70), GetCashbackPriceDetailsForBundleKt.getCashbackPriceDetailsForBundle(option, cashBack).getValue());
        // The same option with a DISCOUNT action type gives no cash-back price.
        assertNull(GetCashbackPriceDetailsKt.getCashbackPriceDetails(option, discount("DISCOUNT")));
        // The only wallet way here has no BUNDLE requirement, so the bundle lookup finds nothing
        // and returns null.
        assertNull(GetCashbackPriceDetailsForBundleKt.getCashbackPriceDetailsForBundle(option("[" + way("YANDEX_WALLET", 90, "[]") + "]"), cashBack));
        // A null ways list gives null, not an exception.
        assertNull(GetCashbackPriceDetailsKt.getCashbackPriceDetails(option("null"), cashBack));
    }
}
