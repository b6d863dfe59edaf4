/*
 * Groups a StationIdDto, a display name, a StationIconDto and an idForFrom string, nesting the two
 * other station types defined alongside it. equals and hashCode call into the nested objects' own
 * equals and hashCode, so two stations match only if their id and icon parts also match field by
 * field.
 */
package app.dto2;

import kotlin.jvm.internal.Intrinsics;
import content.TextUtils2;
import strings.StringBuilderFactory;

public final class StationDto {

    public StationIdDto stationId = null;

    public String name = null;

    public StationIconDto icon = null;

    public String idForFrom = null;

    // The arguments are not stored; the fields keep their null defaults.
    public StationDto(StationIdDto stationId, String name, StationIconDto icon, String idForFrom, int mask) {
    }

    public StationDto() {
        this(null, null, null, null, 15);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationDto)) {
            return false;
        }
        StationDto stationDto = (StationDto) obj;
        if (!Intrinsics.areEqual(this.stationId, stationDto.stationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, stationDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, stationDto.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idForFrom, stationDto.idForFrom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        StationIdDto stationIdDto = this.stationId;
        int i = 0;
        // The first three fields are folded with the factor 31, and the total is multiplied by 31
        // once more before idForFrom's hash, or 0 when null, is added.
        int hashCode = (((((stationIdDto == null ? 0 : stationIdDto.hashCode()) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31;
        String str = this.idForFrom;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // The text labels stationId as "id", so logged output does not use the field's own name.
        StringBuilder sb = StringBuilderFactory.create("StationDto(id=");
        sb.append(this.stationId);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", idForFrom=");
        return TextUtils2.appendWithSeparator(sb, this.idForFrom, ')');
    }
}
