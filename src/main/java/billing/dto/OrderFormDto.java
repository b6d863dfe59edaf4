/*
 * Pairs an acsUrl string with a map of string fields as a value object. Equality and hashing use
 * the map's own equals and hashCode. For maps that follow the Map contract, two forms with the
 * same entries therefore match regardless of insertion order. The map is held by reference, so
 * later changes to it show through this object.
 */
package billing.dto;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class OrderFormDto {
   public final String acsUrl;
   public final Map<String, String> fields;

   public OrderFormDto(String acsUrl, Map<String, String> fields) {
      this.acsUrl = acsUrl;
      this.fields = fields;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OrderFormDto)) {
         return false;
      } else {
         OrderFormDto that = (OrderFormDto)other;
         if(!Intrinsics.areEqual(this.acsUrl, that.acsUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.fields, that.fields)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Computes hash(acsUrl) * 31 + hash(fields), with null counting as 0. fieldHash starts at 0, so
    * a null map adds nothing.
    */
   @Override
   public int hashCode() {
      String url = this.acsUrl;
      int fieldHash = 0;
      int result;
      if(url != null) {
         result = url.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      Map fieldsValue = this.fields;
      if(fieldsValue != null) {
         fieldHash = fieldsValue.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * The map prints through its own toString, and a null acsUrl or map prints as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OrderFormDto(acsUrl=");
      builder.append(this.acsUrl);
      builder.append(", fields=");
      builder.append(this.fields);
      builder.append(')');
      return builder.toString();
   }
}
