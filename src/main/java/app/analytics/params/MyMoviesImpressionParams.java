/*
 * Adds a string entry and then the event value of a MyMoviesImpressionEntityV2 to an
 * insertion-ordered map, so iteration yields the pair in that order.
 */
package app.analytics.params;

import java.util.LinkedHashMap;

import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class MyMoviesImpressionParams {

    public static void putMyMoviesImpression(LinkedHashMap params, String key, String value, EvgenAnalytics.MyMoviesImpressionEntityV2 myMoviesImpressionEntityV2, String entityKey) {
        params.put(key, value);
        params.put(entityKey, myMoviesImpressionEntityV2.getEventValue());
    }

}
