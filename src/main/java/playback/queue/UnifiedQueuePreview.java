/*
 * Value type holding a queue id, an optional context and a modification Date, with field-by-field
 * equality, hashing and text form.
 */
package playback.queue;

import com.yandex.music.shared.unified.playback.data.UnifiedQueueContext;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class UnifiedQueuePreview {
   public final String id;
   public final UnifiedQueueContext context;
   public final Date modified;

   /**
    * No argument is null-checked, and the Date is stored by reference, so later changes to that
    * Date object alter equals and hashCode.
    */
   public UnifiedQueuePreview(String id, UnifiedQueueContext context, Date modified) {
      this.id = id;
      this.context = context;
      this.modified = modified;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnifiedQueuePreview)) {
         return false;
      } else {
         UnifiedQueuePreview preview = (UnifiedQueuePreview)other;
         if (!Intrinsics.areEqual(this.id, preview.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.context, preview.context)) {
            return false;
         } else {
            // The modification time takes part in equality, so two previews of the same queue and
            // context differ if modified differs.
            return Intrinsics.areEqual(this.modified, preview.modified);
         }
      }
   }

   public int hashCode() {
      int hash = this.id.hashCode() * 31;
      UnifiedQueueContext context = this.context;
      // A null context contributes zero; id and modified are dereferenced directly and must be
      // non-null when hashing.
      hash = (hash + (context == null ? 0 : context.hashCode())) * 31;
      // Example: with id hash h, a null context and date hash d, the result is h*961 + d.
      return this.modified.hashCode() + hash;
   }

   public String toString() {
      return StringBuilderFactory.create("UnifiedQueuePreview(id=").append(this.id).append(", context=").append(this.context).append(", modified=")
              .append(this.modified).append(')').toString();
   }
}
