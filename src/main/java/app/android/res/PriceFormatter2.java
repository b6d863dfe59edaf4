/*
 * Formats a PriceDetails amount as a Russian-locale currency string. invoke resolves the Currency
 * from the code and calls formatPrice; if that throws, the error is logged and the plain amount
 * and code are returned instead. formatPrice keeps one configured NumberFormat per currency in a
 * concurrent map but formats with a clone, because NumberFormat holds mutable state.
 */
package app.android.res;

import app.error.PluralsFormatter;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import ru.syreno.data.model.PriceDetails;

public final class PriceFormatter2 implements Function1 {

    public static final PriceFormatter2 INSTANCE = new PriceFormatter2();
    public static final ConcurrentHashMap<Currency, NumberFormat> formatCache = new ConcurrentHashMap<>();

    public final String formatPrice(final BigDecimal price, final Currency currency) {
        NumberFormat numberFormat = formatCache.get(currency);
        if (numberFormat == null) {
            numberFormat = NumberFormat.getCurrencyInstance(PluralsFormatter.russianLocale);
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setCurrency(currency);
            // Two threads may both build a format for the same currency; the second put just
            // replaces it with an equivalent one.
            formatCache.put(currency, numberFormat);
        }
        // Formatting on a clone keeps concurrent callers from sharing the cached instance.
        numberFormat = (NumberFormat) numberFormat.clone();
        String formatted = numberFormat.format(price);

        Currency numberCurrency = numberFormat.getCurrency();
        if (Intrinsics.areEqual(numberCurrency == null ? null : numberCurrency.getCurrencyCode(), "RUB")) {
            // "руб." is replaced before "руб", so "100 руб." becomes "100 ₽" rather than "100 ₽.".
            String replacedRuble = formatted
                    .replace("руб.", "₽")
                    .replace("руб", "₽");

            formatted = replacedRuble;
        }

        return formatted;
    }

    @Override
    public Object invoke(final Object priceDetailsArg) {
        final PriceDetails priceDetails = (PriceDetails) priceDetailsArg;
        Intrinsics.checkNotNullParameter(priceDetails, "priceDetails");
        Currency currency = Currency.getInstance(priceDetails.getCurrencyCode());
        String formatted = null;
        if (currency != null) {
            try {
                formatted = INSTANCE.formatPrice(priceDetails.getValue(), currency);
            } catch (Exception e) {
                Logger.DEFAULT.error(e);
            }
        }
        // Falls back to the plain amount followed by the currency code
        if (formatted == null) {
            BigDecimal price = priceDetails.getValue();
            String currencyCode = priceDetails.getCurrencyCode();
            // For example, a value of 199.00 with code RUB yields "199.00 RUB".
            formatted = price + " " + currencyCode;
        }
        return formatted;
    }
}
