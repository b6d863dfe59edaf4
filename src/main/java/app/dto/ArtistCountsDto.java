/*
 * Value object holding four nullable Integer counts, with field-by-field equals, a matching
 * hashCode and a toString that names each field.
 */
package app.dto;

import strings.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistCountsDto {

    public Integer tracks;
    public Integer directAlbums;
    public Integer alsoAlbums;
    public Integer discography;

    public ArtistCountsDto(Integer tracks, Integer directAlbums, Integer alsoAlbums, Integer discography, int mask) {
    }

    public ArtistCountsDto() {
        // Passes null for all four fields, plus a fixed mask, to the full constructor.
        this(null, null, null, null, 15);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ArtistCountsDto)) return false;
        ArtistCountsDto other = (ArtistCountsDto) o;

        // Nulls are equal only to nulls here; any single differing count makes the objects
        // unequal.
        if (!Intrinsics.areEqual(this.tracks, other.tracks)) return false;
        if (!Intrinsics.areEqual(this.directAlbums, other.directAlbums)) return false;
        if (!Intrinsics.areEqual(this.alsoAlbums, other.alsoAlbums)) return false;
        if (!Intrinsics.areEqual(this.discography, other.discography)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are folded in the same order equals checks them. If tracks is 1 and the rest
        // are null, the running value goes 1, 31, 961, 29791.
        int hash = this.tracks == null ? 0 : this.tracks.hashCode();
        hash = 31 * hash + (this.directAlbums == null ? 0 : this.directAlbums.hashCode());
        hash = 31 * hash + (this.alsoAlbums == null ? 0 : this.alsoAlbums.hashCode());
        hash = 31 * hash + (this.discography == null ? 0 : this.discography.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Lists each field as name=value inside "ArtistCountsDto(" and a closing ')'.
        return StringBuilderFactory.create("ArtistCountsDto(tracks=").append(this.tracks).append(", directAlbums=").append(this.directAlbums)
                .append(", alsoAlbums=").append(this.alsoAlbums).append(", discography=").append(this.discography).append(')').toString();
    }

}
