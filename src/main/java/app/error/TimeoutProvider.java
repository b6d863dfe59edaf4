package app.error;

/**
 * The network timeout the app's HTTP clients use, read on every call.
 */
public interface TimeoutProvider {
    int timeout();
}
