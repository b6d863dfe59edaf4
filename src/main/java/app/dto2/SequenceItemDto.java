/*
 * Describes one sequence entry with four public nullable fields: a liked flag, a TrackDto, a type
 * string and a TrackParametersDto. equals compares the four fields in declaration order with
 * null-safe checks, and hashCode folds them with the factor 31. toString lists them in that same
 * order, so adding a field keeps the three consistent only if each of them is updated.
 */
package app.dto2;

import kotlin.jvm.internal.Intrinsics;
import app.dto.TrackDto;
import app.dto.TrackParametersDto;
import strings.StringBuilderFactory;

public final class SequenceItemDto {

    public Boolean liked = null;

    public TrackDto track = null;

    public String type = null;

    public TrackParametersDto trackParameters = null;

    // The arguments are not stored; the fields keep their null defaults.
    public SequenceItemDto(Boolean liked, TrackDto track, String type, TrackParametersDto trackParameters, int mask) {
    }

    public SequenceItemDto() {
        this(null, null, null, null, 15);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SequenceItemDto)) {
            return false;
        }
        SequenceItemDto sequenceItemDto = (SequenceItemDto) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value, so a null liked flag differs from Boolean.FALSE.
        if (!Intrinsics.areEqual(this.liked, sequenceItemDto.liked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.track, sequenceItemDto.track)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, sequenceItemDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackParameters, sequenceItemDto.trackParameters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.liked;
        int i = 0;
        int hashCode = ((bool == null ? 0 : bool.hashCode()) * 31) + (this.track == null ? 0 : this.track.hashCode());
        // Continues the fold: each earlier sum is multiplied by 31 before the next field's hash is
        // added, and a null trackParameters adds i, which is still 0.
        int hashCode2 = (((hashCode * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31) + (this.trackParameters != null ? this.trackParameters.hashCode() : i);
        return hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("SequenceItemDto(liked=");
        sb.append(this.liked);
        sb.append(", track=");
        sb.append(this.track);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(", trackParameters=");
        sb.append(this.trackParameters);
        sb.append(')');
        return sb.toString();
    }
}
