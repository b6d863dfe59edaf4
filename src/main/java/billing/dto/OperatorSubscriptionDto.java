/*
 * Holds an id, a phone, a collection of InstructionDto deactivation entries and a
 * paymentRegularity string as a value object. Equality, hashing and toString cover the four fields
 * in the same order. The collection is compared and hashed by its own equals and hashCode, so
 * InstructionDto's equality decides whether two deactivation collections match. Any field may be
 * null, and paymentRegularity is kept as raw text.
 */
package billing.dto;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class OperatorSubscriptionDto {
   public final String id;
   public final String phone;
   /**
    * Held by reference. Changing its contents after construction changes this object's equals and
    * hashCode results.
    */
   public final Collection<InstructionDto> deactivation;
   public final String paymentRegularity;

   public OperatorSubscriptionDto(String id, String phone, Collection<InstructionDto> deactivation, String paymentRegularity) {
      this.id = id;
      this.phone = phone;
      this.deactivation = deactivation;
      this.paymentRegularity = paymentRegularity;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OperatorSubscriptionDto)) {
         return false;
      } else {
         // id, phone, deactivation and paymentRegularity are all compared through Intrinsics.areEqual, in that
         // order.
         OperatorSubscriptionDto that = (OperatorSubscriptionDto)other;
         if(!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
         } else if(!Intrinsics.areEqual(this.deactivation, that.deactivation)) {
            return false;
         } else if(!Intrinsics.areEqual(this.paymentRegularity, that.paymentRegularity)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Computes ((hash(id) * 31 + hash(phone)) * 31 + hash(deactivation)) * 31 +
    * hash(paymentRegularity), with null counting as 0. For example, if only paymentRegularity is
    * set, the result is just that string's hash.
    */
   @Override
   public int hashCode() {
      String text = this.id;
      int zero = 0;
      int fieldHash;
      int result;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = fieldHash * 31;
      text = this.phone;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      Collection deactivationValue = this.deactivation;
      if(deactivationValue != null) {
         fieldHash = deactivationValue.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.paymentRegularity;
      // fieldHash is preset to zero, so a null paymentRegularity adds nothing.
      fieldHash = zero;
      if(text != null) {
         fieldHash = text.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * Fields are printed in declaration order. The collection prints through its own toString, and
    * null fields appear as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OperatorSubscriptionDto(id=");
      builder.append(this.id);
      builder.append(", phone=");
      builder.append(this.phone);
      builder.append(", deactivation=");
      builder.append(this.deactivation);
      builder.append(", paymentRegularity=");
      builder.append(this.paymentRegularity);
      builder.append(')');
      return builder.toString();
   }
}
