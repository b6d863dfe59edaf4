package logging;

import divlog.EventLogger;

/** Stand-in for the div SDK's logging observer (the SDK is not in the tree): keeps the event logger it reports to. */
public final class LoggingObserver {
    public final EventLogger logger;

    public LoggingObserver(EventLogger logger) {
        this.logger = logger;
    }
}
