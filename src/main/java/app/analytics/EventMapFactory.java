/*
 * Returns a new empty insertion-ordered string-keyed map after rejecting a null analytics argument
 * with an exception.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Objects;

import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class EventMapFactory {
    public static LinkedHashMap<String, Object> createMap(EvgenAnalytics evgenAnalytics) {
        Objects.requireNonNull(evgenAnalytics);
        return new LinkedHashMap();
    }
}
