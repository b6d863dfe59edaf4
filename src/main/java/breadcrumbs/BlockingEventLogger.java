/*
 * Makes logging wait for the analytics callback. logEvent arms a one-shot latch, logs, then blocks
 * the calling thread, while onEvent, called for each event the analytics service reports, releases
 * that latch. Calls to logEvent run one at a time under latchLock.
 */
package breadcrumbs;

import android.os.Bundle;
import android.util.Log;

import handlers.AnalyticsHandler;
import handlers.EventHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs an event and waits, up to the timeout, until the analytics service reports the app
 * exception event "_ae" back through onEvent.
 */
public class BlockingEventLogger implements AnalyticsHandler, EventHandler {
    public final AnalyticsEventLogger logger;
    public final int timeout;
    public final TimeUnit timeUnit;
    private final Object latchLock = new Object();
    private CountDownLatch eventLatch;

    public BlockingEventLogger(AnalyticsEventLogger logger, int timeout, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        synchronized (latchLock) {
            // The latch is made before logging because the callback can arrive while
            // logger.logEvent is still running.
            eventLatch = new CountDownLatch(1);
            logger.logEvent(name, params);
            try {
                // The wait ends on the first "_ae" callback or after timeout; on timeout the event
                // has still been logged, only the wait stops.
                boolean received = eventLatch.await(timeout, timeUnit);
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", received ? "App exception callback received from Analytics listener." : "Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Clearing it makes "_ae" events that arrive outside a wait do nothing in onEvent.
            eventLatch = null;
        }
    }

    @Override
    public void onEvent(String name, Bundle params) {
        CountDownLatch latch = eventLatch;
        if (latch != null && "_ae".equals(name)) {
            latch.countDown();
        }
    }
}
