/*
 * Wraps one status string as a value object. The string is stored as given and never checked
 * against a set of allowed values.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class OperatorSubscriptionStatusDto {
   public final String status;

   public OperatorSubscriptionStatusDto(String status) {
      this.status = status;
   }

   /**
    * Two instances are equal when their status strings match through Intrinsics.areEqual, with
    * null equal to null.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OperatorSubscriptionStatusDto)) {
         return false;
      } else {
         OperatorSubscriptionStatusDto that = (OperatorSubscriptionStatusDto)other;
         if(!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns the status string's hash, or 0 for null, consistent with equals.
    */
   @Override
   public int hashCode() {
      String value = this.status;
      int result;
      if(value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * Prints OperatorSubscriptionStatusDto(status=...), with a null status shown as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OperatorSubscriptionStatusDto(status=");
      builder.append(this.status);
      builder.append(')');
      return builder.toString();
   }
}
