/*
 * Pairs an optional integer index with an optional integer volume in public, mutable fields.
 * Equality, hashing and text output each read index first and then volume.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class TrackPositionDto {
    public Integer index;
    public Integer volume;

    public TrackPositionDto() {
        this(null, null, 3);
    }

    // The arguments are ignored; every field starts as null.
    public TrackPositionDto(Integer index, Integer volume, int defaultsMask) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackPositionDto)) {
            return false;
        }
        TrackPositionDto trackPositionDto = (TrackPositionDto) obj;
        // The comparison is null-safe: a null index equals only another null index, never 0.
        return Intrinsics.areEqual(this.index, trackPositionDto.index) && Intrinsics.areEqual(this.volume, trackPositionDto.volume);
    }

    @Override
    public final int hashCode() {
        Integer index = this.index;
        // Integer.hashCode is the value itself, so index 2 with volume 50 hashes to 2*31 + 50 =
        // 112, and index 1 with volume 81 also gives 112.
        int result = (index == null ? 0 : index.hashCode()) * 31;
        Integer volume = this.volume;
        return result + (volume != null ? volume.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("TrackPositionDto(index=");
        sb.append(this.index);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(')');
        return sb.toString();
    }
}
