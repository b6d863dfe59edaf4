/*
 * Mutable wrapper around one station; equality and hash delegate entirely to that station, and a
 * null station hashes to 0.
 */
package app.rotor.dto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class RotorDashboardRowDto {

    public RotorStationDto station = null;

    public RotorDashboardRowDto() {
    }

    public RotorDashboardRowDto(RotorStationDto rotorStationDto, int mask) {
        this.station = null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The comparison is null-safe: two rows with null stations are equal, while a null station
        // and a non-null one are not.
        return (other instanceof RotorDashboardRowDto) && Intrinsics.areEqual(this.station, ((RotorDashboardRowDto) other).station);
    }

    public int hashCode() {
        RotorStationDto rotorStationDto = this.station;
        if (rotorStationDto == null) {
            return 0;
        }
        return rotorStationDto.hashCode();
    }

    public String toString() {
        // Prints as RotorDashboardRowDto(station=...) using the station's own toString, or "null"
        // when the station is unset.
        StringBuilder sb = StringBuilderFactory.create("RotorDashboardRowDto(station=");
        sb.append(this.station);
        sb.append(')');
        return sb.toString();
    }
}
