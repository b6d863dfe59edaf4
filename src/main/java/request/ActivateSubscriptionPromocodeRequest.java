/*
 * Immutable request body holding a promocode that Gson sends under the JSON key "code" rather than
 * the field name. equals and hashCode both use only that code.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateSubscriptionPromocodeRequest {
   @SerializedName("code")
   private final String promocode;

   public ActivateSubscriptionPromocodeRequest(String promocode) {
      this.promocode = promocode;
   }

   @Override
   public String toString() {
      return "ActivateSubscriptionPromocodeRequest(promocode=" + this.promocode + ")";
   }

   @Override
   public int hashCode() {
      // hashCode requires a non-null code, while equals alone tolerates null through
      // Intrinsics.areEqual.
      return this.promocode.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActivateSubscriptionPromocodeRequest)) {
         return false;
      } else {
         ActivateSubscriptionPromocodeRequest request = (ActivateSubscriptionPromocodeRequest)other;
         return Intrinsics.areEqual(this.promocode, request.promocode);
      }
   }
}
