/*
 * Contract for sending a named analytics event with optional key-value attributes.
 */
package app.debug;

import kotlin.Pair;

public interface EventReporter {
    void report(String eventName, Pair<String, ? extends Object>... attributes);
}
