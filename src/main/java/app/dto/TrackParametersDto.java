/*
 * Holds three optional float measurements of a track in public, mutable fields. equals and
 * hashCode both rely on Float's own equals and hashCode, so they agree with each other. toString
 * prints the fields in the same bpm, hue, energy order.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class TrackParametersDto {
    public Float bpm;
    public Float energy;
    public Float hue;

    public TrackParametersDto() {
        this(null, null, null, 7);
    }

    // The arguments are ignored; every field starts as null.
    public TrackParametersDto(Float bpm, Float hue, Float energy, int defaultsMask) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackParametersDto)) {
            return false;
        }
        TrackParametersDto trackParametersDto = (TrackParametersDto) obj;
        // Casting to Object selects the Object overload, which calls Float.equals: NaN equals NaN,
        // while 0.0f and -0.0f differ, which matches the bit-based Float.hashCode below.
        return Intrinsics.areEqual((Object) this.bpm, trackParametersDto.bpm) && Intrinsics.areEqual((Object) this.hue, trackParametersDto.hue) && Intrinsics.areEqual((Object) this.energy, trackParametersDto.energy);
    }

    @Override
    public final int hashCode() {
        Float bpm = this.bpm;
        // The order is bpm, hue, energy, which follows the constructor parameters rather than the
        // field declarations.
        int result = (bpm == null ? 0 : bpm.hashCode()) * 31;
        Float hue = this.hue;
        result = (result + (hue == null ? 0 : hue.hashCode())) * 31;
        Float energy = this.energy;
        return result + (energy != null ? energy.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("TrackParametersDto(bpm=");
        sb.append(this.bpm);
        sb.append(", hue=");
        sb.append(this.hue);
        sb.append(", energy=");
        sb.append(this.energy);
        sb.append(')');
        return sb.toString();
    }
}
