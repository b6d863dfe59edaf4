package app.payments.config;

/**
 * Receives warnings and errors, each with a message and an exception.
 */
public interface ErrorListener {
    void onWarning(String message, Exception exception);
    void onError(String message, Exception exception);

    // A step of the billing flow, for the log only.
    void log(String message);

    // A failure of the store or of the payment page, reported to the host.
    void report(String message, Throwable error);

    default void report(String message) {
        report(message, null);
    }

    default void onWarning(String message) {
        onWarning(message, null);
    }

    final class ErrorListenerDefaults {
        // Default-argument form of onWarning: the exception is always passed as null.
        public static void callDefault(ErrorListener listener, String message, Exception exception, int mask, Object marker) {
            listener.onWarning(message, null);
        }
    }
}
