/*
 * Defines content made of tracks that can describe itself for playback, plus a static helper that
 * turns any such content into a tracks id. The helper reads getTracks once, maps each track to its
 * trackId in list order, and wraps the resulting ids together with the given type.
 */
package app.content3;

import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions;
import com.yandex.music.sdk.mediadata.content.ContentId;
import com.yandex.music.sdk.mediadata.content.PlaybackDescription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import playback2.MusicTrack;

/**
 * Contains tracks data.
 */
public interface MediaContent {

  /** Tracks entries. */
  List<MusicTrack> getTracks();

  /** Creates {@link PlaybackDescription} for this content. */
  PlaybackDescription createPlaybackDescription(ContentAnalyticsOptions options);

  public final class TracksIds {
    /** Collects the ids of the content's tracks; no tracks give an empty id list. */
    public final static ContentId.TracksId toTracksId(MediaContent mediaContent, ContentId.TracksId.Type type) {
      Intrinsics.checkNotNullParameter(type, "type");
      Iterable iterable = mediaContent.getTracks();
      List list;
      if (iterable == null) {
        list = null;
      } else {
        // Pre-sizes the list to the track count when the tracks form a collection, otherwise to
        // 10.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
          arrayList.add(((MusicTrack) it.next()).trackId);
        }
        list = arrayList;
      }
      List ids;
      ids = list;
      // A null track list from getTracks is replaced here by the shared empty list, so the id is
      // never built on null.
      if (list == null) {
        ids = EmptyList.INSTANCE;
      }
      return new ContentId.TracksId(ids, type);
    }
  }
}
