/*
 * Wraps a single subscriptionId string as a value object. Its equality, hash and text form all
 * come from that one field.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class OperatorSubscribeResponseDto {
   public final String subscriptionId;

   public OperatorSubscribeResponseDto(String subscriptionId) {
      this.subscriptionId = subscriptionId;
   }

   /**
    * Equal when subscriptionId matches through Intrinsics.areEqual, so two instances with a null
    * id are equal.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OperatorSubscribeResponseDto)) {
         return false;
      } else {
         OperatorSubscribeResponseDto that = (OperatorSubscribeResponseDto)other;
         if(!Intrinsics.areEqual(this.subscriptionId, that.subscriptionId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns the string's own hash, or 0 when the id is null, which agrees with equals.
    */
   @Override
   public int hashCode() {
      String value = this.subscriptionId;
      int result;
      if(value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * An unset id prints as OperatorSubscribeResponseDto(subscriptionId=null).
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OperatorSubscribeResponseDto(subscriptionId=");
      builder.append(this.subscriptionId);
      builder.append(')');
      return builder.toString();
   }
}
