/*
 * Copies the given spec pairs once, at construction, into an insertion-ordered map that
 * GridPosition's lookups read.
 */
package app.android.res;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import ru.syreno.domain.utils.DeviceSpec;

/**
 * A fixed device profile: the specs given, in the order given.
 */
public abstract class BaseDeviceProfile implements GridPosition {
    public final Map<DeviceSpec, String> deviceSpecs = new LinkedHashMap<>();

    public BaseDeviceProfile(Pair<DeviceSpec, String>[] specs) {
        // A spec given twice keeps its first position but holds the later value.
        for (Pair<DeviceSpec, String> spec : specs) {
            deviceSpecs.put(spec.getFirst(), spec.getSecond());
        }
    }

    @Override
    public Map<DeviceSpec, String> getDeviceSpecs() {
        return deviceSpecs;
    }
}
