/*
 * Station identifier with no fields: every instance equals every other, and toString returns one
 * fixed text naming a null type and tag.
 */
package app.radio2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RadioStationId2 {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioStationId2)) {
            return false;
        }
        Objects.requireNonNull((RadioStationId2) obj);
        // Both comparisons are null against null, so once the type check passes the result is
        // always true.
        return Intrinsics.areEqual((Object) null, null)
                && Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "RadioStationId(type=null, tag=null)";
    }
}
