/*
 * Holds a start string and an end string as a value object. Equality, hashing and text output all
 * use the same two fields. The constructor stores whatever it is given, including null, and every
 * other method reads only those final fields.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class NonAutoRenewableSubscriptionDto {
   public final String start;
   public final String end;

   public NonAutoRenewableSubscriptionDto(String start, String end) {
      this.start = start;
      this.end = end;
   }

   /**
    * Two instances are equal when both start and end match through Kotlin's null-safe
    * Intrinsics.areEqual. Two null values count as equal, and null never equals a non-null string.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NonAutoRenewableSubscriptionDto)) {
         return false;
      } else {
         NonAutoRenewableSubscriptionDto that = (NonAutoRenewableSubscriptionDto)other;
         if(!Intrinsics.areEqual(this.start, that.start)) {
            return false;
         } else if(!Intrinsics.areEqual(this.end, that.end)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Computes 31 * hash(start) + hash(end), with a null field counting as 0. When both fields are
    * null the hash is 0, which agrees with equals treating two all-null instances as equal.
    */
   @Override
   public int hashCode() {
      String startValue = this.start;
      int fieldHash;
      if(startValue != null) {
         fieldHash = startValue.hashCode();
      } else {
         fieldHash = 0;
      }

      int result = fieldHash * 31;
      String endValue = this.end;
      if(endValue != null) {
         fieldHash = endValue.hashCode();
      } else {
         fieldHash = 0;
      }

      return result + fieldHash;
   }

   /**
    * StringBuilder.append prints a null field as the text null, giving for example
    * NonAutoRenewableSubscriptionDto(start=null, end=null).
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("NonAutoRenewableSubscriptionDto(start=");
      builder.append(this.start);
      builder.append(", end=");
      builder.append(this.end);
      builder.append(')');
      return builder.toString();
   }
}
