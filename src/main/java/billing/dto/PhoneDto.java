/*
 * Wraps one number string as a value object. The string is stored without normalizing, so two
 * numbers written in different formats make unequal instances.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneDto {
   public final String number;

   public PhoneDto(String number) {
      this.number = number;
   }

   /**
    * Equal when number matches through Intrinsics.areEqual, with null equal to null.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhoneDto)) {
         return false;
      } else {
         PhoneDto that = (PhoneDto)other;
         if(!Intrinsics.areEqual(this.number, that.number)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns the string's hash, or 0 when number is null.
    */
   @Override
   public int hashCode() {
      String value = this.number;
      int result;
      if(value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * Prints PhoneDto(number=...), with a null number shown as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PhoneDto(number=");
      builder.append(this.number);
      builder.append(')');
      return builder.toString();
   }
}
