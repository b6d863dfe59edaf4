/*
 * Immutable request body with one purchase id, serialized by Gson as "purchaseId". equals and
 * hashCode both depend only on that id, which keeps equal requests producing equal hashes.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateFilmPromocodeRequest {
   @SerializedName("purchaseId")
   private final String purchaseId;

   public ActivateFilmPromocodeRequest(String purchaseId) {
      this.purchaseId = purchaseId;
   }

   @Override
   public String toString() {
      return "ActivateFilmPromocodeRequest(purchaseId=" + this.purchaseId + ")";
   }

   @Override
   public int hashCode() {
      // Requires a non-null purchaseId, because the field is hashed unguarded.
      return this.purchaseId.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActivateFilmPromocodeRequest)) {
         return false;
      } else {
         ActivateFilmPromocodeRequest request = (ActivateFilmPromocodeRequest)other;
         // Intrinsics.areEqual treats two null ids as equal and otherwise defers to String.equals.
         return Intrinsics.areEqual(this.purchaseId, request.purchaseId);
      }
   }
}
