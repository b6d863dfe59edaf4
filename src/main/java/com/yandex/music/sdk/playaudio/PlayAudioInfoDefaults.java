/*
 * Immutable holder for ten per-play values, named like the keys BulkPlaysBodyConverter writes,
 * with the timestamp held as a long. The constructor stores each argument as given, with no
 * checks, so null strings are kept.
 */
package com.yandex.music.sdk.playaudio;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayAudioInfoDefaults {
   public final String addTracksToPlayerTime;
   public final boolean fromCache;
   public final String playId;
   public final boolean restored;
   public final long timestamp;
   public final String trackId;
   public final String albumId;
   public final String playlistId;
   public final String from;
   public final String aliceSessionId;

   public PlayAudioInfoDefaults(String trackId, String albumId, String playlistId, boolean fromCache, String from, String addTracksToPlayerTime, boolean restored, String playId, long timestamp, String aliceSessionId, DefaultConstructorMarker marker) {
      this.trackId = trackId;
      this.albumId = albumId;
      this.playlistId = playlistId;
      this.fromCache = fromCache;
      this.from = from;
      this.addTracksToPlayerTime = addTracksToPlayerTime;
      this.restored = restored;
      this.playId = playId;
      this.timestamp = timestamp;
      this.aliceSessionId = aliceSessionId;
   }
}
