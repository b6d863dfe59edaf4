/*
 * Adds a string pair and then the event value of a TransactionMonetization to an insertion-ordered
 * map, in that order.
 */
package app.analytics.params;

import java.util.LinkedHashMap;

import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class TransactionEventParams {

    public static void putTransaction(LinkedHashMap params, String key, String value, EvgenAnalytics.TransactionMonetization monetization, String monetizationKey) {
        params.put(key, value);
        params.put(monetizationKey, monetization.getEventValue());
    }

}
