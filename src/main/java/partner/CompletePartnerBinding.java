/*
 * Holds a uid and an msisdn string as an immutable value that Gson maps to the JSON keys uid and
 * msisdn, with equality over both fields.
 */
package partner;

import com.google.gson.annotations.SerializedName;

import util.Checks;

public final class CompletePartnerBinding {
   @SerializedName("uid")
   private final String uid;
   @SerializedName("msisdn")
   private final String msisdn;

   /**
    * Both arguments are checked non-null here, which lets hashCode call hashCode on the fields
    * without null guards.
    */
   public CompletePartnerBinding(String uid, String msisdn) {
      Checks.checkNotNullParameter(uid, "uid");
      Checks.checkNotNullParameter(msisdn, "msisdn");
      this.uid = uid;
      this.msisdn = msisdn;
   }

   @Override
   public String toString() {
      return androidx.constraintlayout.motion.widget.a_2.a("CompletePartnerBinding(uid=", this.uid, ", msisdn=", this.msisdn, ")");
   }

   @Override
   public int hashCode() {
      // Example: with a uid hash of 2 and an msisdn hash of 5, the result is 2 * 31 + 5 = 67.
      // Equal objects give equal hashes because both methods use the same two fields.
      return this.uid.hashCode() * 31 + this.msisdn.hashCode();
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CompletePartnerBinding)) {
         // The instanceof test also rejects null, so equals(null) returns false.
         return false;
      } else {
         CompletePartnerBinding other = (CompletePartnerBinding)o;
         if (!Checks.areEqual(this.uid, other.uid)) {
            return false;
         } else {
            return Checks.areEqual(this.msisdn, other.msisdn);
         }
      }
   }
}
