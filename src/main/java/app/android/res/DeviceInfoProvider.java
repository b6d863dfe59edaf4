/*
 * Collects the device's identifying values into a DeviceSpec-keyed map once, at construction, and
 * exposes it through GridPosition. Six values come from android.os.Build fields and the display
 * size from the injected BuildPropertyReader. Each goes through putIfValid, so a null, blank or
 * "unknown" value leaves its key absent rather than stored. The map is never rebuilt, so later
 * changes to the properties are not seen.
 */
package app.android.res;

import android.os.Build;

import app.text2.StringUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.syreno.domain.utils.DeviceSpec;

public final class DeviceInfoProvider implements GridPosition {
    public final Map<DeviceSpec, String> deviceSpecs;

    public DeviceInfoProvider(BuildPropertyReader buildProps) {
        Intrinsics.checkNotNullParameter(buildProps, "buildProps");
        // A LinkedHashMap keeps insertion order, so iterating deviceSpecs yields brand,
        // manufacturer, product, model, device, board, then display size, skipping absent ones.
        Map<DeviceSpec, String> mutableMapOf = new LinkedHashMap();
        putIfValid(mutableMapOf, DeviceSpec.BRAND, Build.BRAND);
        putIfValid(mutableMapOf, DeviceSpec.MANUFACTURER, Build.MANUFACTURER);
        putIfValid(mutableMapOf, DeviceSpec.PRODUCT, Build.PRODUCT);
        putIfValid(mutableMapOf, DeviceSpec.MODEL, Build.MODEL);
        putIfValid(mutableMapOf, DeviceSpec.DEVICE, Build.DEVICE);
        putIfValid(mutableMapOf, DeviceSpec.BOARD, Build.BOARD);
        // Display size is not a Build field; it comes from the ro.boot.mi.panel_size property, and
        // a null result leaves DISPLAY_SIZE absent.
        putIfValid(mutableMapOf, DeviceSpec.DISPLAY_SIZE, buildProps.get("ro.boot.mi.panel_size"));
        this.deviceSpecs = mutableMapOf;
    }

    @Override // app.android.res.GridPosition
    public Map<DeviceSpec, String> getDeviceSpecs() {
        return this.deviceSpecs;
    }

    // Blank values and the "unknown" placeholder are not stored.
    public final Map<DeviceSpec, String> putIfValid(Map<DeviceSpec, String> receiver, DeviceSpec spec, String value) {
        String it = value;
        if (it != null) {
            // Example: "  " and "unknown" become null and are skipped, while "Xiaomi" is stored;
            // the comparison is exact, so "Unknown" is kept.
            if (StringUtils.isBlank(it) || Intrinsics.areEqual(it, "unknown")) {
                it = null;
            }
            if (it != null) {
                receiver.put(spec, it);
                return receiver;
            }
        }
        // The same map is returned on every path, so calls can be chained; the receiver itself is
        // changed in place.
        return receiver;
    }

    /**
     * Calls GridPosition's default getSpec explicitly.
     */
    @Override // app.android.res.GridPosition
    public String getSpec(DeviceSpec spec) {
        return GridPosition.super.getSpec(spec);
    }
}
