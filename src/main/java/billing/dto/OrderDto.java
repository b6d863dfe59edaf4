/*
 * Records one order's id, status, statusCode, paid-day count, debit, currency, payment method,
 * creation value, trial flag and type as a value object. Amounts and times stay as raw strings, so
 * debit values "10" and "10.00" compare as different. The boxed Integer and Boolean fields let
 * every field be absent. equals, hashCode and toString process all ten fields in declaration
 * order, so a field added to one must be added to the others.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDto {
   /**
    * Boxed Integer, so it can be null. Equality goes through Integer.equals, which compares values
    * rather than object identity.
    */
   public final Integer id;
   public final String status;
   public final String statusCode;
   /**
    * Nothing checks the range, so negative or null day counts are stored as given.
    */
   public final Integer paidDays;
   public final String debit;
   public final String currency;
   public final String paymentMethod;
   public final String created;
   /**
    * Nullable, so null, true and false are three distinct states for equals and hashCode.
    */
   public final Boolean trial;
   public final String type;

   public OrderDto(Integer id, String status, String statusCode, Integer paidDays, String debit, String currency, String paymentMethod, String created, Boolean trial, String type) {
      this.id = id;
      this.status = status;
      this.statusCode = statusCode;
      this.paidDays = paidDays;
      this.debit = debit;
      this.currency = currency;
      this.paymentMethod = paymentMethod;
      this.created = created;
      this.trial = trial;
      this.type = type;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OrderDto)) {
         return false;
      } else {
         // All ten fields are compared through Intrinsics.areEqual in declaration order, stopping at the first
         // mismatch.
         OrderDto that = (OrderDto)other;
         if(!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if(!Intrinsics.areEqual(this.statusCode, that.statusCode)) {
            return false;
         } else if(!Intrinsics.areEqual(this.paidDays, that.paidDays)) {
            return false;
         } else if(!Intrinsics.areEqual(this.debit, that.debit)) {
            return false;
         } else if(!Intrinsics.areEqual(this.currency, that.currency)) {
            return false;
         } else if(!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) {
            return false;
         } else if(!Intrinsics.areEqual(this.created, that.created)) {
            return false;
         } else if(!Intrinsics.areEqual(this.trial, that.trial)) {
            return false;
         } else if(!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Folds the ten field hashes with the 31 multiplier, with null counting as 0 and the last field
    * added without multiplying. For example, id = 5 with everything else null gives 5 * 31^9,
    * wrapped to int. If only type is set, the result is just that string's hash.
    */
   @Override
   public int hashCode() {
      Integer number = this.id;
      int zero = 0;
      int fieldHash;
      if(number != null) {
         fieldHash = number.hashCode();
      } else {
         fieldHash = 0;
      }

      // At this step the id hash sits in fieldHash and the status hash goes into result, the
      // reverse of the later steps. The value is still (hash(id) * 31 + hash(status)) * 31.
      fieldHash *= 31;
      String text = this.status;
      int result;
      if(text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      result = (fieldHash + result) * 31;
      text = this.statusCode;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      number = this.paidDays;
      if(number != null) {
         fieldHash = number.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.debit;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.currency;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.paymentMethod;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.created;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      // A Boolean adds 1231 for true, 1237 for false and 0 for null.
      Boolean flag = this.trial;
      if(flag != null) {
         fieldHash = flag.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.type;
      // fieldHash is reset to zero first, so a null type adds nothing to the final sum.
      fieldHash = zero;
      if(text != null) {
         fieldHash = text.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * Prints all ten fields in declaration order, with null fields shown as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OrderDto(id=");
      builder.append(this.id);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", statusCode=");
      builder.append(this.statusCode);
      builder.append(", paidDays=");
      builder.append(this.paidDays);
      builder.append(", debit=");
      builder.append(this.debit);
      builder.append(", currency=");
      builder.append(this.currency);
      builder.append(", paymentMethod=");
      builder.append(this.paymentMethod);
      builder.append(", created=");
      builder.append(this.created);
      builder.append(", trial=");
      builder.append(this.trial);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(')');
      return builder.toString();
   }
}
