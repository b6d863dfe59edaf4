/*
 * Wraps one phone string as a value object. Its equality, hash and text form all come from that
 * single field.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class PhonishSubscriptionDto {
   public final String phone;

   public PhonishSubscriptionDto(String phone) {
      this.phone = phone;
   }

   /**
    * Equal when phone matches through Intrinsics.areEqual, so two instances with a null phone are
    * equal.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhonishSubscriptionDto)) {
         return false;
      } else {
         PhonishSubscriptionDto that = (PhonishSubscriptionDto)other;
         if(!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns the phone string's hash, or 0 when it is null, which agrees with equals.
    */
   @Override
   public int hashCode() {
      String value = this.phone;
      int result;
      if(value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * Prints PhonishSubscriptionDto(phone=...), with a null phone shown as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PhonishSubscriptionDto(phone=");
      builder.append(this.phone);
      builder.append(')');
      return builder.toString();
   }
}
