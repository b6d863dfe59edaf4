/*
 * Accepts monitoring events either as one key-value map or as pairs.
 */
package app.monitoring.qos;

import java.util.Map;

import kotlin.Pair;

public interface EventSink {

    void send(Map<String, ?> params);

    void sendPairs(Pair<String, ?>... pairs);
}
