/*
 * Represents one track as 24 public, mutable, nullable fields, plus a nested LyricsInfoDto that is
 * the only immutable part. equals, hashCode and toString each walk all 24 fields in the same
 * order. That order is the constructor's parameter order, from id to rawJson, not the declaration
 * order, so a new field must be added to all three methods at the same position.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import content.TextUtils2;
import strings.StringBuilderFactory;

import java.util.List;

public final class TrackDto {
    public List<AlbumDto> albums;
    public List<ArtistDto> artists;
    public Boolean available;
    public Boolean availableForPremiumUsers;
    public Boolean availableFullWithoutPermission;
    public Boolean best;
    public String coverUri;
    public String error;
    public Long previewDurationMs;
    /**
     * The explicit null initializers change nothing, since reference fields already default to
     * null and the constructor assigns none of them.
     */
    public Long durationMs = null;
    public String backgroundVideoUri = null;
    public String backgroundVideoId = null;
    public Boolean rememberPosition = null;
    public String id = null;
    public String realId = null;
    public Boolean isSuitableForChildren = null;
    public Boolean lyricsAvailable = null;
    public LyricsInfoDto lyricsInfo = null;
    public String rawJson = null;
    public String shortDescription = null;
    public String title = null;
    public String type = null;
    public String version = null;
    public String contentWarning = null;

    /**
     * Immutable pair of lyric flags: both are final and set once, so its hash cannot change after
     * construction.
     */
    public static final class LyricsInfoDto {
        public final boolean hasAvailableSyncLyrics;
        public final boolean hasAvailableTextLyrics;

        /**
         * Takes the text flag first and the sync flag second, the reverse of the field
         * declarations; swapping the arguments at a call site compiles but flips their meaning.
         */
        public LyricsInfoDto(boolean hasAvailableTextLyrics, boolean hasAvailableSyncLyrics) {
            this.hasAvailableTextLyrics = hasAvailableTextLyrics;
            this.hasAvailableSyncLyrics = hasAvailableSyncLyrics;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LyricsInfoDto)) {
                return false;
            }
            LyricsInfoDto lyricsInfoDto = (LyricsInfoDto) obj;
            // Flag order matters, so a text-only instance and a sync-only instance differ even
            // though each has exactly one flag set.
            return this.hasAvailableTextLyrics == lyricsInfoDto.hasAvailableTextLyrics && this.hasAvailableSyncLyrics == lyricsInfoDto.hasAvailableSyncLyrics;
        }

        @Override
        public final int hashCode() {
            // Maps each flag to 1 or 0 rather than using Boolean.hashCode, so the result is always
            // 0, 1, 31 or 32; text true with sync false gives 1*31 + 0 = 31.
            int textLyrics = this.hasAvailableTextLyrics ? 1 : 0;
            int syncLyrics = this.hasAvailableSyncLyrics ? 1 : 0;
            return (textLyrics * 31) + syncLyrics;
        }

        @Override
        public final String toString() {
            // Unlike the outer classes, this method builds the whole string itself and ends with
            // ')' and sb.toString().
            StringBuilder sb = StringBuilderFactory.create("LyricsInfoDto(hasAvailableTextLyrics=");
            sb.append(this.hasAvailableTextLyrics);
            sb.append(", hasAvailableSyncLyrics=");
            sb.append(this.hasAvailableSyncLyrics);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Because nothing here sets lyricsInfo or any Boolean or Long field, code reading them must
     * null-check before unboxing them or calling through them.
     */
    public TrackDto() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777215);
    }

    // The arguments are ignored; every field starts as null.
    public TrackDto(String id, String realId, String title, String type, Boolean rememberPosition, Long durationMs, String version, Boolean available, String contentWarning, List albums, List artists, Boolean best, Boolean lyricsAvailable, LyricsInfoDto lyricsInfo, String error, String backgroundVideoUri, String backgroundVideoId, String coverUri, String shortDescription, Boolean isSuitableForChildren, Boolean availableForPremiumUsers, Boolean availableFullWithoutPermission, Long previewDurationMs, String rawJson, int defaultsMask) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackDto)) {
            return false;
        }
        // The class is final, so the instanceof test cannot accept a subclass, and equality stays
        // symmetric.
        TrackDto trackDto = (TrackDto) obj;
        // Every field takes part, rawJson included, so two tracks with identical parsed values but
        // different raw text are unequal. Lists compare element by element, in order, through the
        // elements' equals, and lyricsInfo compares by its two flags.
        return Intrinsics.areEqual(this.id, trackDto.id)
                && Intrinsics.areEqual(this.realId, trackDto.realId)
                && Intrinsics.areEqual(this.title, trackDto.title)
                && Intrinsics.areEqual(this.type, trackDto.type)
                && Intrinsics.areEqual(this.rememberPosition, trackDto.rememberPosition)
                && Intrinsics.areEqual(this.durationMs, trackDto.durationMs)
                && Intrinsics.areEqual(this.version, trackDto.version)
                && Intrinsics.areEqual(this.available, trackDto.available)
                && Intrinsics.areEqual(this.contentWarning, trackDto.contentWarning)
                && Intrinsics.areEqual(this.albums, trackDto.albums)
                && Intrinsics.areEqual(this.artists, trackDto.artists)
                && Intrinsics.areEqual(this.best, trackDto.best)
                && Intrinsics.areEqual(this.lyricsAvailable, trackDto.lyricsAvailable)
                && Intrinsics.areEqual(this.lyricsInfo, trackDto.lyricsInfo)
                && Intrinsics.areEqual(this.error, trackDto.error)
                && Intrinsics.areEqual(this.backgroundVideoUri, trackDto.backgroundVideoUri)
                && Intrinsics.areEqual(this.backgroundVideoId, trackDto.backgroundVideoId)
                && Intrinsics.areEqual(this.coverUri, trackDto.coverUri)
                && Intrinsics.areEqual(this.shortDescription, trackDto.shortDescription)
                && Intrinsics.areEqual(this.isSuitableForChildren, trackDto.isSuitableForChildren)
                && Intrinsics.areEqual(this.availableForPremiumUsers, trackDto.availableForPremiumUsers)
                && Intrinsics.areEqual(this.availableFullWithoutPermission, trackDto.availableFullWithoutPermission)
                && Intrinsics.areEqual(this.previewDurationMs, trackDto.previewDurationMs)
                && Intrinsics.areEqual(this.rawJson, trackDto.rawJson);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Uses the usual 31-multiplier fold in equals order: a null field contributes 0 and int
        // overflow wraps silently, which keeps the result consistent with equals. Because every
        // field is public and mutable, changing one after the track is put in a HashSet or used as
        // a map key leaves it filed under the old hash.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String realId = this.realId;
        result = (result + (realId == null ? 0 : realId.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String type = this.type;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        Boolean rememberPosition = this.rememberPosition;
        // Boolean fields add Boolean.hashCode, which is 1231 for true and 1237 for false, not 1 or
        // 0.
        result = (result + (rememberPosition == null ? 0 : rememberPosition.hashCode())) * 31;
        Long durationMs = this.durationMs;
        result = (result + (durationMs == null ? 0 : durationMs.hashCode())) * 31;
        String version = this.version;
        result = (result + (version == null ? 0 : version.hashCode())) * 31;
        Boolean available = this.available;
        result = (result + (available == null ? 0 : available.hashCode())) * 31;
        String contentWarning = this.contentWarning;
        result = (result + (contentWarning == null ? 0 : contentWarning.hashCode())) * 31;
        // List.hashCode combines element hashes in order, so reordering albums or artists changes
        // the hash, just as it breaks equality.
        List<AlbumDto> albums = this.albums;
        result = (result + (albums == null ? 0 : albums.hashCode())) * 31;
        List<ArtistDto> artists = this.artists;
        result = (result + (artists == null ? 0 : artists.hashCode())) * 31;
        Boolean best = this.best;
        result = (result + (best == null ? 0 : best.hashCode())) * 31;
        Boolean lyricsAvailable = this.lyricsAvailable;
        result = (result + (lyricsAvailable == null ? 0 : lyricsAvailable.hashCode())) * 31;
        // lyricsInfo contributes its own small hash here, which ranges from 0 to 32.
        LyricsInfoDto lyricsInfo = this.lyricsInfo;
        result = (result + (lyricsInfo == null ? 0 : lyricsInfo.hashCode())) * 31;
        String error = this.error;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        String backgroundVideoUri = this.backgroundVideoUri;
        result = (result + (backgroundVideoUri == null ? 0 : backgroundVideoUri.hashCode())) * 31;
        String backgroundVideoId = this.backgroundVideoId;
        result = (result + (backgroundVideoId == null ? 0 : backgroundVideoId.hashCode())) * 31;
        String coverUri = this.coverUri;
        result = (result + (coverUri == null ? 0 : coverUri.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        result = (result + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        Boolean isSuitableForChildren = this.isSuitableForChildren;
        // With only isSuitableForChildren set to true, four more multiplications follow, giving
        // 1231 * 31^4 = 1231 * 923521 = 1136854351.
        result = (result + (isSuitableForChildren == null ? 0 : isSuitableForChildren.hashCode())) * 31;
        Boolean availableForPremiumUsers = this.availableForPremiumUsers;
        result = (result + (availableForPremiumUsers == null ? 0 : availableForPremiumUsers.hashCode())) * 31;
        Boolean availableFullWithoutPermission = this.availableFullWithoutPermission;
        result = (result + (availableFullWithoutPermission == null ? 0 : availableFullWithoutPermission.hashCode())) * 31;
        Long previewDurationMs = this.previewDurationMs;
        // With only previewDurationMs set to 1000, the hash is Long.hashCode(1000) * 31 = 31000,
        // because a null rawJson adds 0.
        result = (result + (previewDurationMs == null ? 0 : previewDurationMs.hashCode())) * 31;
        String rawJson = this.rawJson;
        return result + (rawJson != null ? rawJson.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints name=value pairs for all fields in equals order; lyricsInfo appears through its
        // own toString.
        StringBuilder sb = StringBuilderFactory.create("TrackDto(id=");
        sb.append((Object) this.id);
        sb.append(", realId=");
        sb.append((Object) this.realId);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(", rememberPosition=");
        sb.append(this.rememberPosition);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", version=");
        sb.append((Object) this.version);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(", contentWarning=");
        sb.append((Object) this.contentWarning);
        sb.append(", albums=");
        sb.append(this.albums);
        sb.append(", artists=");
        sb.append(this.artists);
        sb.append(", best=");
        sb.append(this.best);
        sb.append(", lyricsAvailable=");
        sb.append(this.lyricsAvailable);
        sb.append(", lyricsInfo=");
        sb.append(this.lyricsInfo);
        sb.append(", error=");
        sb.append((Object) this.error);
        sb.append(", backgroundVideoUri=");
        sb.append((Object) this.backgroundVideoUri);
        sb.append(", backgroundVideoId=");
        sb.append((Object) this.backgroundVideoId);
        sb.append(", coverUri=");
        sb.append((Object) this.coverUri);
        sb.append(", shortDescription=");
        sb.append((Object) this.shortDescription);
        sb.append(", isSuitableForChildren=");
        sb.append(this.isSuitableForChildren);
        sb.append(", availableForPremiumUsers=");
        sb.append(this.availableForPremiumUsers);
        sb.append(", availableFullWithoutPermission=");
        sb.append(this.availableFullWithoutPermission);
        sb.append(", previewDurationMs=");
        sb.append(this.previewDurationMs);
        sb.append(", rawJson=");
        // Only rawJson and the closing parenthesis go through TextUtils2, which returns the
        // finished string.
        return TextUtils2.appendWithSeparator(sb, this.rawJson, ')');
    }
}
