/*
 * Groups a logo string and seven color strings into a value object. All eight fields are final and
 * set once by the constructor. equals, hashCode and toString read them in the same declaration
 * order, so a field added to one of these methods must be added to the other two. The strings are
 * kept exactly as passed, with no parsing of color formats, so two styles whose color text differs
 * only in letter case are not equal.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class OperatorStyleDto {
   public final String logo;
   public final String backgroundColor;
   public final String textColor;
   public final String subtitleTextColor;
   public final String separatorColor;
   public final String actionButtonTitleColor;
   public final String actionButtonBackgroundColor;
   public final String actionButtonStrokeColor;

   /**
    * Stores each argument unchanged. Null is accepted for every field.
    */
   public OperatorStyleDto(String logo, String backgroundColor, String textColor, String subtitleTextColor, String separatorColor, String actionButtonTitleColor, String actionButtonBackgroundColor, String actionButtonStrokeColor) {
      this.logo = logo;
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.subtitleTextColor = subtitleTextColor;
      this.separatorColor = separatorColor;
      this.actionButtonTitleColor = actionButtonTitleColor;
      this.actionButtonBackgroundColor = actionButtonBackgroundColor;
      this.actionButtonStrokeColor = actionButtonStrokeColor;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OperatorStyleDto)) {
         return false;
      } else {
         // All eight fields must match through Intrinsics.areEqual. The check stops at the first mismatch in
         // declaration order.
         OperatorStyleDto that = (OperatorStyleDto)other;
         if(!Intrinsics.areEqual(this.logo, that.logo)) {
            return false;
         } else if(!Intrinsics.areEqual(this.backgroundColor, that.backgroundColor)) {
            return false;
         } else if(!Intrinsics.areEqual(this.textColor, that.textColor)) {
            return false;
         } else if(!Intrinsics.areEqual(this.subtitleTextColor, that.subtitleTextColor)) {
            return false;
         } else if(!Intrinsics.areEqual(this.separatorColor, that.separatorColor)) {
            return false;
         } else if(!Intrinsics.areEqual(this.actionButtonTitleColor, that.actionButtonTitleColor)) {
            return false;
         } else if(!Intrinsics.areEqual(this.actionButtonBackgroundColor, that.actionButtonBackgroundColor)) {
            return false;
         } else if(!Intrinsics.areEqual(this.actionButtonStrokeColor, that.actionButtonStrokeColor)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Starts from hash(logo) * 31, then adds each following color's hash and multiplies by 31,
    * except the last color, which is added alone. A null field counts as 0. For example, if only
    * logo is set and its hash is h, the result is h * 31^7, wrapped to int.
    */
   @Override
   public int hashCode() {
      String text = this.logo;
      int zero = 0;
      int fieldHash;
      int result;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = fieldHash * 31;
      text = this.backgroundColor;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.textColor;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.subtitleTextColor;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.separatorColor;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.actionButtonTitleColor;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.actionButtonBackgroundColor;
      if(text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.actionButtonStrokeColor;
      // Presetting fieldHash to zero means a null actionButtonStrokeColor adds nothing to the
      // result.
      fieldHash = zero;
      if(text != null) {
         fieldHash = text.hashCode();
      }

      return result + fieldHash;
   }

   /**
    * Produces OperatorStyleDto(logo=..., backgroundColor=..., ...) with the fields in declaration
    * order and null printed as null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OperatorStyleDto(logo=");
      builder.append(this.logo);
      builder.append(", backgroundColor=");
      builder.append(this.backgroundColor);
      builder.append(", textColor=");
      builder.append(this.textColor);
      builder.append(", subtitleTextColor=");
      builder.append(this.subtitleTextColor);
      builder.append(", separatorColor=");
      builder.append(this.separatorColor);
      builder.append(", actionButtonTitleColor=");
      builder.append(this.actionButtonTitleColor);
      builder.append(", actionButtonBackgroundColor=");
      builder.append(this.actionButtonBackgroundColor);
      builder.append(", actionButtonStrokeColor=");
      builder.append(this.actionButtonStrokeColor);
      builder.append(')');
      return builder.toString();
   }
}
