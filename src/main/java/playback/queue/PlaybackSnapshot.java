/*
 * Value type pairing a non-null internal id with an optional QueueDescriptor, with equality,
 * hashing and a text form built from both fields.
 */
package playback.queue;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class PlaybackSnapshot {
   public final String internalId;
   public final QueueDescriptor descriptor;

   /**
    * Only internalId is null-checked and throws if absent; descriptor may be null, and equals,
    * hashCode and toString all accept that.
    */
   public PlaybackSnapshot(String internalId, QueueDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(internalId, "internalId");
      this.internalId = internalId;
      this.descriptor = descriptor;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaybackSnapshot)) {
         return false;
      } else {
         PlaybackSnapshot snapshot = (PlaybackSnapshot)other;
         if (!Intrinsics.areEqual(this.internalId, snapshot.internalId)) {
            return false;
         } else {
            // Delegates to QueueDescriptor equality, so two snapshots match only if their
            // descriptors are the same variant with equal queues.
            return Intrinsics.areEqual(this.descriptor, snapshot.descriptor);
         }
      }
   }

   public int hashCode() {
      // Uses the same fields as equals, so equal snapshots hash alike. A null descriptor
      // contributes zero to the hash.
      return this.internalId.hashCode() * 31 + (this.descriptor == null ? 0 : this.descriptor.hashCode());
   }

   public String toString() {
      // The printed label is UnifiedPlaybackSnapshot, not the class name, so log searches need
      // that prefix.
      return StringBuilderFactory.create("UnifiedPlaybackSnapshot(internalId=").append(this.internalId).append(", descriptor=").append(this.descriptor).append(')').toString();
   }
}
