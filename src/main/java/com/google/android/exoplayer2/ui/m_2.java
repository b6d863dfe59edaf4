package com.google.android.exoplayer2.ui;

import java.util.HashMap;
import java.util.Map;

import ru.syreno.analytics.evgen.EvgenAnalytics;

/**
 * Puts an event's meta block of the given version, with no interfaces, under the key in the
 * event's parameters.
 */
public final class m_2 {
    public static void a(EvgenAnalytics evgenAnalytics, int version, Map map, String key) {
        map.put(key, evgenAnalytics.buildMeta(version, new HashMap<>()));
    }
}
