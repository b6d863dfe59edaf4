/*
 * Returns the current MusicSettings directly, without any stream.
 */
package app.sources;

import app.config.MusicSettings;

public interface PagerSource {
    MusicSettings getMusicSettings();
}
