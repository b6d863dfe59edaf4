package app.android.res;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import ru.syreno.domain.utils.DeviceSpec;

/**
 * Matches a device against a filter.
 *
 * The device matches when every spec of the filter equals the device's value for that spec,
 * ignoring case. A device without specs never matches.
 */
public final class DeviceFilter implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        GridPosition gridPosition = (GridPosition) o;
        GridPosition gridPosition2 = (GridPosition) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gridPosition, "device");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gridPosition2, "filter");
        // A device with no specs fails before the filter is read. A filter with no specs matches
        // any device that has specs.
        if (!gridPosition.getSpecs().isEmpty()) {
            Map<DeviceSpec, String> map = gridPosition2.getSpecs();
            if (!map.isEmpty()) {
                Iterator<Map.Entry<DeviceSpec, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<DeviceSpec, String> entry = iterator.next();
                    // The first mismatching spec ends the check with false, and the remaining
                    // specs are not compared.
                    if (!mn.j_2.m(entry.getValue(), gridPosition.getName(entry.getKey()), true)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
