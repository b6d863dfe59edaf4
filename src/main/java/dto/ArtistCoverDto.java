/*
 * Wraps one nullable cover string in a public mutable field, and equals, hashCode and toString
 * depend only on that field. A null field hashes to 0, and two instances with null fields are
 * equal.
 */
package dto;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistCoverDto {
    public String coverUri;

    public ArtistCoverDto() {
    }

    // The arguments are ignored; the field keeps its null default.
    public ArtistCoverDto(String coverUri, int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArtistCoverDto)) {
            return false;
        }

        ArtistCoverDto that = (ArtistCoverDto) o;

        return Intrinsics.areEqual(coverUri, that.coverUri);
    }

    @Override
    public int hashCode() {
        return coverUri != null ? coverUri.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ArtistCoverDto(" +
                "coverUri=" + coverUri +
                ")";
    }
}
