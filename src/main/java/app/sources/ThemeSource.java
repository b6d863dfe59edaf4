/*
 * Returns the current TvChannelInteractive directly, without any stream.
 */
package app.sources;

import app.config.TvChannelInteractive;

public interface ThemeSource {
    TvChannelInteractive getTvChannelInteractive();
}
