/*
 * Wraps a UnifiedQueue in one of two variants: Station pairs a StationQueue with a station id, and
 * Playback holds a CommonQueue. Each variant passes its queue to the base constructor and also
 * keeps it in its own typed field, and getQueue is overridden to return that typed field. Equality
 * and hashing are defined per variant over the typed fields only, so a Station never equals a
 * Playback.
 */
package playback.queue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public abstract class QueueDescriptor {
   public final UnifiedQueue queue;

   /**
    * The marker parameter is not read; both variants pass null for it.
    */
   public QueueDescriptor(UnifiedQueue queue, DefaultConstructorMarker marker) {
      this.queue = queue;
   }

   public UnifiedQueue getQueue() {
      return this.queue;
   }

   public static final class Station extends QueueDescriptor {
      public final UnifiedQueue.StationQueue stationQueue;
      public final String stationId;

      public Station(UnifiedQueue.StationQueue stationQueue, String stationId) {
         super(stationQueue, null);
         // Only stationId is checked here; stationQueue is stored unchecked, yet hashCode
         // dereferences it.
         Intrinsics.checkNotNullParameter(stationId, "stationId");
         this.stationQueue = stationQueue;
         this.stationId = stationId;
      }

      public UnifiedQueue getQueue() {
         return this.stationQueue;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof QueueDescriptor.Station)) {
            return false;
         } else {
            QueueDescriptor.Station station = (QueueDescriptor.Station)other;
            // Compares the whole StationQueue, that is its id, context and from, before the
            // station id.
            if (!Intrinsics.areEqual(this.stationQueue, station.stationQueue)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.stationId, station.stationId);
            }
         }
      }

      public int hashCode() {
         // Combines the queue hash and the station id with multiplier 31, matching the two fields
         // equals compares.
         return this.stationQueue.hashCode() * 31 + this.stationId.hashCode();
      }

      public String toString() {
         return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("Station(queue=").append(this.stationQueue)
                 .append(", stationId="), this.stationId, ')');
      }
   }

   public static final class Playback extends QueueDescriptor {
      public final UnifiedQueue.CommonQueue playbackQueue;

      public Playback(UnifiedQueue.CommonQueue playbackQueue) {
         super(playbackQueue, null);
         this.playbackQueue = playbackQueue;
      }

      public UnifiedQueue getQueue() {
         return this.playbackQueue;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Two Playback descriptors are equal exactly when their CommonQueue values are equal,
            // which compares id, context, tracks and current index.
            return other instanceof QueueDescriptor.Playback ? Intrinsics.areEqual(this.playbackQueue, ((QueueDescriptor.Playback)other).playbackQueue) : false;
         }
      }

      public int hashCode() {
         // Uses only the queue's hash, consistent with equals comparing only that queue.
         return this.playbackQueue.hashCode();
      }

      public String toString() {
         return StringBuilderFactory.create("Playback(queue=").append(this.playbackQueue).append(')').toString();
      }
   }
}
