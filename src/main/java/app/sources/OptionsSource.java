/*
 * Returns the current SportSettings directly through a single getter.
 */
package app.sources;

import app.config.SportSettings;

public interface OptionsSource {
    SportSettings getSportSettings();
}
