/*
 * Holds one album's data in ten public, mutable fields that callers fill in after construction,
 * because neither constructor stores its arguments. equals compares each field in declaration
 * order with null-safe equality. hashCode folds the same fields with a multiplier of 31, and
 * toString lists them. The ArtistDto list and the nested TrackDto lists take part through
 * List.equals and List.hashCode, which call the element methods.
 */
package dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDto {
    /**
     * Every field starts null and may stay null; equals, hashCode and toString each handle null
     * fields without throwing.
     */
    public String id;
    public String title;
    public String contentWarning;
    public Integer year;
    public String coverUri;
    public List<ArtistDto> artists;
    public Boolean available;
    public Boolean availableForPremiumUsers;
    public Boolean availablePartially;
    /**
     * Two levels of lists, so equality and hashing recurse through both levels before reaching
     * each TrackDto.
     */
    public List<? extends List<TrackDto>> tracks;

    public AlbumDto() {
        // So a no-argument instance has every field null; two such instances are equal and both
        // hash to 0.
        this(null, null, null, null, null, null, null, null, null, null, 0b1111111111);
    }

    // The arguments are ignored; all fields keep their null defaults.
    public AlbumDto(
            String id,
            String title,
            String contentWarning,
            Integer year,
            String coverUri,
            List<ArtistDto> artists,
            Boolean available,
            Boolean availableForPremiumUsers,
            Boolean availablePartially,
            List<? extends List<TrackDto>> tracks,
            int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other types return false; the class is final, so no subclass instance reaches
        // the field checks.
        if (!(o instanceof AlbumDto)) {
            return false;
        }

        AlbumDto albumDto = (AlbumDto) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields never throw; the checks stop at the first mismatch.
        if (!Intrinsics.areEqual(id, albumDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, albumDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentWarning, albumDto.contentWarning)) {
            return false;
        }
        if (!Intrinsics.areEqual(year, albumDto.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUri, albumDto.coverUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(artists, albumDto.artists)) {
            return false;
        }
        if (!Intrinsics.areEqual(available, albumDto.available)) {
            return false;
        }
        if (!Intrinsics.areEqual(availableForPremiumUsers, albumDto.availableForPremiumUsers)) {
            return false;
        }
        if (!Intrinsics.areEqual(availablePartially, albumDto.availablePartially)) {
            return false;
        }
        return Intrinsics.areEqual(tracks, albumDto.tracks);
    }

    @Override
    public int hashCode() {
        // Starts from the first field's hash, then for each later field multiplies by 0b11111 (31)
        // and adds that field's hash, or 0 for null; overflow wraps silently. It uses the same
        // fields as equals, so equal objects hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 0b11111 * result + (title != null ? title.hashCode() : 0);
        result = 0b11111 * result + (contentWarning != null ? contentWarning.hashCode() : 0);
        result = 0b11111 * result + (year != null ? year.hashCode() : 0);
        result = 0b11111 * result + (coverUri != null ? coverUri.hashCode() : 0);
        result = 0b11111 * result + (artists != null ? artists.hashCode() : 0);
        result = 0b11111 * result + (available != null ? available.hashCode() : 0);
        result = 0b11111 * result + (availableForPremiumUsers != null ? availableForPremiumUsers.hashCode() : 0);
        result = 0b11111 * result + (availablePartially != null ? availablePartially.hashCode() : 0);
        result = 0b11111 * result + (tracks != null ? tracks.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null; the list fields print through their own toString.
        return "AlbumDto("
                + "id=" + id
                + ", title=" + title
                + ", contentWarning=" + contentWarning
                + ", year=" + year
                + ", coverUri=" + coverUri
                + ", artists=" + artists
                + ", available=" + available
                + ", availableForPremiumUsers=" + availableForPremiumUsers
                + ", availablePartially=" + availablePartially
                + ", tracks=" + tracks
                + ")";
    }
}
