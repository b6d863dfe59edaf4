/*
 * Plain data holder for a playlist: two identifiers, title, availability flag, cover, track list,
 * like count and a modification string, all nullable. equals compares all eight fields with
 * null-safe equality, and the nested cover and tracks use their own equals. hashCode folds the
 * same eight fields, so objects that are equal also hash alike.
 */
package dto;

import content.TextUtils2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class PlaylistDto {

    public String uid;

    public String kind;

    public String title;

    public Boolean available;

    public PlaylistCoverDto cover;

    public List<TrackDto> tracks;

    public Integer likesCount;

    public String modified;

    public PlaylistDto() {
        // The no-argument constructor delegates to the full one with null for every field value.
        this(null, null, null, null, null, null, null, null, 255);
    }
    public PlaylistDto(
            String uid,
            String kind,
            String title,
            Boolean available,
            PlaylistCoverDto cover,
            List tracks,
            Integer likesCount,
            String modified,
            int defaultsMask) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaylistDto)) {
            return false;
        }

        PlaylistDto that = (PlaylistDto) other;

        // Fields are compared in declaration order, and the first mismatch returns false. Two
        // nulls count as equal, and a null never equals a non-null value.
        if (!Intrinsics.areEqual(this.uid, that.uid)) return false;
        if (!Intrinsics.areEqual(this.kind, that.kind)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.available, that.available)) return false;
        if (!Intrinsics.areEqual(this.cover, that.cover)) return false;
        // List.equals compares element by element, so the same tracks in a different order make
        // the playlists unequal.
        if (!Intrinsics.areEqual(this.tracks, that.tracks)) return false;
        if (!Intrinsics.areEqual(this.likesCount, that.likesCount)) return false;
        return Intrinsics.areEqual(this.modified, that.modified);
    }

    @Override
    public int hashCode() {
        String uid = this.uid;
        // Each field's hash is added and the running sum is multiplied by 31 before the next
        // field, except modified, which is added last without a multiply. With every field null
        // the result is 0. With only modified set, the result is its hash alone. The uid hash is
        // multiplied by 31 seven times, with int overflow wrapping silently.
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        String kind = this.kind;
        result = 31 * (result + (kind == null ? 0 : kind.hashCode()));
        String title = this.title;
        result = 31 * (result + (title == null ? 0 : title.hashCode()));
        Boolean available = this.available;
        result = 31 * (result + (available == null ? 0 : available.hashCode()));
        PlaylistCoverDto cover = this.cover;
        result = 31 * (result + (cover == null ? 0 : cover.hashCode()));
        List<TrackDto> tracks = this.tracks;
        result = 31 * (result + (tracks == null ? 0 : tracks.hashCode()));
        Integer likesCount = this.likesCount;
        result = 31 * (result + (likesCount == null ? 0 : likesCount.hashCode()));
        String modified = this.modified;
        // Unlike the earlier fields, this one is not multiplied by 31 afterwards.
        return result + (modified != null ? modified.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. The nested cover and tracks print through their
        // own toString, so a null prints as null.
        return TextUtils2.appendWithSeparator(StringBuilderFactory.create("PlaylistDto(uid=")
                .append(this.uid)
                .append(", kind=").append(this.kind)
                .append(", title=").append(this.title)
                .append(", available=").append(this.available)
                .append(", cover=").append(this.cover)
                .append(", tracks=").append(this.tracks)
                .append(", likesCount=").append(this.likesCount)
                .append(", modified="), this.modified, ')');
    }

}
