/*
 * Wraps a single StationDto so a dashboard list can hold station entries. Equality, hashing and
 * text all defer to that one field, and a null station counts as equal to another null station.
 */
package app.dto2;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class DashboardItemDto {

    public StationDto station = null;

    public DashboardItemDto() {
    }

    // The arguments are not stored; the field keeps its null default.
    public DashboardItemDto(StationDto station, int mask) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardItemDto)) {
            return false;
        }
        DashboardItemDto dashboardItemDto = (DashboardItemDto) obj;
        if (!Intrinsics.areEqual(this.station, dashboardItemDto.station)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        StationDto stationDto = this.station;
        // The hash is the station's own hash, or 0 when null, so two empty items share a bucket
        // and also compare equal.
        return stationDto == null ? 0 : stationDto.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("DashboardItemDto(station=");
        sb.append(this.station);
        sb.append(')');
        return sb.toString();
    }
}
