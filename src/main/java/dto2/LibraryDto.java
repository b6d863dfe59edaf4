/*
 * Value holding a nullable list of track strings, compared, hashed and printed by that list alone.
 */
package dto2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryDto {
    public List<String> tracks = null;

    public LibraryDto() {
    }

    // Arguments are not used; tracks keeps its default.
    public LibraryDto(List tracks, int mask) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryDto)) {
            return false;
        }
        // Compares lists element by element through their equals, and two instances with null
        // tracks are equal.
        return Intrinsics.areEqual(tracks, ((LibraryDto) other).tracks);
    }

    @Override
    public int hashCode() {
        List<String> list = tracks;
        // Null tracks hash to 0, matching equals, which treats two nulls as equal.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryDto(tracks=");
        return sb.append(tracks).append(')').toString();
    }
}
