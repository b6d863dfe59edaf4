/*
 * Mutable value holder for a dashboard id and its list of station rows, with field-by-field
 * equality, hashing and a readable string form.
 */
package app.rotor.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class RotorDashboardDto {

    public String dashboardId = null;

    /**
     * Public and mutable; equals and hashCode both read it, so changing it while the object is a
     * hash key moves it to another bucket.
     */
    public List<RotorDashboardRowDto> stations = null;

    public RotorDashboardDto() {
        this(null, null, 3);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RotorDashboardDto)) {
            return false;
        }
        RotorDashboardDto rotorDashboardDto = (RotorDashboardDto) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so the
        // stations lists are compared element by element under List.equals.
        if (!Intrinsics.areEqual(this.dashboardId, rotorDashboardDto.dashboardId)) {
            return false;
        }
        return Intrinsics.areEqual(this.stations, rotorDashboardDto.stations);
    }

    public int hashCode() {
        String str = this.dashboardId;
        // Null fields hash as 0; e.g. dashboardId "a" with null stations gives 97 * 31 = 3007.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        List<RotorDashboardRowDto> list = this.stations;
        return iHashCode + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("RotorDashboardDto(dashboardId=");
        sb.append((Object) this.dashboardId);
        sb.append(", stations=");
        return androidx.room.util.d_2.a(sb, this.stations, ')');
    }

    public RotorDashboardDto(String str, List list, int mask) {
        this.dashboardId = null;
        this.stations = null;
    }
}
