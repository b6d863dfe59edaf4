/*
 * Identifies a station by a type string and a tag string held in public nullable fields.
 * StationDto embeds it and relies on its equals and hashCode for its own.
 */
package app.dto2;

import kotlin.jvm.internal.Intrinsics;
import content.TextUtils2;
import strings.StringBuilderFactory;

public final class StationIdDto {

    public String type = null;

    public String tag = null;

    // The arguments are not stored; the fields keep their null defaults.
    public StationIdDto(String type, String tag, int mask) {
    }

    public StationIdDto() {
        this(null, null, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationIdDto)) {
            return false;
        }
        StationIdDto stationIdDto = (StationIdDto) obj;
        // Both type and tag must match, each by String.equals with null equal only to null, so the
        // same tag under another type is a different id.
        if (!Intrinsics.areEqual(this.type, stationIdDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, stationIdDto.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.type;
        int i = 0;
        // With both fields null the hash is 0, which is also what a StationDto with a null
        // stationId contributes.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.tag;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("StationIdDto(type=");
        sb.append((Object) this.type);
        sb.append(", tag=");
        return TextUtils2.appendWithSeparator(sb, this.tag, ')');
    }
}
