package eventlog;

/**
 * Takes the messages that are logged once the deferred logger becomes available.
 */
public interface EventLogger {
    void log(String message);
}
