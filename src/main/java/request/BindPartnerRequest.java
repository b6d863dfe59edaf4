/*
 * Immutable request body pairing msisdn with a partner code, which Gson sends as "msisdn" and
 * "partnerCode". equals checks both fields, and hashCode combines the same two, so the two methods
 * stay consistent.
 */
package request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BindPartnerRequest {
   @SerializedName("msisdn")
   private final String msisdn;
   @SerializedName("partnerCode")
   private final String partnerCode;

   public BindPartnerRequest(String msisdn, String partnerCode) {
      this.msisdn = msisdn;
      this.partnerCode = partnerCode;
   }

   @Override
   public String toString() {
      return "BindPartnerRequest(msisdn=" + this.msisdn + ", partnerCode=" + this.partnerCode + ")";
   }

   @Override
   public int hashCode() {
      // Both fields are hashed unguarded and must be non-null. For example, field hashes 2 and 5
      // give 2*31+5 = 67.
      return this.msisdn.hashCode() * 31 + this.partnerCode.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BindPartnerRequest)) {
         return false;
      } else {
         BindPartnerRequest request = (BindPartnerRequest)other;
         if (!Intrinsics.areEqual(this.msisdn, request.msisdn)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.partnerCode, request.partnerCode);
         }
      }
   }
}
