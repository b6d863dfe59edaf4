/*
 * Wraps an already built tracks id and its track list as media content. Both are required to be
 * non-null at construction, and the id's type alone decides which playback context
 * createPlaybackDescription reports.
 */
package app.content3;

import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

import playback2.MusicTrack;

public final class TrackList implements MediaContent {

  public final ContentId.TracksId contentId;
  public final List<MusicTrack> tracks;

  public TrackList(ContentId.TracksId contentId, List<MusicTrack> tracks) {
    Intrinsics.checkNotNullParameter(contentId, "contentId");
    Intrinsics.checkNotNullParameter(tracks, "tracks");
    this.contentId = contentId;
    this.tracks = tracks;
  }

  @Override // app.content3.MediaContent
  public List<MusicTrack> getTracks() {
    return tracks;
  }

  public PlaybackDescription createPlaybackDescription(ContentAnalyticsOptions options) {
    Intrinsics.checkNotNullParameter(options, "options");
    PlaybackDescription.Context context;
    // Maps the id's type to a playback context: a plain various list plays as BASED_ON_ENTITY,
    // while my-tracks, downloads and search each get their own VARIOUS_ context; any other type
    // throws NoWhenBranchMatchedException.
    switch (this.contentId.type) {
      case VARIOUS:
        context = PlaybackDescription.Context.BASED_ON_ENTITY;
        break;
      case MY_TRACKS:
        context = PlaybackDescription.Context.VARIOUS_MY_TRACKS;
        break;
      case MY_DOWNLOADS:
        context = PlaybackDescription.Context.VARIOUS_MY_DOWNLOADS;
        break;
      case SEARCH:
        context = PlaybackDescription.Context.VARIOUS_SEARCH;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    // A null title is passed, because this class holds no title.
    return new PlaybackDescription(this.contentId, context, (String) null, options);
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TrackList)) {
      return false;
    }
    TrackList trackList = (TrackList) obj;
    if (!Intrinsics.areEqual(this.contentId, trackList.contentId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.tracks, trackList.tracks)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Combines the same two fields that equals compares; for example, a contentId hash of 2 and a
    // tracks hash of 5 give 2 * 31 + 5 = 67.
    return this.tracks.hashCode() + (this.contentId.hashCode() * 31);
  }

  @Override // java.lang.Object
  public String toString() {
    StringBuilder sb = StringBuilderFactory.create("TrackList(contentId=");
    sb.append(this.contentId);
    sb.append(", tracks=");
    return androidx.room.util.d_2.a(sb, this.tracks, ')');
  }
}
