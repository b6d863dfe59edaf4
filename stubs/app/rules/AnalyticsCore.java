package app.rules;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the measurement library's core behind Firebase Analytics (Firebase is not on the
 * class path): executor runs the calls in order on one daemon thread, and the user properties set stay here. No
 * analytics server is rebuilt, so nothing is uploaded.
 */
public final class AnalyticsCore {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "analytics");
        thread.setDaemon(true);
        return thread;
    });
    public final Map<String, Object> userProperties = new ConcurrentHashMap<>();
}
