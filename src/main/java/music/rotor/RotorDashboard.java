/*
 * Value object pairing a dashboard id with its list of full stations. equals compares both fields
 * with null-tolerant checks, and toString prints RotorDashboard(id=..., stations=...).
 */
package music.rotor;

import androidx.room.util.d_2;

import java.util.List;

import radio.station.FullStation;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class RotorDashboard {
    public final String id;
    public final List<FullStation> stations;

    public RotorDashboard(String str, List<FullStation> list) {
        this.id = str;
        this.stations = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RotorDashboard)) {
            return false;
        }
        RotorDashboard other = (RotorDashboard) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.stations, other.stations);
    }

    public int hashCode() {
        // Expects both fields non-null because both are dereferenced. With id "x" (hash 120) and
        // an empty list (hash 1) the result is 1 + 120 * 31 = 3721.
        return this.stations.hashCode() + (this.id.hashCode() * 31);
    }

    public String toString() {
        return d_2.a(StringBuilderFactory.create("RotorDashboard(id=").append(this.id).append(", stations="), this.stations, ')');
    }
}
