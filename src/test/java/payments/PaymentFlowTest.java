package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.android.res.Navigator;
import purchase.flow.DefaultPaymentFlowHandler;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.domain.model.Promocode;
import storecheck.StoreAvailabilityChecker;

import org.junit.Test;

/** The way a film's single purchase option is paid: a promocode first, then a wallet way that needs nothing, then the cheapest bundle discount, else the plain payment. */
public class PaymentFlowTest {
    private static final Gson GSON = new Gson();
    private static final String WALLET = "{\"paymentWay\":\"YANDEX_WALLET\",\"price\":{\"value\":100,\"currency\":\"RUB\"},\"requirements\":";
    private final List<Object[]> routes = new ArrayList<>();

    private final Navigator navigator = new Navigator() {
        @Override
        public void navigate(String screen, boolean replace, boolean clearStack, int flags, Integer requestCode, Intent intent, Object... args) {
            routes.add(new Object[] {screen, args});
        }

        @Override
        public void back() {
        }

        @Override
        public void close() {
        }

        @Override
        public void navigateTo(String screen, int flags, String deepLink) {
        }
    };

    /** The screen and its arguments that the option, with the store unavailable, is routed to. */
    private Object[] route(String walletRequirements, String discounts, String promocode) {
        routes.clear();
        FilmPurchaseOption option = GSON.fromJson("{\"alternativePaymentWays\":[" + WALLET + walletRequirements + "}],\"promotionDiscounts\":["
                + discounts + "]}", FilmPurchaseOption.class);
        new DefaultPaymentFlowHandler(navigator).pickPurchaseOption(new StoreAvailabilityChecker(null, null, null, () -> false), option, "film",
                null, promocode, null, null, null, false);
        return routes.get(0);
    }

    private static String discount(String cause, int price) {
        return "{\"reason\":{\"cause\":\"" + cause + "\"},\"actionType\":\"DISCOUNT\",\"blockId\":\"block\",\"promoId\":\"promo" + price
                + "\",\"price\":{\"value\":" + price + ",\"currency\":\"RUB\"}}";
    }

    @Test
    public void aPromocodeGoesFirstThenAWalletWayWithoutRequirementsThenTheCheapestBundleElseThePlainPayment() {
        String bundles = discount("BUNDLE", 300) + "," + discount("BUNDLE", 200) + "," + discount("BUNDLE", 200) + "," + discount("SUBSCRIPTION", 100);

        Object[] promocode = route("[]", bundles, "CODE");
        assertEquals("INIT_FILM_PAYMENT", promocode[0]);
        assertTrue(((Object[]) promocode[1])[3] instanceof Promocode);
        assertEquals("SELECT_CASHBACK", route("[]", bundles, null)[0]);
        // A wallet way that needs a bundle leaves the choice to the bundles: the cheapest bundle discount (a subscription discount is none).
        Object[] bundle = route("[\"BUNDLE\"]", bundles, null);
        assertEquals("SELECT_BUNDLE", bundle[0]);
        assertEquals("promo200", ((PromotionDiscount) ((Object[]) bundle[1])[3]).getPromoId());
        Object[] plain = route("[\"BUNDLE\"]", discount("SUBSCRIPTION", 100), null);
        assertEquals("INIT_FILM_PAYMENT", plain[0]);
        assertEquals(6, ((Object[]) plain[1]).length);
    }
}
