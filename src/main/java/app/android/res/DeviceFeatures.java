/*
 * Works out once, in the constructor, which optional device features apply, and keeps them in a
 * set. PATCHWALL is added when deviceCompare reports a match between this device and any entry of
 * DeviceProfiles.allProfiles. AUTOSCALING is added for one exact brand string on API level 26 or
 * higher. The set is a LinkedHashSet, so when both features apply it iterates PATCHWALL first.
 */
package app.android.res;

import android.os.Build;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.syreno.domain.utils.DeviceFeature;

public final class DeviceFeatures {
    /**
     * Called with this device first and a profile second. The first call that returns true ends
     * the scan.
     */
    public final kotlin.jvm.functions.Function2<GridPosition, GridPosition, Boolean> deviceCompare;
    public final GridPosition device;
    public final Set<DeviceFeature> features;

    public DeviceFeatures(kotlin.jvm.functions.Function2<? super GridPosition, ? super GridPosition, Boolean> deviceCompare, GridPosition device) {
        boolean z;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceCompare, "deviceCompare");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(device, "device");
        this.deviceCompare = (kotlin.jvm.functions.Function2<GridPosition, GridPosition, Boolean>) deviceCompare;
        this.device = device;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        DeviceProfiles deviceProfiles = DeviceProfiles.INSTANCE;
        List<GridPosition> allProfiles = DeviceProfiles.allProfiles;
        // An empty profile list skips the scan, so PATCHWALL is never added in that case.
        if (!(allProfiles instanceof Collection) || !allProfiles.isEmpty()) {
            Iterator iterator = allProfiles.iterator();
            // Stops at the first matching profile. With profiles A, B and C where only B matches,
            // C is never compared.
            do {
                if (!iterator.hasNext()) {
                    z = false;
                    break;
                } else if (this.deviceCompare.invoke(this.device, (GridPosition) iterator.next()).booleanValue()) {
                    z = true;
                    break;
                }
            } while (true);
            if (z) {
                linkedHashSet.add(DeviceFeature.PATCHWALL);
            }
        }
        // The brand test is an exact, case-sensitive string equality, and it also requires an
        // SDK_INT of at least 26.
        if (kotlin.jvm.internal.Intrinsics.areEqual(Build.BRAND, "Philips") && Build.VERSION.SDK_INT >= 26) {
            linkedHashSet.add(DeviceFeature.AUTOSCALING);
        }
        this.features = linkedHashSet;
    }
}
