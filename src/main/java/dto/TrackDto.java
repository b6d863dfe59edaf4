/*
 * Plain data holder for one track: two ids, title, content warning, three availability flags, two
 * Long durations, artist and album lists, cover URI, a best flag, and skeleton and error strings,
 * all nullable. equals and hashCode cover all fifteen fields in declaration order, so any single
 * differing field makes two tracks unequal. toString prints the same fields in the same order.
 */
package dto;

import content.TextUtils2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class TrackDto {

    public String id;

    public String realId;

    public String title;

    public String contentWarning;

    public Boolean available;

    public Boolean availableForPremiumUsers;

    public Boolean availableFullWithoutPermission;

    public Long durationMs;

    public Long previewDurationMs;

    public List<ArtistDto> artists;

    public List<AlbumDto> albums;

    public String coverUri;

    public Boolean best;

    public String skeleton;

    public String error;

    public TrackDto() {
        // The no-argument constructor delegates to the full one with null for all fifteen field
        // values.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
    }

    public TrackDto(
            String id,
            String realId,
            String title,
            String contentWarning,
            Boolean available,
            Boolean availableForPremiumUsers,
            Boolean availableFullWithoutPermission,
            Long durationMs,
            Long previewDurationMs,
            List artists,
            List albums,
            String coverUri,
            Boolean best,
            String skeleton,
            String error,
            int defaultsMask) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackDto)) return false;

        TrackDto that = (TrackDto) other;

        // Each check uses Intrinsics.areEqual: two nulls match, a null never equals a value, and
        // otherwise equals decides. Two separately boxed Long durations of 5000 therefore compare
        // equal even though they are different objects.
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.realId, that.realId)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.contentWarning, that.contentWarning)) return false;
        // The Boolean flags treat null as its own value, so a null flag does not equal false.
        if (!Intrinsics.areEqual(this.available, that.available)) return false;
        if (!Intrinsics.areEqual(this.availableForPremiumUsers, that.availableForPremiumUsers)) return false;
        if (!Intrinsics.areEqual(this.availableFullWithoutPermission, that.availableFullWithoutPermission)) return false;
        if (!Intrinsics.areEqual(this.durationMs, that.durationMs)) return false;
        if (!Intrinsics.areEqual(this.previewDurationMs, that.previewDurationMs)) return false;
        // Artists and albums compare as lists, element by element and in order, using each
        // element's own equals.
        if (!Intrinsics.areEqual(this.artists, that.artists)) return false;
        if (!Intrinsics.areEqual(this.albums, that.albums)) return false;
        if (!Intrinsics.areEqual(this.coverUri, that.coverUri)) return false;
        if (!Intrinsics.areEqual(this.best, that.best)) return false;
        if (!Intrinsics.areEqual(this.skeleton, that.skeleton)) return false;
        // error is checked last, and its comparison result is returned directly.
        return Intrinsics.areEqual(this.error, that.error);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // The id hash starts the fold and is multiplied by 31 before each later field is added. It
        // ends up multiplied fourteen times, so large hashes wrap around the int range without
        // error.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String realId = this.realId;
        result = 31 * (result + (realId == null ? 0 : realId.hashCode()));
        String title = this.title;
        result = 31 * (result + (title == null ? 0 : title.hashCode()));
        String contentWarning = this.contentWarning;
        result = 31 * (result + (contentWarning == null ? 0 : contentWarning.hashCode()));
        Boolean available = this.available;
        result = 31 * (result + (available == null ? 0 : available.hashCode()));
        Boolean availableForPremiumUsers = this.availableForPremiumUsers;
        result = 31 * (result + (availableForPremiumUsers == null ? 0 : availableForPremiumUsers.hashCode()));
        Boolean availableFullWithoutPermission = this.availableFullWithoutPermission;
        result = 31 * (result + (availableFullWithoutPermission == null ? 0 : availableFullWithoutPermission.hashCode()));
        Long durationMs = this.durationMs;
        result = 31 * (result + (durationMs == null ? 0 : durationMs.hashCode()));
        Long previewDurationMs = this.previewDurationMs;
        result = 31 * (result + (previewDurationMs == null ? 0 : previewDurationMs.hashCode()));
        List<ArtistDto> artists = this.artists;
        result = 31 * (result + (artists == null ? 0 : artists.hashCode()));
        List<AlbumDto> albums = this.albums;
        result = 31 * (result + (albums == null ? 0 : albums.hashCode()));
        String coverUri = this.coverUri;
        result = 31 * (result + (coverUri == null ? 0 : coverUri.hashCode()));
        Boolean best = this.best;
        // Worked case with only best set to Boolean.TRUE, whose hash is 1231: result becomes 31 ×
        // 1231 = 38161 here, then 31 × 38161 = 1182991 after skeleton, and error adds 0.
        result = 31 * (result + (best == null ? 0 : best.hashCode()));
        String skeleton = this.skeleton;
        result = 31 * (result + (skeleton == null ? 0 : skeleton.hashCode()));
        String error = this.error;
        // The last field is added without a final multiply by 31, the same pattern PlaylistDto
        // uses.
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public String toString() {
        // The nested artist and album lists print through List.toString and each element's own
        // toString.
        return TextUtils2.appendWithSeparator(StringBuilderFactory.create("TrackDto(id=")
                .append(this.id)
                .append(", realId=").append(this.realId)
                .append(", title=").append(this.title)
                .append(", contentWarning=").append(this.contentWarning)
                .append(", available=").append(this.available)
                .append(", availableForPremiumUsers=").append(this.availableForPremiumUsers)
                .append(", availableFullWithoutPermission=").append(this.availableFullWithoutPermission)
                .append(", durationMs=").append(this.durationMs)
                .append(", previewDurationMs=").append(this.previewDurationMs)
                .append(", artists=").append(this.artists)
                .append(", albums=").append(this.albums)
                .append(", coverUri=").append(this.coverUri)
                .append(", best=").append(this.best)
                .append(", skeleton=").append(this.skeleton)
                .append(", error="), this.error, ')');
    }
}
