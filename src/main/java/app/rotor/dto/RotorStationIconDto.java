/*
 * Mutable pair of a colour string and an icon URL format string, with value-based equality,
 * hashing and a readable string form.
 */
package app.rotor.dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class RotorStationIconDto {

    public String colorHex = null;

    public String urlFormat = null;

    public RotorStationIconDto() {
        this(null, null, 3);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RotorStationIconDto)) {
            return false;
        }
        RotorStationIconDto rotorStationIconDto = (RotorStationIconDto) other;
        // Both fields must match under null-safe comparison, and colorHex is checked first.
        if (!Intrinsics.areEqual(this.colorHex, rotorStationIconDto.colorHex)) {
            return false;
        }
        return Intrinsics.areEqual(this.urlFormat, rotorStationIconDto.urlFormat);
    }

    public int hashCode() {
        String str = this.colorHex;
        // The hash is 31 * hash(colorHex) + hash(urlFormat) with null as 0, so swapping the two
        // values generally changes it; e.g. colorHex "a" with urlFormat "b" gives 97 * 31 + 98 =
        // 3105.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.urlFormat;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("RotorStationIconDto(colorHex=");
        sb.append((Object) this.colorHex);
        sb.append(", urlFormat=");
        return TextUtils2.appendWithSeparator(sb, this.urlFormat, ')');
    }

    public RotorStationIconDto(String str, String str2, int mask) {
        this.colorHex = null;
        this.urlFormat = null;
    }
}
