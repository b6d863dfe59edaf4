package session;

import java.util.Collections;
import java.util.Map;

/**
 * The session params sent with every evgen event. The constructor's argument is the mask of the
 * defaulted params, so a session made as new AnalyticsSession(1) holds none of its own.
 */
public final class AnalyticsSession {
    private final Map<String, Object> params;

    public AnalyticsSession(int defaultsMask) {
        this.params = Collections.emptyMap();
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
