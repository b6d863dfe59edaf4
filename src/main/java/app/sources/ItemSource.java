/*
 * Returns PlayerSettings2 directly through a single getter.
 */
package app.sources;

import app.config.PlayerSettings2;

public interface ItemSource {
    PlayerSettings2 getPlayerSettings();
}
