/*
 * Immutable request body carrying a promocode under the JSON key "code", the same shape as
 * ActivateSubscriptionPromocodeRequest. equals and hashCode depend only on that code.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateSubscriptionPromocodeRequest {
   @SerializedName("code")
   private final String promocode;

   public ValidateSubscriptionPromocodeRequest(String promocode) {
      this.promocode = promocode;
   }

   @Override
   public String toString() {
      return "ValidateSubscriptionPromocodeRequest(promocode=" + this.promocode + ")";
   }

   @Override
   public int hashCode() {
      // hashCode requires a non-null code, while equals tolerates null through
      // Intrinsics.areEqual, which treats two nulls as equal.
      return this.promocode.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValidateSubscriptionPromocodeRequest)) {
         return false;
      } else {
         ValidateSubscriptionPromocodeRequest request = (ValidateSubscriptionPromocodeRequest)other;
         return Intrinsics.areEqual(this.promocode, request.promocode);
      }
   }
}
