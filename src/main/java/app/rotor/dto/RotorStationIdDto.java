/*
 * Mutable id made of a type and a tag, with value equality, hashing and a readable string form.
 */
package app.rotor.dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class RotorStationIdDto {

    public String tag = null;

    public String type = null;

    public RotorStationIdDto() {
        this(null, null, 3);
    }

    /**
     * Each set bit of mask discards the matching argument: bit 1 nulls type and bit 2 nulls tag.
     * E.g. mask 2 with ("a", "b") keeps type "a" and sets tag to null, and the no-argument
     * constructor passes 3, so both end up null.
     */
    public RotorStationIdDto(String str, String str2, int mask) {
        this.type = (mask & 1) != 0 ? null : str;
        this.tag = (mask & 2) != 0 ? null : str2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RotorStationIdDto)) {
            return false;
        }
        RotorStationIdDto rotorStationIdDto = (RotorStationIdDto) other;
        if (!Intrinsics.areEqual(this.type, rotorStationIdDto.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, rotorStationIdDto.tag);
    }

    public int hashCode() {
        String str = this.type;
        // Null fields contribute 0 to the 31-based hash.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.tag;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("RotorStationIdDto(type=");
        sb.append((Object) this.type);
        sb.append(", tag=");
        return TextUtils2.appendWithSeparator(sb, this.tag, ')');
    }
}
