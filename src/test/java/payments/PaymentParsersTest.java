/*
 * Checks how PaymentParsers reads the backend's duration strings into the pay API's Day, Week,
 * Month and Year values, and its product and payment-method type strings into their enums. A bad
 * duration gives null, while an unknown type string throws BillingParseException.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.plus.pay.api.BillingParseException;
import com.yandex.plus.pay.api.Day;
import com.yandex.plus.pay.api.Month;
import com.yandex.plus.pay.api.PaymentMethodType;
import com.yandex.plus.pay.api.ProductType;
import com.yandex.plus.pay.api.Week;
import com.yandex.plus.pay.api.Year;

import org.junit.Test;

import pay.support.PaymentParsers;

/** The backend's durations and type strings, as the offers are built from them. */
public class PaymentParsersTest {

    @Test
    public void durations() {
        assertEquals(new Month(3), PaymentParsers.parseDuration("P3M"));
        // The leading letter and the unit are matched regardless of case, since "p1y" still gives
        // one year.
        assertEquals(new Year(1), PaymentParsers.parseDuration("p1y"));
        assertEquals(new Day(14), PaymentParsers.parseDuration("P14D"));
        // When weeks and days are both given, only the weeks are kept: "P2W5D" gives Week(2), and
        // the five days are dropped.
        assertEquals(new Week(2), PaymentParsers.parseDuration("P2W5D"));
        // Each null case lacks one part: the leading P, the count, the unit, or a known unit
        // letter.
        assertNull(PaymentParsers.parseDuration("3M"));
        assertNull(PaymentParsers.parseDuration("PM"));
        assertNull(PaymentParsers.parseDuration("P3"));
        assertNull(PaymentParsers.parseDuration("P3X"));
    }

    @Test
    public void typesMatchTheirStringsExactly() {
        assertEquals(ProductType.SUBSCRIPTION, PaymentParsers.parseProductType(ProductType.SUBSCRIPTION.getType()));
        assertEquals(PaymentMethodType.IN_APP, PaymentParsers.parsePaymentMethodType(PaymentMethodType.IN_APP.getType()));
    }

    @Test(expected = BillingParseException.class)
    public void unknownProductTypeIsAParseError() {
        // The enum constant's name is not its backend string, so it is refused.
        PaymentParsers.parseProductType("SUBSCRIPTION");
    }
}
