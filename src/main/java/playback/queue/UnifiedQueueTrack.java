/*
 * Describes one queue entry by track id, optional album id, a from string and a mutable progress
 * value. Equality and hashing cover all four fields, progress included.
 */
package playback.queue;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class UnifiedQueueTrack {
   public final String trackId;
   public final String albumId;
   public final String from;
   /**
    * The only non-final field; because equals and hashCode read it, changing it while the track
    * sits in a hash-based collection leaves it under its old hash.
    */
   public Long progress;

   /**
    * Sets progress to null whatever progress argument is passed and does not read mask; only
    * trackId is null-checked.
    */
   public UnifiedQueueTrack(String trackId, String albumId, String from, Long progress, int mask) {
      Intrinsics.checkNotNullParameter(trackId, "trackId");
      this.trackId = trackId;
      this.albumId = albumId;
      this.from = from;
      this.progress = null;
   }

   /**
    * Keeps the given progress and performs no null checks, though hashCode later dereferences
    * trackId.
    */
   public UnifiedQueueTrack(String trackId, String albumId, String from, Long progress) {
      this.trackId = trackId;
      this.albumId = albumId;
      this.from = from;
      this.progress = progress;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnifiedQueueTrack)) {
         return false;
      } else {
         UnifiedQueueTrack track = (UnifiedQueueTrack)other;
         if (!Intrinsics.areEqual(this.trackId, track.trackId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.albumId, track.albumId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.from, track.from)) {
            return false;
         } else {
            // Progress is compared as a boxed Long, so null equals only null, and two tracks
            // differing only in progress are unequal.
            return Intrinsics.areEqual(this.progress, track.progress);
         }
      }
   }

   public int hashCode() {
      // albumId and progress each contribute zero when null, while trackId must be non-null.
      int hash = this.trackId.hashCode() * 31;
      String albumId = this.albumId;
      hash = (hash + (albumId == null ? 0 : albumId.hashCode())) * 31;
      int withFrom = androidx.room.util.c_2.a(this.from, hash, 31);
      Long progress = this.progress;
      return withFrom + (progress != null ? progress.hashCode() : 0);
   }

   public String toString() {
      return StringBuilderFactory.create("UnifiedQueueTrack(trackId=").append(this.trackId).append(", albumId=").append((Object) this.albumId)
              .append(", from=").append(this.from).append(", progress=").append(this.progress).append(')').toString();
   }
}
