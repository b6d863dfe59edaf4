/*
 * Sends one TabBar.Navigated event per call, routed from tab_bar to the chosen tab's event value.
 * General.Navigated version 1 is nested in meta under schema 1.
 */
package app.analytics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.params.NestedIntMapWriter;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class TabBarAnalytics {

    public final EvgenAnalytics analytics;

    public TabBarAnalytics(EvgenAnalytics evgenAnalytics) {
        this.analytics = evgenAnalytics;
    }

    /**
     * Holds no state, so it can run on every tab switch. The target enum supplies the sent value
     * through getEventValue.
     */
    public final void trackNavigated(EvgenAnalytics.TabBarNavigatedTo tabBarNavigatedTo) {
        EvgenAnalytics evgenAnalytics = this.analytics;

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("from", "tab_bar");
        map.put("", tabBarNavigatedTo.getEventValue());
        HashMap meta = new HashMap<>();
        HashMap navigatedVersion = new HashMap<>();
        NestedIntMapWriter.putNestedIntMap(1, navigatedVersion, "version", meta, "General.Navigated", navigatedVersion);
        map.put("_meta", evgenAnalytics.buildMeta(1, meta));
        evgenAnalytics.sendEvent("TabBar.Navigated", map);
    }
}
