/*
 * Returns the current WatchNextSettings directly, without any stream.
 */
package app.sources;

import app.config.WatchNextSettings;

public interface MetaSource {
    WatchNextSettings getWatchNextSettings();
}
