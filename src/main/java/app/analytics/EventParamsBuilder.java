package app.analytics;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class EventParamsBuilder {
    // Checks the two values against null under the given names and creates a map with the two entries.
    public static LinkedHashMap createParams(EvgenAnalytics evgenAnalytics, String checkedValue1, String checkedName1, String checkedValue2, String checkedName2, String key1, String value1, String key2, String value2) {
        Objects.requireNonNull(evgenAnalytics);
        Intrinsics.checkNotNullParameter(checkedValue1, checkedName1);
        Intrinsics.checkNotNullParameter(checkedValue2, checkedName2);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(key1, value1);
        linkedHashMap.put(key2, value2);
        return linkedHashMap;
    }
}
