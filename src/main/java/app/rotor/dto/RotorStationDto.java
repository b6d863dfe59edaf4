/*
 * Mutable value holder describing one station: display name, composite id, icon and a fromId
 * string. Equality, hashing and toString all cover the four fields, so two instances with the same
 * contents behave as the same key in maps and sets.
 */
package app.rotor.dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class RotorStationDto {

    public String fromId = null;

    public RotorStationIconDto icon = null;

    public String name = null;

    public RotorStationIdDto stationId = null;

    public RotorStationDto() {
        this(null, null, null, null, 15);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RotorStationDto)) {
            return false;
        }
        RotorStationDto rotorStationDto = (RotorStationDto) other;
        // Fields are compared in the order they are hashed, and the first mismatch returns false
        // without checking the rest.
        if (!Intrinsics.areEqual(this.name, rotorStationDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationId, rotorStationDto.stationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, rotorStationDto.icon)) {
            return false;
        }
        return Intrinsics.areEqual(this.fromId, rotorStationDto.fromId);
    }

    public int hashCode() {
        String str = this.name;
        // A 31-multiplier fold over name, stationId, icon and fromId, with nulls as 0; e.g. with
        // only fromId "a" set the result is 97, while with only name "a" set it is 97 * 29791 =
        // 2889727.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        RotorStationIdDto rotorStationIdDto = this.stationId;
        int iHashCode2 = (iHashCode + (rotorStationIdDto == null ? 0 : rotorStationIdDto.hashCode())) * 31;
        RotorStationIconDto rotorStationIconDto = this.icon;
        int iHashCode3 = (iHashCode2 + (rotorStationIconDto == null ? 0 : rotorStationIconDto.hashCode())) * 31;
        String str2 = this.fromId;
        return iHashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("RotorStationDto(name=");
        sb.append((Object) this.name);
        // The stationId field is labelled "id" in the output, not "stationId".
        sb.append(", id=");
        sb.append(this.stationId);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", fromId=");
        return TextUtils2.appendWithSeparator(sb, this.fromId, ')');
    }

    public RotorStationDto(String str, RotorStationIdDto rotorStationIdDto, RotorStationIconDto rotorStationIconDto, String str2, int mask) {
        this.name = null;
        this.stationId = null;
        this.icon = null;
        this.fromId = null;
    }
}
