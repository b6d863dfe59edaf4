/*
 * Holds one playlist's metadata and its tracks in immutable public fields and exposes them as
 * media content. The constructor derives contentId from uid and kind, and
 * createPlaybackDescription hands that id and the title to the playback layer. Equality, hashing
 * and the text form are value-based over the eight constructor fields. contentId is left out of
 * them, but it is set only in the constructor and always follows from uid and kind.
 */
package app.content3;

import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

import playback2.MusicTrack;

public final class Playlist2 implements MediaContent {
  public final Boolean available;
  public final ContentId contentId;
  public final String coverUri;
  public final String kind;
  public final Integer likesCount;
  public final Date modified;
  public final String title;
  public final String uid;
  public final List<MusicTrack> tracks;

  @Override // app.content3.MediaContent
  public List<MusicTrack> getTracks() {
    return tracks;
  }

  /**
   * Arguments are stored as given, with no null checks in this constructor; contentId is computed
   * last, from uid and kind.
   */
  public Playlist2(String uid, String kind, String title, Boolean available, String coverUri, List<MusicTrack> tracks, Integer likesCount, Date modified) {
    this.uid = uid;
    this.kind = kind;
    this.title = title;
    this.available = available;
    this.coverUri = coverUri;
    this.tracks = tracks;
    this.likesCount = likesCount;
    this.modified = modified;
    this.contentId = new ContentId.PlaylistId(uid, kind);
  }

  @Override // app.content3.MediaContent
  public PlaybackDescription createPlaybackDescription(ContentAnalyticsOptions options) {
    Intrinsics.checkNotNullParameter(options, "options");
    // The playlist is played as an entity of its own, so the context is BASED_ON_ENTITY and the
    // playlist title is passed along with the id.
    return new PlaybackDescription(this.contentId, PlaybackDescription.Context.BASED_ON_ENTITY, this.title, options);
  }

  @Override // java.lang.Object
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Playlist2)) {
      return false;
    }
    // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal and
    // otherwise calls equals, so two playlists match only if all eight fields match; the first
    // mismatch returns false.
    Playlist2 playlist2 = (Playlist2) obj;
    if (!Intrinsics.areEqual(this.uid, playlist2.uid)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.kind, playlist2.kind)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, playlist2.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.available, playlist2.available)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.coverUri, playlist2.coverUri)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.tracks, playlist2.tracks)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.likesCount, playlist2.likesCount)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.modified, playlist2.modified)) {
      return false;
    }
    return true;
  }

  @Override // java.lang.Object
  public int hashCode() {
    // Starting from uid's hash times 31, each later step adds a field's hash to the running total
    // and multiplies by 31, with a null field adding 0 in the steps written out here; using the
    // same eight fields as equals keeps equal playlists hashing alike.
    int hashCode = this.uid.hashCode() * 31;
    int kindHash = androidx.room.util.c_2.a(this.kind, hashCode, 31);
    int titleHash = androidx.room.util.c_2.a(this.title, kindHash, 31);
    Boolean available = this.available;
    int availableHash = (titleHash + (available == null ? 0 : available.hashCode())) * 31;
    String coverUri = this.coverUri;
    int coverUriHash = (availableHash + (coverUri == null ? 0 : coverUri.hashCode())) * 31;
    List<MusicTrack> tracks = this.tracks;
    int tracksHash = (coverUriHash + (tracks == null ? 0 : tracks.hashCode())) * 31;
    Integer likesCount = this.likesCount;
    int likesCountHash = (tracksHash + (likesCount == null ? 0 : likesCount.hashCode())) * 31;
    Date modified = this.modified;
    return likesCountHash + (modified != null ? modified.hashCode() : 0);
  }

  @Override // java.lang.Object
  public String toString() {
    // Lists the fields uid through modified, leaves out contentId, and closes with a parenthesis.
    StringBuilder sb = StringBuilderFactory.create("Playlist(uid=");
    sb.append(this.uid);
    sb.append(", kind=");
    sb.append(this.kind);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", available=");
    Boolean bool = this.available;
    sb.append(bool);
    sb.append(", coverUri=");
    sb.append((Object) this.coverUri);
    sb.append(", tracks=");
    sb.append(this.tracks);
    sb.append(", likesCount=");
    sb.append(this.likesCount);
    sb.append(", modified=");
    sb.append(this.modified);
    sb.append(')');
    return sb.toString();
  }
}
