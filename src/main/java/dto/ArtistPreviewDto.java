/*
 * Holds a short artist record in four public mutable fields, one of them a list of genre strings.
 * equals, hashCode and toString derive from all four fields in declaration order. The constructors
 * leave every field null, so callers must assign them.
 */
package dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistPreviewDto {
    public String id;
    public String name;
    public String uri;
    public List<String> genres;

    public ArtistPreviewDto() {
        this(null, null, null, null, 0b1111);
    }

    // The arguments are ignored; all fields keep their null defaults.
    public ArtistPreviewDto(
            String id,
            String name,
            String uri,
            List<String> genres,
            int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match; with a final class this behaves like instanceof.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ArtistPreviewDto artistDto = (ArtistPreviewDto) o;

        if (!Intrinsics.areEqual(id, artistDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, artistDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(uri, artistDto.uri)) {
            return false;
        }
        return Intrinsics.areEqual(genres, artistDto.genres);
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as the other records here. genres contributes List.hashCode,
        // which depends on element order, so the same genres in another order give a different
        // hash and compare unequal.
        int result = id != null ? id.hashCode() : 0;
        result = 0b11111 * result + (name != null ? name.hashCode() : 0);
        result = 0b11111 * result + (uri != null ? uri.hashCode() : 0);
        result = 0b11111 * result + (genres != null ? genres.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ArtistPreviewDto("
                + "id=" + id
                + ", name=" + name
                + ", uri=" + uri
                + ", genres=" + genres
                + ")";
    }
}
