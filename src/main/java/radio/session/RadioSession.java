/*
 * Record of a radio session: its id, a batch id, the sequence of items and a pumpkin flag,
 * compared, hashed and printed field by field.
 */
package radio.session;

import java.util.List;

import app.model3.ListHashing;
import app.radio2.RadioSequenceItem;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class RadioSession {
   public final String batchId;
   public final String radioSessionId;
   public final List<RadioSequenceItem> sequence;
   public final boolean pumpkin;

   /**
    * The parameter order differs from the field order, since the session id comes before the batch
    * id.
    */
   public RadioSession(String radioSessionId, String batchId, List<RadioSequenceItem> sequence, boolean pumpkin) {
      this.radioSessionId = radioSessionId;
      this.batchId = batchId;
      this.sequence = sequence;
      this.pumpkin = pumpkin;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RadioSession)) {
            return false;
         }

         RadioSession session = (RadioSession)other;
         // All four fields must match; the strings and the list are compared null-safely and the
         // flag directly.
         if (!Intrinsics.areEqual(this.radioSessionId, session.radioSessionId)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.batchId, session.batchId)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.sequence, session.sequence)) {
            return false;
         }

         if (this.pumpkin != session.pumpkin) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Starts from the session id, which must be non-null here, then folds in batchId and
      // sequence through helpers, each with multiplier 31.
      int result = this.radioSessionId.hashCode() * 31;
      int batchHash = androidx.room.util.c_2.a(this.batchId, result, 31);
      int sequenceHash = ListHashing.combineHash(this.sequence, batchHash, 31);
      int pumpkin = this.pumpkin ? 1 : 0;
      // Adds 1 when pumpkin is true and 0 otherwise; unlike RadioSessionTracks, this sum is not
      // multiplied by 31 afterwards.
      return sequenceHash + (pumpkin != 0 ? 1 : pumpkin);
   }

   @Override
   public String toString() {
      return androidx.core.view.accessibility.a_2.a(StringBuilderFactory.create("RadioSession(radioSessionId=").append(this.radioSessionId)
            .append(", batchId=").append(this.batchId).append(", sequence=").append(this.sequence).append(", pumpkin="), this.pumpkin, ')');
   }
}
