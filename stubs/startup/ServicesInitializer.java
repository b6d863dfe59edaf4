package startup;

import android.content.Context;

/**
 * Stand-in for a Google Play services start-up step that runs when Play services are available
 * (Play services are not on this host): a plain stand-in, there is no service to start.
 */
public final class ServicesInitializer {
    private ServicesInitializer() {
    }

    public static void initialize(Context context) {
    }
}
