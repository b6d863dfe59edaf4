/*
 * Takes an Android Application in its constructor and keeps no state from it.
 */
package host.player;

import android.app.Application;

public final class AppInitializer {

    public AppInitializer(Application application) {
    }
}
