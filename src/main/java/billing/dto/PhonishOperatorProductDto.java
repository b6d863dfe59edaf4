/*
 * Holds an id and four further strings (subscribeUssd, unsubscribeUssd, statusUssd,
 * priceDecoration) as a value object. The strings are stored verbatim, and no method here parses
 * or runs them. equals, hashCode and toString process all five fields in declaration order.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class PhonishOperatorProductDto {
   public final String id;
   public final String subscribeUssd;
   public final String unsubscribeUssd;
   public final String statusUssd;
   public final String priceDecoration;

   public PhonishOperatorProductDto(String id, String subscribeUssd, String unsubscribeUssd, String statusUssd, String priceDecoration) {
      this.id = id;
      this.subscribeUssd = subscribeUssd;
      this.unsubscribeUssd = unsubscribeUssd;
      this.statusUssd = statusUssd;
      this.priceDecoration = priceDecoration;
   }

   /**
    * All five fields must match through Intrinsics.areEqual, checked in declaration order and
    * stopping at the first mismatch.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhonishOperatorProductDto)) {
         return false;
      } else {
         PhonishOperatorProductDto that = (PhonishOperatorProductDto)other;
         if(!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.subscribeUssd, that.subscribeUssd)) {
            return false;
         } else if(!Intrinsics.areEqual(this.unsubscribeUssd, that.unsubscribeUssd)) {
            return false;
         } else if(!Intrinsics.areEqual(this.statusUssd, that.statusUssd)) {
            return false;
         } else if(!Intrinsics.areEqual(this.priceDecoration, that.priceDecoration)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Folds the five field hashes with the 31 multiplier, with null counting as 0 and
    * priceDecoration added last without multiplying. For example, if only id is set with hash h,
    * the result is h * 31^4, wrapped to int.
    */
   @Override
   public int hashCode() {
      String text = this.id;
      int zero = 0;
      int fieldHash;
      int result;
      if(text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      text = this.subscribeUssd;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      // result and fieldHash swap roles here and at the next step. Each line still computes
      // (running total + next field hash) * 31, so the value matches the usual fold.
      fieldHash = (result + fieldHash) * 31;
      text = this.unsubscribeUssd;
      if(text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      result = (fieldHash + result) * 31;
      text = this.statusUssd;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.priceDecoration;
      // fieldHash is preset to zero, so a null priceDecoration adds nothing.
      fieldHash = zero;
      if(text != null) {
         fieldHash = text.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * Prints the five fields in declaration order, with null fields shown as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PhonishOperatorProductDto(id=");
      builder.append(this.id);
      builder.append(", subscribeUssd=");
      builder.append(this.subscribeUssd);
      builder.append(", unsubscribeUssd=");
      builder.append(this.unsubscribeUssd);
      builder.append(", statusUssd=");
      builder.append(this.statusUssd);
      builder.append(", priceDecoration=");
      builder.append(this.priceDecoration);
      builder.append(')');
      return builder.toString();
   }
}
