/*
 * Models a playback queue in two forms: CommonQueue, a track list with a current index, and
 * StationQueue, identified by id, context and a from string. Both subclasses pass id and context
 * up to the base and also keep their own copies, which their getters, equals and hashCode use. The
 * base builds a lazy synced value from a UnifiedQueueSyncedCheck over this queue. Each subclass
 * offers a static copy whose bit mask chooses which fields come from an existing queue and which
 * from the arguments.
 */
package playback.queue;

import com.yandex.music.shared.unified.playback.data.UnifiedQueueSyncedCheck;
import com.yandex.music.shared.unified.playback.data.UnifiedQueueContext;

import java.util.List;

import app.model3.ListHashing;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import strings.StringBuilderFactory;

public abstract class UnifiedQueue {
   public final String id;
   public final UnifiedQueueContext context;
   /**
    * Created during base construction, before subclass fields are assigned; LazyKt.lazy defers
    * running the check until first access and then caches the result, using its default
    * synchronized mode.
    */
   public final Lazy synced = LazyKt.lazy(new UnifiedQueueSyncedCheck(this));

   /**
    * The marker is not read, and neither id nor context is checked at this level; each subclass
    * constructor checks context itself.
    */
   public UnifiedQueue(String id, UnifiedQueueContext context, DefaultConstructorMarker marker) {
      this.id = id;
      this.context = context;
   }

   public abstract String getId();

   public abstract UnifiedQueueContext getContext();

   public static final class CommonQueue extends UnifiedQueue {
      public final String id;
      public final UnifiedQueueContext context;
      /**
       * Stored as given and not copied, so equals and hashCode follow any later changes made
       * through the caller's list reference.
       */
      public final List<UnifiedQueueTrack> tracks;
      /**
       * Compared and hashed as a plain int; no range check against tracks is made.
       */
      public final int currentTrackIndex;

      public CommonQueue(String id, UnifiedQueueContext context, List<UnifiedQueueTrack> tracks, int currentTrackIndex) {
         super(id, context, null);
         Intrinsics.checkNotNullParameter(context, "context");
         this.id = id;
         this.context = context;
         this.tracks = tracks;
         this.currentTrackIndex = currentTrackIndex;
      }

      // Builds a copy; each set bit of mask takes the matching field from the given queue instead of the argument.
      public static UnifiedQueue.CommonQueue copy(UnifiedQueue.CommonQueue queue, String id, UnifiedQueueContext context, List tracks, int currentTrackIndex, int mask) {
         // Example: mask 5 sets bits 1 and 4, so copy(q, null, ctx, null, 3, 5) yields q's id and
         // tracks with ctx and index 3.
         if ((mask & 1) != 0) {
            id = queue.id;
         }
         List<UnifiedQueueTrack> newTracks = tracks;
         UnifiedQueueContext newContext;
         if ((mask & 2) != 0) {
            newContext = queue.context;
         } else {
            newContext = context;
         }
         if ((mask & 4) != 0) {
            newTracks = queue.tracks;
         }
         // Bit 8 selects the index, so mask 15 reproduces every field of the given queue.
         int newIndex = (mask & 8) != 0 ? queue.currentTrackIndex : currentTrackIndex;
         // Null checks run after the mask is applied, so a null argument is accepted whenever its
         // bit takes the original value instead.
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(newContext, "context");
         Intrinsics.checkNotNullParameter(newTracks, "tracks");
         return new UnifiedQueue.CommonQueue(id, newContext, newTracks, newIndex);
      }

      public String getId() {
         return this.id;
      }

      public UnifiedQueueContext getContext() {
         return this.context;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof UnifiedQueue.CommonQueue)) {
            return false;
         } else {
            UnifiedQueue.CommonQueue queue = (UnifiedQueue.CommonQueue)other;
            if (!Intrinsics.areEqual(this.id, queue.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.context, queue.context)) {
               return false;
            } else if (!Intrinsics.areEqual(this.tracks, queue.tracks)) {
               return false;
            } else {
               return this.currentTrackIndex == queue.currentTrackIndex;
            }
         }
      }

      public int hashCode() {
         int hash = this.id.hashCode() * 31;
         hash = (this.context.hashCode() + hash) * 31;
         // The running hash and multiplier 31 go to ListHashing.combineHash with the tracks, and
         // currentTrackIndex is added last without a further multiply.
         return ListHashing.combineHash(this.tracks, hash, 31) + this.currentTrackIndex;
      }

      public String toString() {
         return androidx.core.graphics.a_2.a(StringBuilderFactory.create("CommonQueue(id=").append(this.id).append(", context=").append(this.context)
                 .append(", tracks=").append(this.tracks).append(", currentTrackIndex="), this.currentTrackIndex, ')');
      }
   }

   public static final class StationQueue extends UnifiedQueue {
      public final String id;
      public final UnifiedQueueContext context;
      public final String from;

      public StationQueue(String id, UnifiedQueueContext context, String from) {
         super(id, context, null);
         Intrinsics.checkNotNullParameter(context, "context");
         // Unlike CommonQueue, from is required non-null here, while id is left unchecked by the
         // constructor.
         Intrinsics.checkNotNullParameter(from, "from");
         this.id = id;
         this.context = context;
         this.from = from;
      }

      // Builds a copy; each set bit of mask takes the matching field from the given queue instead of the argument.
      public static UnifiedQueue.StationQueue copy(UnifiedQueue.StationQueue queue, String id, UnifiedQueueContext context, String from, int mask) {
         // Example: mask 2 keeps only the original context, so copy(s, "a", null, "b", 2) gives id
         // "a", s's context and from "b".
         if ((mask & 1) != 0) {
            id = queue.id;
         }
         String newFrom = from;
         UnifiedQueueContext newContext;
         if ((mask & 2) != 0) {
            newContext = queue.context;
         } else {
            newContext = context;
         }
         if ((mask & 4) != 0) {
            newFrom = queue.from;
         }
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(newContext, "context");
         Intrinsics.checkNotNullParameter(newFrom, "from");
         return new UnifiedQueue.StationQueue(id, newContext, newFrom);
      }

      public String getId() {
         return this.id;
      }

      public UnifiedQueueContext getContext() {
         return this.context;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof UnifiedQueue.StationQueue)) {
            return false;
         } else {
            UnifiedQueue.StationQueue queue = (UnifiedQueue.StationQueue)other;
            if (!Intrinsics.areEqual(this.id, queue.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.context, queue.context)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.from, queue.from);
            }
         }
      }

      public int hashCode() {
         // Combines id, context and from with multiplier 31, the same three fields equals
         // compares, so equal queues share a hash.
         var hash = this.id.hashCode() * 31 + this.context.hashCode();
         return hash * 31 + this.from.hashCode();
      }

      public String toString() {
         return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("StationQueue(id=").append(this.id)
                 .append(", context=").append(this.context).append(", from="), this.from, ')');
      }
   }
}
