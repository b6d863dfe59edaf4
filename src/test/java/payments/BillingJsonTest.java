/*
 * Runs literal backend JSON through a ResponseConverter built around one billing adapter and
 * checks the typed result field by field. Each test passes a string to convert and casts the
 * Object it returns to the DTO it expects. The cases cover keys the adapter does not know,
 * explicit nulls, absent fields, nested objects and arrays, an adapter whose result is
 * kotlin.Unit, and truncated input that must fail with IOException.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import billing.converter.ResponseConverter;
import billing.dto.AccountStatusResponse;
import billing.dto.OrderDto;
import billing.dto.PhoneConfirmationDto;
import billing.dto.UserPaymentMethodsResponse;
import billing.json.ConfirmationAdapter;
import billing.json.PaymentMethodsAdapter;
import billing.json.ProfileParser;
import billing.json.TransactionAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.junit.Test;

/** The payment backend's answers, read as the billing converters read them. */
public class BillingJsonTest {

    /**
     * Wraps the JSON in an OkHttp ResponseBody with a null media type and runs it through a fresh
     * converter around the given adapter; the result is Object, so every caller casts it to the
     * DTO it expects.
     */
    private static Object convert(billing.parsing.JsonTypeAdapter parser, String json) throws IOException {
        return new ResponseConverter<>(parser).convert(ResponseBody.create(null, json));
    }

    @Test
    public void orderKeepsAmountsAsSentAndSkipsUnknownKeys() throws IOException {
        // The unknown "extra" object holds a nested array and sits between known keys, so paidDays
        // after it only parses if the whole "extra" value is skipped.
        OrderDto order = (OrderDto) convert(new TransactionAdapter(1),
                "{\"orderId\":42,\"status\":\"success\",\"debitAmount\":\"199.00\",\"currency\":\"RUB\","
                        + "\"extra\":{\"a\":[1,2]},\"trialPayment\":null,\"paidDays\":30}");
        assertEquals(Integer.valueOf(42), order.id);
        assertEquals("success", order.status);
        // debitAmount is kept as the string "199.00" with its trailing zeros, not read as a
        // number.
        assertEquals("199.00", order.debit);
        assertEquals(Integer.valueOf(30), order.paidDays);
        // trialPayment is sent as an explicit null and ends up null; created is never sent and
        // ends up null too.
        assertNull(order.trial);
        assertNull(order.created);
    }

    @Test
    public void paymentMethodsAndConfirmation() throws IOException {
        UserPaymentMethodsResponse methods = (UserPaymentMethodsResponse) convert(new PaymentMethodsAdapter(),
                "{\"payment-methods\":[{\"paymentMethodId\":\"card-1\",\"number\":\"5555****4444\",\"system\":\"MasterCard\",\"regionId\":225}]}");
        assertEquals(1, methods.methods.size());
        assertEquals("card-1", methods.methods.iterator().next().paymentMethodId);

        PhoneConfirmationDto confirmation = (PhoneConfirmationDto) convert(new ConfirmationAdapter(0),
                "{\"confirmed\":false,\"triesLeft\":2}");
        // A false value must come back as Boolean.FALSE, not as null.
        assertEquals(Boolean.FALSE, confirmation.confirmed);
        assertEquals(Integer.valueOf(2), confirmation.triesLeft);
    }

    @Test
    public void accountStatusCarriesSubscriptionsAndPlus() throws IOException {
        // Account, subscription and plus objects are nested two levels deep, and the trailing
        // "unknown" array must be skipped without breaking the rest of the read.
        AccountStatusResponse status = (AccountStatusResponse) convert(new ProfileParser(),
                "{\"account\":{\"uid\":\"100\",\"login\":\"viewer\"},"
                        + "\"subscription\":{\"autoRenewable\":[{\"productId\":\"plus.month\",\"expires\":\"2027-01-01T00:00:00+03:00\","
                        + "\"vendor\":\"Store\",\"finished\":false,\"orderId\":5}],"
                        + "\"nonAutoRenewable\":{\"start\":\"2026-12-01\",\"end\":\"2026-12-31\"},\"hadAnySubscription\":true},"
                        + "\"plus\":{\"hasPlus\":true,\"isTutorialCompleted\":false},\"pretrialActive\":false,\"unknown\":[1]}");
        assertEquals("viewer", status.account.login);
        assertEquals(1, status.subscriptions.autoRenewableSubscriptions.size());
        // The JSON key productId ends up in the field id.
        assertEquals("plus.month", status.subscriptions.autoRenewableSubscriptions.iterator().next().id);
        assertEquals("2026-12-31", status.subscriptions.nonAutoRenewableSubscription.end);
        assertEquals(Boolean.TRUE, status.subscriptions.hadAnySubscription);
        // The key hasPlus under "plus" ends up in plus.plus.
        assertEquals(Boolean.TRUE, status.plus.plus);
        assertEquals(Boolean.FALSE, status.pretrialActive);
    }

    @Test
    public void emptyAnswerIsConsumedWhole() throws IOException {
        // The adapter built with 0 gives kotlin.Unit, but it still has to read the whole body,
        // including an array of empty objects, without error.
        assertTrue(convert(new TransactionAdapter(0), "{\"anything\":[{}]}") instanceof kotlin.Unit);
    }

    @Test(expected = IOException.class)
    public void brokenJsonFails() throws IOException {
        // The input stops right after a key, so the converter must raise IOException rather than
        // return a partial order.
        convert(new TransactionAdapter(1), "{\"orderId\":");
    }
}
