/*
 * Adds a string pair and then the event value of a ShopImpressionEntityV2 to an insertion-ordered
 * map; reusing an existing key replaces its value but keeps its position.
 */
package app.analytics.params;

import java.util.LinkedHashMap;

import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class ShopImpressionParams {

    public static void putShopImpression(LinkedHashMap params, String key, String value, EvgenAnalytics.ShopImpressionEntityV2 shopImpressionEntityV2, String entityKey) {
        params.put(key, value);
        params.put(entityKey, shopImpressionEntityV2.getEventValue());
    }

}
