/*
 * Returns the current FeatureFlags directly, without any stream.
 */
package app.sources;

import app.config.FeatureFlags;

public interface RouterSource {
    FeatureFlags getFeatureFlags();
}
