/*
 * Returns the current MusicDeepdiveSettings directly, without any stream.
 */
package app.sources;

import app.config.MusicDeepdiveSettings;

public interface HelperSource {
    MusicDeepdiveSettings getMusicDeepdiveSettings();
}
