/*
 * Immutable request body that carries one purchase id, which Gson writes under the JSON key
 * "purchaseId". equals and hashCode both rest on that single field, so two requests for the same
 * purchase are interchangeable in sets and as map keys.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateCashbackRequest {
   @SerializedName("purchaseId")
   private final String purchaseId;

   public ActivateCashbackRequest(String purchaseId) {
      this.purchaseId = purchaseId;
   }

   @Override
   public String toString() {
      return "ActivateCashbackRequest(purchaseId=" + this.purchaseId + ")";
   }

   @Override
   public int hashCode() {
      // The id is hashed without a null guard, so hashCode requires a non-null purchaseId even
      // though equals tolerates null.
      return this.purchaseId.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActivateCashbackRequest)) {
         return false;
      } else {
         ActivateCashbackRequest request = (ActivateCashbackRequest)other;
         return Intrinsics.areEqual(this.purchaseId, request.purchaseId);
      }
   }
}
