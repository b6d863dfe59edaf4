/*
 * Immutable holder of the full connect-device list together with the active and current devices,
 * with equality, hashing and text built over all three fields.
 */
package app.connect;

import strings.StringBuilderFactory;
import com.yandex.music.sdk.connect.model.ConnectRemoteDevice;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectRemoteDevicesState {
    /**
     * Full list of connect-devices
     */
    public final List<ConnectRemoteDevice> allDevices;
    /**
     * Active remote device
     */
    public final ConnectRemoteDevice activeDevice;
    /**
     *  Current remote device
     */
    public final ConnectRemoteDevice currentDevice;

    /**
     * No null checks are made. hashCode tolerates a null activeDevice but dereferences allDevices
     * and currentDevice, so those two must be non-null for hashing to work.
     */
    public ConnectRemoteDevicesState(final List<ConnectRemoteDevice> list, final ConnectRemoteDevice activeDevice, final ConnectRemoteDevice currentDevice) {
        this.allDevices = list;
        this.activeDevice = activeDevice;
        this.currentDevice = currentDevice;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ConnectRemoteDevicesState)) {
            return false;
        }

        final ConnectRemoteDevicesState other2 = (ConnectRemoteDevicesState) other;
        // Intrinsics.areEqual is null-safe, so equals works even when fields are null.
        if (!Intrinsics.areEqual(allDevices, other2.allDevices)) {
            return false;
        }

        if (!Intrinsics.areEqual(activeDevice, other2.activeDevice)) {
            return false;
        }

        if (!Intrinsics.areEqual(currentDevice, other2.currentDevice)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combined with the 31 multiplier, and a null activeDevice contributes 0.
        int iHashCode = this.allDevices.hashCode() * 31;
        final ConnectRemoteDevice connectRemoteDevice = this.activeDevice;
        final int iHashCode2 = (iHashCode + (connectRemoteDevice == null ? 0 : connectRemoteDevice.hashCode())) * 31;
        return iHashCode2 + this.currentDevice.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringBuilderFactory.create("ConnectRemoteDevicesState(all=");
        sb.append(this.allDevices);

        sb.append(", activeDevice=");
        sb.append(this.activeDevice);

        sb.append(", currentDevice=");
        sb.append(this.currentDevice);

        sb.append(')');
        return sb.toString();
    }
}
