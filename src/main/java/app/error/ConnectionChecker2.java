/*
 * Contract for network connectivity, checked as a boolean or by an ensuring call.
 */
package app.error;

public interface ConnectionChecker2 {
    int DEFAULT_VALUE = defaultValue();

    void ensureConnected();

    boolean isConnected();

    static int defaultValue() {
        return 0;
    }
}
