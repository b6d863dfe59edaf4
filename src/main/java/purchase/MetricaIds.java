/*
 * Value holder for a uuid and a device id, with equality and hash over both fields.
 */
package purchase;

import kotlin.jvm.internal.Intrinsics;

public final class MetricaIds {
    public final String uuid;
    public final String deviceId;

    public MetricaIds(String uuid, String deviceId) {
        this.uuid = uuid;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetricaIds)) {
            return false;
        }
        MetricaIds that = (MetricaIds) other;
        if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, even though equals accepts nulls through
        // Intrinsics.areEqual. For example, hash codes of 2 and 5 give 2 * 31 + 5 = 67, and int
        // overflow wraps.
        int i = this.uuid.hashCode() * 31;
        return this.deviceId.hashCode() + i;
    }

    @Override
    public String toString() {
        return androidx.constraintlayout.motion.widget.a_2.a("MetricaIds(uuid=", this.uuid, ", deviceId=", this.deviceId, ")");
    }
}
