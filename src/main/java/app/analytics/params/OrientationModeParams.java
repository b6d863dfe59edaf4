/*
 * Stores the event values of an Orientation and then a RemoteMode in an insertion-ordered map, so
 * the orientation entry comes first when the map is iterated.
 */
package app.analytics.params;

import java.util.LinkedHashMap;

import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class OrientationModeParams {

    public static void putOrientationMode(EvgenAnalytics.Orientation orientation, LinkedHashMap params, String orientationKey, EvgenAnalytics.RemoteMode remoteMode, String remoteModeKey) {
        params.put(orientationKey, orientation.getEventValue());
        params.put(remoteModeKey, remoteMode.getEventValue());
    }

}
