package app.dispatch;

import java.util.Map;

import ru.syreno.analytics.evgen.EvgenAnalytics;

/**
 * Writes an error event's type, as the value the analytics send, and its title.
 */
public final class ErrorMapFiller {
    private ErrorMapFiller() {
    }

    public static void fill(EvgenAnalytics.ErrorType errorType, Map params, String typeKey, String titleKey, String title) {
        params.put(typeKey, errorType.getEventValue());
        params.put(titleKey, title);
    }
}
