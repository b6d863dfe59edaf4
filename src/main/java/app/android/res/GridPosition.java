package app.android.res;

import java.util.Map;

import ru.syreno.domain.utils.DeviceSpec;

/**
 * A device described by its specs; a spec that is not known reads as null.
 */
public interface GridPosition {

    Map<DeviceSpec, String> getDeviceSpecs();

    default String getSpec(DeviceSpec spec) {
        return getDeviceSpecs().get(spec);
    }

    default Map<DeviceSpec, String> getSpecs() {
        return getDeviceSpecs();
    }

    default String getName(DeviceSpec spec) {
        return getSpec(spec);
    }
}
