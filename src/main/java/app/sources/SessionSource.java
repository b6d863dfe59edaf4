/*
 * Returns the current SkipsSettings directly through a single getter.
 */
package app.sources;

import app.config.SkipsSettings;

public interface SessionSource {
    SkipsSettings getSkipsSettings();
}
