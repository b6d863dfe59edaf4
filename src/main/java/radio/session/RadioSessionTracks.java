/*
 * Batch of radio tracks without a session id: a batch id, the item sequence, a pumpkin flag and an
 * unknownSession flag, with equality, hashing and text built field by field.
 */
package radio.session;

import java.util.List;

import app.model3.ListHashing;
import app.radio2.RadioSequenceItem;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class RadioSessionTracks {
   public final String batchId;
   public final List<RadioSequenceItem> sequence;
   public final boolean pumpkin;
   public final boolean unknownSession;

   public RadioSessionTracks(String batchId, List<RadioSequenceItem> sequence, boolean pumpkin, boolean unknownSession) {
      this.batchId = batchId;
      this.sequence = sequence;
      this.pumpkin = pumpkin;
      this.unknownSession = unknownSession;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RadioSessionTracks)) {
            return false;
         }

         RadioSessionTracks tracks = (RadioSessionTracks)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.batchId, tracks.batchId)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.sequence, tracks.sequence)) {
            return false;
         }

         if (this.pumpkin != tracks.pumpkin) {
            return false;
         }

         if (this.unknownSession != tracks.unknownSession) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // batchId is dereferenced here, so it must be non-null for hashing.
      int result = this.batchId.hashCode() * 31;
      int sequenceHash = ListHashing.combineHash(this.sequence, result, 31);
      int pumpkin = this.pumpkin ? 1 : 0;
      // Each flag adds 1 when true. With a folded hash h, pumpkin true and unknownSession false,
      // the result is (h + 1) * 31 + 0.
      int withPumpkin = (sequenceHash + (pumpkin != 0 ? 1 : pumpkin)) * 31;
      int unknownSession = this.unknownSession ? 1 : 0;
      return withPumpkin + (unknownSession == 0 ? unknownSession : 1);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderFactory.create("RadioSessionTracks(batchId=");
      builder.append(this.batchId);
      builder.append(", sequence=");
      builder.append(this.sequence);
      builder.append(", pumpkin=");
      builder.append(this.pumpkin);
      builder.append(", unknownSession=");
      // The builder holds "RadioSessionTracks(batchId=" followed by each field up to
      // "unknownSession="; the builder, the flag and ')' then go to a helper.
      return androidx.core.view.accessibility.a_2.a(builder, this.unknownSession, ')');
   }
}
