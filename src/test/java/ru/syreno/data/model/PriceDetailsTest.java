/*
 * Checks PriceDetails arithmetic and comparison on BigDecimal amounts with a currency code.
 */
package ru.syreno.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/** Price sums and differences, as the discount and promocode screens compute them. */
public class PriceDetailsTest {
    @Test
    public void arithmeticKeepsTheCurrencyAndScale() {
        PriceDetails price = new PriceDetails(new BigDecimal("10.50"), "RUB");
        PriceDetails discount = new PriceDetails(new BigDecimal("3.5"), "RUB");
        // 10.50 minus 3.5 must equal 7.00 at scale 2, the larger of the two scales.
        assertEquals(new PriceDetails(new BigDecimal("7.00"), "RUB"), price.minus(discount));
        // 10.50 plus 3.5 gives 14.00, again at scale 2.
        assertEquals(new PriceDetails(new BigDecimal("14.00"), "RUB"), price.plus(discount));
        // isZero holds for a price minus itself.
        assertTrue(price.minus(price).isZero());
        assertFalse(discount.isZero());
    }

    @Test
    public void onlySameCurrencyPricesCompare() {
        PriceDetails one = new PriceDetails(new BigDecimal("1.0"), "RUB");
        // compareTo ignores scale, so 1.0 and 1.00 compare as 0.
        assertEquals(0, one.compareTo(new PriceDetails(new BigDecimal("1.00"), "RUB")));
        assertTrue(one.compareTo(new PriceDetails(new BigDecimal("2"), "RUB")) < 0);
        // A price in another currency compares as 0 here, even though the amounts differ.
        assertEquals(0, one.compareTo(new PriceDetails(new BigDecimal("2"), "USD")));
    }
}
