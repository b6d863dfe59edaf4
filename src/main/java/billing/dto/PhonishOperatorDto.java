/*
 * Pairs an id with a collection of PhonishOperatorProductDto entries as a value object. For
 * standard lists and sets, equality and hashing descend into the collection and compare each
 * product through PhonishOperatorProductDto's equals and hashCode. The collection is held by
 * reference, so later changes to it show through this object.
 */
package billing.dto;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class PhonishOperatorDto {
   public final String id;
   public final Collection<PhonishOperatorProductDto> products;

   public PhonishOperatorDto(String id, Collection<PhonishOperatorProductDto> products) {
      this.id = id;
      this.products = products;
   }

   /**
    * Checks id first, then products, through Intrinsics.areEqual.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhonishOperatorDto)) {
         return false;
      } else {
         PhonishOperatorDto that = (PhonishOperatorDto)other;
         if(!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.products, that.products)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Computes hash(id) * 31 + hash(products), with null counting as 0. fieldHash starts at 0, so a
    * null products collection adds nothing.
    */
   @Override
   public int hashCode() {
      String idValue = this.id;
      int fieldHash = 0;
      int result;
      if(idValue != null) {
         result = idValue.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      Collection productsValue = this.products;
      if(productsValue != null) {
         fieldHash = productsValue.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * The products print through the collection's toString, and so through each product's toString.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PhonishOperatorDto(id=");
      builder.append(this.id);
      builder.append(", products=");
      builder.append(this.products);
      builder.append(')');
      return builder.toString();
   }
}
