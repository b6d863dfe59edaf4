/*
 * Carries an optional confirmed flag and an optional triesLeft count as a value object. Both are
 * boxed, so either can be null, and nothing checks triesLeft's range.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneConfirmationDto {
   public final Boolean confirmed;
   public final Integer triesLeft;

   public PhoneConfirmationDto(Boolean confirmed, Integer triesLeft) {
      this.confirmed = confirmed;
      this.triesLeft = triesLeft;
   }

   /**
    * Equal when both confirmed and triesLeft match through Intrinsics.areEqual, with null equal
    * only to null.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhoneConfirmationDto)) {
         return false;
      } else {
         PhoneConfirmationDto that = (PhoneConfirmationDto)other;
         if(!Intrinsics.areEqual(this.confirmed, that.confirmed)) {
            return false;
         } else if(!Intrinsics.areEqual(this.triesLeft, that.triesLeft)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Computes hash(confirmed) * 31 + hash(triesLeft). For example, confirmed = true and triesLeft
    * = 3 gives 1231 * 31 + 3 = 38164, and both null gives 0.
    */
   @Override
   public int hashCode() {
      Boolean confirmedValue = this.confirmed;
      int fieldHash = 0;
      int result;
      if(confirmedValue != null) {
         result = confirmedValue.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      Integer triesLeftValue = this.triesLeft;
      if(triesLeftValue != null) {
         fieldHash = triesLeftValue.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * Prints PhoneConfirmationDto(confirmed=..., triesLeft=...), with null fields shown as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PhoneConfirmationDto(confirmed=");
      builder.append(this.confirmed);
      builder.append(", triesLeft=");
      builder.append(this.triesLeft);
      builder.append(')');
      return builder.toString();
   }
}
