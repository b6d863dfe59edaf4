/*
 * Declares one getter that yields a QosApi instance.
 */
package api;

public interface PreferencesProvider {
    QosApi getPreferences();
}
