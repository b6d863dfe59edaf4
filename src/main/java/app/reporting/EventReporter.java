/*
 * Contract for sending named analytics events, with optional attributes given either as a map or
 * as key-value pairs.
 */
package app.reporting;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventReporter {

    void reportEvent(@Nullable String event, @Nullable Map<String, ? extends Object> attributes);

    /**
     * An event with no attributes of its own.
     */
    default void reportEvent(@Nullable String event) {
        reportEvent(event, null);
    }


    /**
     * EventReporterImpl drops null pairs and sends a null map when no pairs remain.
     */
    void reportEventWithPairs(@Nullable String event, @NotNull Pair<String, ? extends Object>... attributes);
}
