/*
 * Forwards Timber log calls to the analytics reporter from AppMetricaEngine. Calls below a fixed
 * minimum priority are ignored. Each accepted call becomes an event named LOG_ plus the priority's
 * name. The event carries the throwable's class name, the throwable's message and the log text.
 * ASSERT calls are also sent to the reporter's error channel.
 */
package analytics;

import com.yandex.music.sdk.analytics.AnalyticsReporter;
import com.yandex.music.sdk.analytics.AppMetricaEngine;
import com.yandex.music.sdk.analytics.SendLogReportAction;

import kotlin.jvm.internal.Intrinsics;

public final class AppMetricaLogTree extends timber.log.Timber.Tree {
    /**
     * Lowest Android priority that is forwarded; it is set once in the constructor.
     */
    public final int minPriority;

    public AppMetricaLogTree(int minPriority) {
        this.minPriority = minPriority;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        String exceptionClass;
        Intrinsics.checkNotNullParameter(message, "message");
        // For example, with minPriority 5 (WARN) a DEBUG call (3) returns here, while an ERROR
        // call (6) is reported.
        if (priority < this.minPriority) {
            return;
        }
        AppMetricaEngine appMetricaEngine = AppMetricaEngine.INSTANCE;
        AnalyticsReporter reporter = appMetricaEngine.getReporter();
        String exceptionMessage = null;
        if (t == null) {
            exceptionClass = null;
        } else {
            // getCanonicalName returns null for anonymous and local classes, so the class field
            // can be null even when a throwable is present.
            exceptionClass = t.getClass().getCanonicalName();
        }
        if (t != null) {
            exceptionMessage = t.getMessage();
        }
        // Android log priorities: 2 = VERBOSE ... 7 = ASSERT
        String priorityName;
        if (priority != 2) {
            if (priority != 3) {
                if (priority != 4) {
                    if (priority != 5) {
                        if (priority != 6) {
                            if (priority != 7) {
                                // Any value outside 2..7 still produces an event, named
                                // LOG_UNKNOWN.
                                priorityName = "UNKNOWN";
                            } else {
                                priorityName = "ASSERT";
                            }
                        } else {
                            priorityName = "ERROR";
                        }
                    } else {
                        priorityName = "WARN";
                    }
                } else {
                    priorityName = "INFO";
                }
            } else {
                priorityName = "DEBUG";
            }
        } else {
            priorityName = "VERBOSE";
        }
        reporter.sendEvent(Intrinsics.stringPlus("LOG_", priorityName), new SendLogReportAction(exceptionClass, exceptionMessage, message));
        // An ASSERT call is reported twice: once as the LOG_ASSERT event above and once through
        // reportError2.
        if (priority == 7) {
            appMetricaEngine.getReporter().reportError2(message, t);
        }
    }
}
