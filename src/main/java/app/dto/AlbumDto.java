/*
 * Holds album data in 23 nullable public fields and gives it value semantics. equals compares
 * every field pairwise, hashCode folds the same fields in the same order, and toString lists each
 * field by name. Several fields are nested DTOs or lists of them, so equality and hashing recurse
 * into their own equals and hashCode.
 */
package app.dto;

import strings.StringBuilderFactory;

import com.yandex.metrica.impl.ob.zo_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDto {

    public String id;
    public String title;
    public String releaseYear;
    public String type;
    public String metaType;
    public String coverUri;
    /**
     * Other albums listed for this one. They are compared and hashed through List equality, so
     * element order matters.
     */
    public List<AlbumDto> duplicates;
    public String genre;
    public Boolean available;
    public String contentWarning;
    public Integer tracksCount;
    public List<ArtistDto> artists;
    /**
     * Tracks grouped as a list of lists. Equality and hash go through the nested lists, so both
     * the grouping and the order inside each group count.
     */
    public List<? extends List<TrackDto>> volumes;
    /**
     * Compared and hashed through TrackPositionDto's own equals and hashCode.
     */
    public TrackPositionDto trackPosition;
    public String releaseDate;
    public String shortDescription;
    public String description;
    public Integer likesCount;
    public Boolean childContent;
    public String bgImageUrl;
    public Integer durationSec;
    public Boolean availableForPremiumUsers;
    public Boolean availablePartially;

    public AlbumDto(String id, String title, String releaseYear, String type, String metaType, String coverUri, List<AlbumDto> duplicates, String genre, Boolean available, String contentWarning, Integer tracksCount, List<ArtistDto> artists, List<? extends List<TrackDto>> volumes, TrackPositionDto trackPosition, String releaseDate, String shortDescription, String description, Integer likesCount, Boolean childContent, String bgImageUrl, Integer durationSec, Boolean availableForPremiumUsers, Boolean availablePartially, int mask) {
    }

    public AlbumDto() {
        // Delegates to the full constructor, passing null for every field argument and a fixed
        // mask value.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 8388607);
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut before the field-by-field checks.
        if (this == o) return true;

        // instanceof also rejects null, so equals(null) is false. Because the class is final, no
        // subclass can break symmetry.
        if (!(o instanceof AlbumDto)) return false;
        AlbumDto other = (AlbumDto) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only a null field. The first differing field ends the check.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.releaseYear, other.releaseYear)) return false;
        if (!Intrinsics.areEqual(this.type, other.type)) return false;
        if (!Intrinsics.areEqual(this.metaType, other.metaType)) return false;
        if (!Intrinsics.areEqual(this.coverUri, other.coverUri)) return false;
        if (!Intrinsics.areEqual(this.duplicates, other.duplicates)) return false;
        if (!Intrinsics.areEqual(this.genre, other.genre)) return false;
        if (!Intrinsics.areEqual(this.available, other.available)) return false;
        if (!Intrinsics.areEqual(this.contentWarning, other.contentWarning)) return false;
        if (!Intrinsics.areEqual(this.tracksCount, other.tracksCount)) return false;
        if (!Intrinsics.areEqual(this.artists, other.artists)) return false;
        if (!Intrinsics.areEqual(this.volumes, other.volumes)) return false;
        if (!Intrinsics.areEqual(this.trackPosition, other.trackPosition)) return false;
        if (!Intrinsics.areEqual(this.releaseDate, other.releaseDate)) return false;
        if (!Intrinsics.areEqual(this.shortDescription, other.shortDescription)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (!Intrinsics.areEqual(this.likesCount, other.likesCount)) return false;
        if (!Intrinsics.areEqual(this.childContent, other.childContent)) return false;
        if (!Intrinsics.areEqual(this.bgImageUrl, other.bgImageUrl)) return false;
        if (!Intrinsics.areEqual(this.durationSec, other.durationSec)) return false;
        if (!Intrinsics.areEqual(this.availableForPremiumUsers, other.availableForPremiumUsers)) return false;
        if (!Intrinsics.areEqual(this.availablePartially, other.availablePartially)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-based polynomial over the same fields, in the same order, as equals, so
        // equal objects hash alike; null fields add 0. For example, if only availablePartially is
        // set, to Boolean.TRUE (hash 1231), every earlier step leaves 0 and the result is 1231.
        int hash = this.id == null ? 0 : this.id.hashCode();
        hash = 31 * hash + (this.title == null ? 0 : this.title.hashCode());
        hash = 31 * hash + (this.releaseYear == null ? 0 : this.releaseYear.hashCode());
        hash = 31 * hash + (this.type == null ? 0 : this.type.hashCode());
        hash = 31 * hash + (this.metaType == null ? 0 : this.metaType.hashCode());
        hash = 31 * hash + (this.coverUri == null ? 0 : this.coverUri.hashCode());
        hash = 31 * hash + (this.duplicates == null ? 0 : this.duplicates.hashCode());
        hash = 31 * hash + (this.genre == null ? 0 : this.genre.hashCode());
        hash = 31 * hash + (this.available == null ? 0 : this.available.hashCode());
        hash = 31 * hash + (this.contentWarning == null ? 0 : this.contentWarning.hashCode());
        hash = 31 * hash + (this.tracksCount == null ? 0 : this.tracksCount.hashCode());
        hash = 31 * hash + (this.artists == null ? 0 : this.artists.hashCode());
        hash = 31 * hash + (this.volumes == null ? 0 : this.volumes.hashCode());
        hash = 31 * hash + (this.trackPosition == null ? 0 : this.trackPosition.hashCode());
        hash = 31 * hash + (this.releaseDate == null ? 0 : this.releaseDate.hashCode());
        hash = 31 * hash + (this.shortDescription == null ? 0 : this.shortDescription.hashCode());
        hash = 31 * hash + (this.description == null ? 0 : this.description.hashCode());
        hash = 31 * hash + (this.likesCount == null ? 0 : this.likesCount.hashCode());
        hash = 31 * hash + (this.childContent == null ? 0 : this.childContent.hashCode());
        hash = 31 * hash + (this.bgImageUrl == null ? 0 : this.bgImageUrl.hashCode());
        hash = 31 * hash + (this.durationSec == null ? 0 : this.durationSec.hashCode());
        hash = 31 * hash + (this.availableForPremiumUsers == null ? 0 : this.availableForPremiumUsers.hashCode());
        hash = 31 * hash + (this.availablePartially == null ? 0 : this.availablePartially.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Builds the text "AlbumDto(id=..., title=..., ...)" in the builder, then passes the
        // builder, the last field and ')' to zo_2.a and returns its result.
        return zo_2.a(StringBuilderFactory.create("AlbumDto(id=").append(this.id).append(", title=").append(this.title)
                .append(", releaseYear=").append(this.releaseYear).append(", type=").append(this.type).append(", metaType=")
                .append(this.metaType).append(", coverUri=").append(this.coverUri).append(", duplicates=").append(this.duplicates)
                .append(", genre=").append(this.genre).append(", available=").append(this.available).append(", contentWarning=")
                .append(this.contentWarning).append(", tracksCount=").append(this.tracksCount).append(", artists=").append(this.artists)
                .append(", volumes=").append(this.volumes).append(", trackPosition=").append(this.trackPosition).append(", releaseDate=")
                .append(this.releaseDate).append(", shortDescription=").append(this.shortDescription).append(", description=")
                .append(this.description).append(", likesCount=").append(this.likesCount).append(", childContent=").append(this.childContent)
                .append(", bgImageUrl=").append(this.bgImageUrl).append(", durationSec=").append(this.durationSec)
                .append(", availableForPremiumUsers=").append(this.availableForPremiumUsers).append(", availablePartially="), this.availablePartially, ')');
    }

}
