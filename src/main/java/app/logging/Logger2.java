/*
 * Logging contract taking either a plain message or a keyed value.
 */
package app.logging;

public interface Logger2 {
    void logMessage(final String message);

    void logValue(final String key, final Object value);
}
