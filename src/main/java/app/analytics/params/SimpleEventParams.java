/*
 * Adds one string pair to an ordered map and returns a new, empty HashMap to the caller.
 */
package app.analytics.params;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SimpleEventParams {

    public static HashMap putPairAndNewMap(LinkedHashMap params, String key, String value) {
        params.put(key, value);
        return new HashMap();
    }

}
